/*
 * The single shared idle variant of the home state, carrying no data.
 */
package af.shizuku.manager.home;

public final class HomeIdleState extends HomeStateBase {
    public static final HomeIdleState INSTANCE = new HomeIdleState();
}
