package af.shizuku.manager.management

/** One choice of a chooser dialog: its label and what choosing it runs. */
class ActionEntry(val label: String, val action: () -> Any?)
