package app.snippets;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.bridge.ViewModelHolder;

import kotlin.jvm.functions.Function1;

/**
 * Holds the row binding and the three callbacks. The binding's first view, the row's LinearLayout,
 * is the item view.
 */
public final class ScriptSnippetViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ViewModelHolder binding;
    public final Function1 onDelete;
    public final Function1 onEdit;
    public final Function1 onRun;

    public ScriptSnippetViewHolder(ViewModelHolder viewModelHolder, ScriptRoomAction onRun, ScriptRoomAction onEdit, ScriptRoomAction onDelete) {
        super((LinearLayout) viewModelHolder.first);
        this.binding = viewModelHolder;
        this.onRun = onRun;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
    }
}
