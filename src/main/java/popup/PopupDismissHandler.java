/*
 * Forwards a popup window's dismissal to its MenuPopupHelper, which clears the cached popup and
 * notifies its own listener.
 */
package popup;

import android.widget.PopupWindow;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public PopupDismissHandler(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onDismiss() {
        helper.dismiss();
    }
}
