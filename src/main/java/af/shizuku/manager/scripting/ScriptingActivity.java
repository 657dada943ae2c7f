/*
 * Hosts a single ScriptingFragment, returned fresh from the createFragment hook of
 * SingleFragmentActivity.
 */
package af.shizuku.manager.scripting;

import app.res.SingleFragmentActivity;
import androidx.fragment.app.Fragment;

import app.snippets.ScriptingFragment;

public final class ScriptingActivity extends SingleFragmentActivity {
    @Override
    public final Fragment createFragment() {
        return new ScriptingFragment();
    }
}
