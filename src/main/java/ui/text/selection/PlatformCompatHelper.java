/*
 * Static wrappers, most of them around platform calls added in API 28 or later, so callers must
 * check the SDK level first.
 */
package ui.text.selection;

import android.text.StaticLayout;
import android.view.WindowManager;
import android.view.textclassifier.TextClassificationContext;

public abstract class PlatformCompatHelper {
    public static void emptyHook() {
    }

    public static void enableLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }

    /**
     * The arguments are the package name, then the widget type.
     */
    public static TextClassificationContext.Builder newTextClassificationContextBuilder(String str, String str2) {
        return new TextClassificationContext.Builder(str, str2);
    }

    /**
     * Mode 3 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, available from API 30.
     */
    public static void setAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 3;
    }

    /**
     * Mode 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, available from API 28.
     */
    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = 1;
    }
}
