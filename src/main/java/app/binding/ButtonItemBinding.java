/*
 * Plain holder for a button item's MaterialButton, icon and label TextView. It has no inflate
 * method, so whoever builds it supplies views already found.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a button item.
 */
public final class ButtonItemBinding {
    public final MaterialButton button;
    public final ImageView icon;
    public final TextView text;

    public ButtonItemBinding(MaterialButton button, ImageView icon, TextView text) {
        this.button = button;
        this.icon = icon;
        this.text = text;
    }
}
