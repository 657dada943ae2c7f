/*
 * Lazily builds and caches a single popup for a menu, then shows it either at the anchor or at
 * given coordinates. The popup's kind is chosen once, at creation, from the display's smallest
 * real dimension. Gravity, callback and overlap settings are copied onto the popup only when it is
 * created, so changing these fields later does not reach an existing popup. When the popup is
 * dismissed, PopupDismissHandler calls dismiss(), which drops the cached popup so the next
 * getPopup() builds a new one.
 */
package popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import compat.ViewHelpers;

import java.util.WeakHashMap;

import resources.Dimens;

public class MenuPopupHelper {
    public View anchorView;
    public final Context context;
    public int gravity;
    public final PopupDismissHandler internalDismissListener;
    public MenuCallback callback;
    public final MenuModel menu;
    public AnchoredPopup popup;
    public final boolean hasOverflow;
    public final int horizontalOffset;
    public final int verticalOffset;
    public PopupWindow.OnDismissListener dismissListener;
    public boolean overlapAnchor;

    public MenuPopupHelper(
            int horizontalOffset,
            int verticalOffset,
            MenuModel menu,
            Context context,
            View anchorView,
            boolean hasFixedButton) {
        // 8388611 is Gravity.START, which is resolved against the anchor's layout direction in
        // showAt.
        this.gravity = 8388611;
        // The handler keeps this helper and routes the popup's dismissal back into dismiss().
        this.internalDismissListener = new PopupDismissHandler(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.hasOverflow = hasFixedButton;
        this.horizontalOffset = horizontalOffset;
        this.verticalOffset = verticalOffset;
    }

    public final AnchoredPopup getPopup() {
        if (popup == null) {
            Display display =
                    ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point smallestSize = new Point();
            DisplayUtil.fillRealSize(display, smallestSize);
            AnchoredPopup created;
            // The smaller side of the real display size is compared with a dimension resource: for
            // example, a 1080x2400 screen compares 1080 pixels, and a cascading popup is used only
            // if that is at least the resource value.
            if (Math.min(smallestSize.x, smallestSize.y)
                    >= context.getResources()
                            .getDimensionPixelSize(Dimens.abc_cascading_menus_min_smallest_width)) {
                created =
                        new CascadingPopup(
                                context,
                                anchorView,
                                horizontalOffset,
                                verticalOffset,
                                hasOverflow);
            } else {
                created =
                        new StandardPopup(
                                horizontalOffset,
                                verticalOffset,
                                menu,
                                context,
                                anchorView,
                                hasOverflow);
            }
            // Each setting is copied here only once, so a later change to gravity, callback or
            // overlapAnchor needs a fresh popup to take effect.
            created.setMenu(menu);
            created.setOnDismissListener(internalDismissListener);
            created.setAnchorView(anchorView);
            created.setCallback(callback);
            created.setOverlapAnchor(overlapAnchor);
            created.setGravity(gravity);
            popup = created;
        }
        return popup;
    }

    public final boolean isShowing() {
        ShowablePopup shown = popup;
        // False both before the first getPopup() and after a dismissal has cleared the cache.
        return shown != null && shown.isShowing();
    }

    public void dismiss() {
        // This does not hide anything itself; it runs after the popup window is already dismissed
        // and only forgets the cached instance before notifying the outer listener.
        popup = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean useCoordinates, boolean forceShowIcon) {
        // May create the popup, so the display-size check happens on the first show.
        AnchoredPopup popup = getPopup();
        popup.setForceShowIcon(forceShowIcon);
        if (useCoordinates) {
            // Ensures the view helper class is initialized.
            WeakHashMap viewMap = ViewHelpers.viewMap;
            // Masking the resolved gravity with 7 keeps only its horizontal part, and 5 means
            // right-aligned; in that case x is shifted left by the anchor's width, so x=300 with a
            // 100-pixel anchor gives an offset of 200.
            if ((Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & 7) == 5) {
                x -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // Half of 48dp in pixels: at density 2.0 this is 48, so the epicenter is a 96-pixel
            // square centred on (x, y).
            int halfSize = (int) ((48.0f * context.getResources().getDisplayMetrics().density) / 2.0f);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }
        popup.show();
    }
}
