package af.shizuku.manager.home;

/**
 * A detail of the home screen that HomeDeferredAction mode 0 hands, with the activity, to
 * TaskCoroutine kind 3, which shows it in the screen's state cell. No line of the tree reads a
 * member of it or builds one.
 */
public final class DetailState {
}
