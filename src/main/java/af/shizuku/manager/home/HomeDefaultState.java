/*
 * Shared single instance of the default home state, which adds no members.
 */
package af.shizuku.manager.home;

public final class HomeDefaultState extends HomeStateBase {
    public static final HomeDefaultState instance = new HomeDefaultState();
}
