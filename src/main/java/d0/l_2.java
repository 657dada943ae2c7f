package d0;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a checkbox list: its checkbox (A). */
public final class l_2 extends RecyclerView.ViewHolder {
    public final CheckBox A;

    public l_2(CheckBox checkBox) {
        super(checkBox);
        this.A = checkBox;
    }
}
