/*
 * Two small Function2 bodies selected by kind. Kind 0 is the home screen's view factory: given a
 * Context and inset padding, it pads the RecyclerView at the top and bottom and returns it. Any
 * other kind renders the system hub screen for a SystemHubActivity and keeps its action remembered
 * across compositions.
 */
package af.shizuku.manager.home;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import layout.InsetPadding;
import androidx.compose.runtime.Composer;
import screens.Screens;

public final class HomeViewLambda implements Function2 {
    public final int kind;
    public final KeyEvent.Callback view;

    public HomeViewLambda(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.view;
        switch (kind) {
            case 0: {
                View recyclerView = (RecyclerView) callback;
                Context context = (Context) first;
                InsetPadding windowInsets = (InsetPadding) second;
                float density = context.getResources().getDisplayMetrics().density;
                // Each inset is multiplied by the display density and truncated to an int, so a
                // top inset of 24 at density 2.75 gives 66 px. Left and right padding keep their
                // current values.
                recyclerView.setPadding(recyclerView.getPaddingLeft(), (int) (windowInsets.top() * density), recyclerView.getPaddingRight(), (int) (windowInsets.bottom() * density));
                return recyclerView;
            }
            default: {
                SystemHubActivity activity = (SystemHubActivity) callback;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                int i = SystemHubActivity.INITIAL_PAGE;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The action is rebuilt only when the activity instance changes or when
                    // nothing has been remembered yet.
                    boolean activityChanged = composer.changed(activity);
                    Object action = composer.rememberedValue();
                    if (activityChanged || action == Composer.Companion.getEmpty()) {
                        action = new ActivityActionLambda(1, activity);
                        composer.updateRememberedValue(action);
                    }
                    Screens.systemHubScreen((Function0) action, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
