/*
 * Empty common base type that home states such as HomeDefaultState extend.
 */
package af.shizuku.manager.home;

public abstract class HomeStateBase {}
