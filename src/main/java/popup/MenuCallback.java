/*
 * Two hooks: one asked when a submenu opens, which returns a boolean, and one told when a menu
 * closes.
 */
package popup;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    boolean onOpenSubMenu(MenuBuilder subMenu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
