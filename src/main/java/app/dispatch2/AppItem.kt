package app.dispatch2

/** One installed app in the app picker; checked is whether it is in the picked set. */
class AppItem(val packageName: String, val label: String, val isSystem: Boolean, var checked: Boolean = false)
