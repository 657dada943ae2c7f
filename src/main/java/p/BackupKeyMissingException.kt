package p

/** The key a settings backup was encrypted with is no longer in the key store. */
class BackupKeyMissingException(message: String) : Exception(message)
