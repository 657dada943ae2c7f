package app.util;

import android.os.Process;
import android.text.Html;
import android.text.Spanned;

/** Small helpers the app list rows use. */
public final class MiscUtils {
    private MiscUtils() {}

    /** The HTML text as styled text; flags are Html.FROM_HTML_* flags. */
    public static Spanned toSpanned(int flags, String html) {
        return Html.fromHtml(html, flags);
    }

    /** The Android user this process runs as: its uid divided by the 100000 uids each user gets. */
    public static int getUserIdFromUid() {
        return Process.myUid() / 100000;
    }
}
