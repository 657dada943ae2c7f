package af.shizuku.manager.management;

/** The list row of the toggle-all card. */
public final class ToggleAllItem {
}
