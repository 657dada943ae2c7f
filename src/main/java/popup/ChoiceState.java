package popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;

/**
 * The simple menu preference's popup: a list of entries beside the row, the selected one checked;
 * a click hands its index to onItemClickListener and closes the popup.
 */
public final class ChoiceState {

    /** Hears the index of the entry clicked. */
    public interface OnItemClickListener {
        void onClick(int index);
    }

    public final ListPopupWindow popup;
    public CharSequence[] entries;
    public int selectedIndex = -1;
    public OnItemClickListener onItemClickListener;

    public ChoiceState(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        popup = new ListPopupWindow(context, attrs, defStyleAttr, defStyleRes);
        popup.setModal(true);
    }

    /** Shows the entries over itemView, x pixels from the left of parent. */
    public void show(View itemView, View parent, int x) {
        popup.setAdapter(new ArrayAdapter<>(itemView.getContext(), android.R.layout.simple_list_item_single_choice, entries));
        popup.setAnchorView(itemView);
        popup.setHorizontalOffset(x);
        popup.setOnItemClickListener((list, view, position, id) -> {
            if (onItemClickListener != null) onItemClickListener.onClick(position);
            popup.dismiss();
        });
        popup.show();
        ListView list = popup.getListView();
        if (list != null) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (selectedIndex >= 0) list.setItemChecked(selectedIndex, true);
        }
    }
}
