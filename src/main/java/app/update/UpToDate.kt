package app.update

import update.UpdateCheckResult

/** The newest release of the channel is the installed version (or older). */
class UpToDate(val version: String) : UpdateCheckResult
