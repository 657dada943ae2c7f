package af.shizuku.manager.management

/** One item of an app's context menu: its title and what a tap on it runs. */
class ContextMenuItem(val title: String, val action: () -> Any?)
