package theme;

import android.content.Context;

/** The context that themes the app's activities; set when the app starts. */
public final class ThemeDelegate {

    public static Context delegate;

    private ThemeDelegate() {}
}
