package app.snippets;

import af.shizuku.manager.database.ScriptSnippetRoom;

import android.view.View;

/**
 * A long press on a row starts the delete flow for its snippet.
 */
public final class ScriptLongClickListener implements View.OnLongClickListener {
    public final ScriptSnippetViewHolder holder;
    public final ScriptSnippetRoom room;

    public ScriptLongClickListener(ScriptSnippetViewHolder scriptSnippetViewHolder, ScriptSnippetRoom scriptSnippetRoom) {
        this.holder = scriptSnippetViewHolder;
        this.room = scriptSnippetRoom;
    }

    @Override
    public final boolean onLongClick(View view) {
        ScriptSnippetRoom room = this.room;
        ScriptSnippetViewHolder viewHolder = this.holder;
        viewHolder.onDelete.invoke(room);
        // Returning true consumes the long press, so the row's edit click does not also fire.
        return true;
    }
}
