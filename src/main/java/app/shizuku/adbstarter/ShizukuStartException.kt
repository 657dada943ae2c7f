package app.shizuku.adbstarter

/** Starting the server over ADB failed before adbd was reached (the ADB key could not be made). */
class ShizukuStartException(cause: Throwable) : Exception(cause.message, cause)
