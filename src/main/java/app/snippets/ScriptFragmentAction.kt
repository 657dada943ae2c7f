package app.snippets

/** Kind 0: the empty list's add button opens the add dialog of the snippets screen. */
class ScriptFragmentAction(val kind: Int, val fragment: ScriptingFragment) : () -> Unit {
    override fun invoke() {
        fragment.showEditDialog(null)
    }
}
