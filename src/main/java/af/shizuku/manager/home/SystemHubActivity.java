/*
 * Activity whose whole screen is Compose content built from HomeViewLambda in mode 1.
 */
package af.shizuku.manager.home;

import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.res.ThemedActivity;
import app.shizuku.compat.CompatUtils;

public final class SystemHubActivity extends ThemedActivity {
    public static final int INITIAL_PAGE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Passing false asks for content laid out behind the system bars, so the Compose UI must
        // handle the insets itself.
        CompatUtils.setDecorFitsSystemWindows(getWindow(), false);
        HomeViewLambda viewLambda = new HomeViewLambda(this, 1);
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-1774022134, true, viewLambda));
    }
}
