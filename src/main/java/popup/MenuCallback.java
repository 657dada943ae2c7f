package popup;

/**
 * MenuPopupHelper hands this callback to each popup it creates.
 */
public interface MenuCallback {
    boolean onOpenSubMenu(MenuModel subMenu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
