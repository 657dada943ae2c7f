package af.shizuku.manager.activitylog;

import activitylog.ActivityLogFragment;

import androidx.fragment.app.Fragment;

import app.res.SingleFragmentActivity;

/** The activity-log screen, opened from the settings: one ActivityLogFragment, as ScriptingActivity holds its fragment. */
public final class ActivityLogActivity extends SingleFragmentActivity {
    @Override
    public final Fragment createFragment() {
        return new ActivityLogFragment();
    }
}
