package af.shizuku.manager.home;

import android.os.Bundle;

import app.res.ThemedActivity;
import app.shizuku.compat.CompatUtils;

public final class SystemHubActivity extends ThemedActivity {
    public static final int INITIAL_PAGE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passes false so the window content is laid out behind the system bars, and the views
        // have to handle insets themselves.
        CompatUtils.setDecorFitsSystemWindows(getWindow(), false);
        HomeViewLambda viewLambda = new HomeViewLambda(this, 1);
        p0.d_2.a(this, new z2.e_2(-1774022134, true, viewLambda));
    }
}
