/*
 * Holds one check result: title, status text, pass flag and an optional fix callback.
 */
package app.dispatch2

data class DoctorCheck(
    @JvmField val title: String,
    @JvmField val status: String,
    @JvmField val ok: Boolean,
    @JvmField val onFix: (() -> Unit)?
)
