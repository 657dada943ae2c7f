package app.res

/** Holds a copy of named values (a ConfigState's), kept in step by HolderSyncTask. */
class Holder(val values: MutableMap<String, Any?> = mutableMapOf())
