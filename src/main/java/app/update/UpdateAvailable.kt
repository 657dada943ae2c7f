package app.update

import update.UpdateCheckResult

/** The check found a newer release. */
class UpdateAvailable(val info: UpdateInfo) : UpdateCheckResult
