package af.shizuku.manager.activitylog;

import activitylog.ActivityLogFragment;

import app.res.SingleFragmentActivity;

import fragments.AboutFragment;

/** The activity-log screen, opened from the settings: one ActivityLogFragment, as ScriptingActivity holds its fragment. */
public final class ActivityLogActivity extends SingleFragmentActivity {
    @Override
    public final AboutFragment createFragment() {
        return new ActivityLogFragment();
    }
}
