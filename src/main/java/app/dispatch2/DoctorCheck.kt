package app.dispatch2

/**
 * A null onFix means the check offers no fix action.
 */
data class DoctorCheck(
    val title: String,
    val status: String,
    val ok: Boolean,
    val onFix: (() -> Unit)?
)
