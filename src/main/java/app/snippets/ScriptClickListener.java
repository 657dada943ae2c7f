package app.snippets;

import af.shizuku.manager.database.ScriptSnippetRoom;

import android.view.View;

/**
 * Click target for one row: action 0 runs the bound snippet, and any other value edits it.
 */
public final class ScriptClickListener implements View.OnClickListener {
    public final int action;
    public final ScriptSnippetViewHolder holder;
    public final ScriptSnippetRoom room;

    public ScriptClickListener(ScriptSnippetViewHolder scriptSnippetViewHolder, ScriptSnippetRoom scriptSnippetRoom, int i) {
        this.action = i;
        this.holder = scriptSnippetViewHolder;
        this.room = scriptSnippetRoom;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ScriptSnippetRoom room = this.room;
                ScriptSnippetViewHolder viewHolder = this.holder;
                // The snippet captured at bind time is passed, not one read from the adapter at
                // click time.
                viewHolder.onRun.invoke(room);
                return;
            default:
                ScriptSnippetRoom room2 = this.room;
                ScriptSnippetViewHolder viewHolder2 = this.holder;
                viewHolder2.onEdit.invoke(room2);
                return;
        }
    }
}
