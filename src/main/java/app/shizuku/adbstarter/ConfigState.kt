package app.shizuku.adbstarter

/** The ADB starter's settings as one set of named values, which HolderSyncTask keeps in step with a Holder. */
class ConfigState(val values: MutableMap<String, Any?> = mutableMapOf())
