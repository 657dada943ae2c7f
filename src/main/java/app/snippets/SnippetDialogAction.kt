package app.snippets

import af.shizuku.manager.database.ScriptSnippetRoom
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scripts.ScriptSnippetManager

/** Kind 0: the delete dialog's button removes the snippet off the main thread; the list follows the table. */
class SnippetDialogAction(val kind: Int, val fragment: ScriptingFragment, val snippet: ScriptSnippetRoom) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.lifecycleScope.launch(Dispatchers.IO) { ScriptSnippetManager.dao?.delete(snippet) }
    }
}
