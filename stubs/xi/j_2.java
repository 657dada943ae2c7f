/*
 * Small working replacement for the app maker's simple-menu library (xi.j_2: one row of the
 * single-choice menu): a tap checks the row's entry in the menu state.
 */
package xi;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

public class j_2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CheckedTextView x;
    public n_2 y;

    public j_2(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        int position = getBindingAdapterPosition();
        if (y == null || position == RecyclerView.NO_POSITION) return;
        y.m = position;
        getBindingAdapter().notifyDataSetChanged();
    }
}
