package af.shizuku.manager.scripting;

import app.res.SingleFragmentActivity;
import app.snippets.ScriptingFragment;

import fragments.AboutFragment;

public final class ScriptingActivity extends SingleFragmentActivity {
    @Override
    public final AboutFragment createFragment() {
        // Each call returns a new ScriptingFragment rather than a shared one.
        return new ScriptingFragment();
    }
}
