package app.util;

import android.view.View;
import android.view.ViewGroup;

/** The lookup view bindings make: the first view with the id in the tree under the root. */
public final class PublicKeyInfoEncoder {
    private PublicKeyInfoEncoder() {}

    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
