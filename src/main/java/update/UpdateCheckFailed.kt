package update

/** The release source could not be read: no answer, an error status or a reply that is no release list. */
class UpdateCheckFailed(val reason: String?) : UpdateCheckResult
