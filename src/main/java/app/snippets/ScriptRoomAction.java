package app.snippets;

import af.shizuku.manager.R;
import af.shizuku.manager.database.ScriptSnippetRoom;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One callback type serves all three row actions; action picks the behaviour: 0 runs the snippet,
 * 1 opens the edit dialog, and any other value asks before deleting.
 */
public final class ScriptRoomAction implements Function1 {
    public final int action;
    public final ScriptingFragment fragment;

    public ScriptRoomAction(ScriptingFragment scriptingFragment, int i) {
        this.action = i;
        this.fragment = scriptingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                ScriptSnippetRoom scriptSnippet = (ScriptSnippetRoom) obj;
                ScriptingFragment scriptingFragment = this.fragment;
                Context context = scriptingFragment.getContext();
                // A detached fragment has no context, so the run is skipped silently instead of
                // failing in getString or the launch.
                if (context != null) {
                    Toast.makeText(context, scriptingFragment.getString(R.string.scripting_running, scriptSnippet.title), Toast.LENGTH_SHORT).show();
                    // Launched in the view's lifecycle scope, so the run is cancelled when the
                    // fragment's view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scriptingFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TaskCoroutine(scriptSnippet, scriptingFragment, context, null, 0));
                }
                return Unit.INSTANCE;
            case 1:
                ScriptSnippetRoom scriptSnippet2 = (ScriptSnippetRoom) obj;
                this.fragment.showEditDialog(scriptSnippet2);
                return Unit.INSTANCE;
            default:
                ScriptSnippetRoom scriptSnippet3 = (ScriptSnippetRoom) obj;
                ScriptingFragment scriptingFragment2 = this.fragment;
                Context dialogContext = scriptingFragment2.getContext();
                if (dialogContext != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogContext);
                    builder.setTitle(R.string.scripting_delete_title);
                    builder.setMessage(scriptingFragment2.getString(R.string.scripting_delete_message, scriptSnippet3.title));
                    // Deletion happens only from the positive button; cancel just dismisses the
                    // dialog.
                    builder.setPositiveButton(R.string.scripting_delete, new SnippetDialogAction(0, scriptingFragment2, scriptSnippet3));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                return Unit.INSTANCE;
        }
    }
}
