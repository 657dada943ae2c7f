/*
 * Supplies the two composable bodies of the home screen, selected by kind. Any kind other than 0
 * reads night mode from the current configuration and the black-theme preference, then applies
 * AppTheme with a remembered kind-0 instance that shares the same activity, list and theme states.
 * Kind 0 reads the two theme states, remembers one HomeMenuAction per menu entry plus a
 * HomeViewLambda that hosts the RecyclerView, and hands them all to Screens.homeScreen.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.ShizukuApplication;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.recyclerview.widget.RecyclerView;

import collections.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import dhizuku.AppPreferences;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import screens.Screens;
import app.shizuku.support.ShizukuStatus;

public final class HomeContentLambda implements Function2 {
    public final int kind;
    public final HomeActivity activity;
    public final RecyclerView recyclerView;
    public final MutableState darkTheme;
    public final MutableState amoledTheme;

    public HomeContentLambda(HomeActivity homeActivity, RecyclerView recyclerView, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.activity = homeActivity;
        this.recyclerView = recyclerView;
        this.darkTheme = mutableState;
        this.amoledTheme = mutableState2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                Object empty = Composer.Companion.getEmpty();
                // Following Compose's changed-flag convention, low bits equal to 2 mean the caller
                // reported no changed parameters. The body is skipped only in that case and only
                // when the composer allows skipping.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    boolean darkValue = (Boolean) darkTheme.getValue();
                    boolean amoledValue = (Boolean) amoledTheme.getValue();
                    boolean activityChanged1 = composer.changed(activity);
                    // Each rememberedValue call reads the next remembered slot in sequence, so the
                    // four actions and the view factory must be read in this same order on every
                    // composition. A slot is rebuilt only when the activity changed or the slot is
                    // still empty.
                    Object stopAction = composer.rememberedValue();
                    if (activityChanged1 || stopAction == empty) {
                        // The case numbers select HomeMenuAction branches: 1 is the stop-service
                        // prompt, 2 settings, 3 the features help, and 4 restores hidden cards.
                        stopAction = new HomeMenuAction(activity, 1);
                        composer.updateRememberedValue(stopAction);
                    }
                    boolean activityChanged2 = composer.changed(activity);
                    Object settingsAction = composer.rememberedValue();
                    if (activityChanged2 || settingsAction == empty) {
                        settingsAction = new HomeMenuAction(activity, 2);
                        composer.updateRememberedValue(settingsAction);
                    }
                    boolean activityChanged3 = composer.changed(activity);
                    Object featuresAction = composer.rememberedValue();
                    if (activityChanged3 || featuresAction == empty) {
                        featuresAction = new HomeMenuAction(activity, 3);
                        composer.updateRememberedValue(featuresAction);
                    }
                    boolean activityChanged4 = composer.changed(activity);
                    Object showCardsAction = composer.rememberedValue();
                    if (activityChanged4 || showCardsAction == empty) {
                        showCardsAction = new HomeMenuAction(activity, 4);
                        composer.updateRememberedValue(showCardsAction);
                    }
                    // The view factory is keyed on the RecyclerView instead of the activity, so a
                    // new list instance gets a new factory.
                    boolean viewChanged = composer.changed(recyclerView);
                    Object viewFactory = composer.rememberedValue();
                    if (viewChanged || viewFactory == empty) {
                        viewFactory = new HomeViewLambda(recyclerView, 0);
                        composer.updateRememberedValue(viewFactory);
                    }
                    Screens.homeScreen(darkValue, amoledValue, (Function0) stopAction, (Function0) settingsAction, (Function0) featuresAction, (Function0) showCardsAction, (Function2) viewFactory, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    // Masking uiMode with 0x30 keeps only the night bits; a value of 32 (0x20)
                    // means night mode is on, so the theme follows the system setting.
                    boolean isDark = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode & 0x30) == 32;
                    SharedPreferences prefs = AppPreferences.preferences;
                    Boolean cachedState = ShizukuStatus.cachedState;
                    Context appContext = ShizukuApplication.appContext;
                    // The black theme is on by default on watches (UI mode type 6)
                    boolean isWatch = appContext.getSystemService(UiModeManager.class).getCurrentModeType() == 6;
                    // A stored black-theme preference always overrides the watch default. The
                    // inner body is a kind-0 instance, so it renders the screen content instead of
                    // applying the theme again.
                    AppTheme.apply(isDark,
                            prefs.getBoolean("black_night_theme", isWatch),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(157936535, true, new HomeContentLambda(activity, recyclerView, darkTheme, amoledTheme, 0), composer, 54),
                            composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
