package app.update

/** A release newer than the installed app: its version, tag, notes and the APK to download. */
data class UpdateInfo(
    val version: String,
    val tagName: String,
    val notes: String,
    val downloadUrl: String,
)
