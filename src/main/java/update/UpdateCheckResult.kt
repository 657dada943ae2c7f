package update

/** What UpdateChecker.checkForUpdate answers: UpdateAvailable, UpToDate or UpdateCheckFailed. */
interface UpdateCheckResult
