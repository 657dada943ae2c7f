package painter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Clipboard helper. */
public final class PainterResources {

    private PainterResources() {}

    /** Puts the text on the clipboard; false when there is no clipboard. */
    public static boolean copyToClipboard(Context context, CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return false;
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }
}
