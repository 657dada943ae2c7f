/*
 * Compose content for the settings activity, built in two layers chosen by kind. Kind 0 reads the
 * black night preference and applies the app theme. Its content is a new instance of this class
 * with kind 1. Kind 1 reads the activity's query and results state and passes them to the settings
 * screen renderer, along with remembered callbacks. Each layer consults the composer's change
 * flags first and skips its group when it is not to run.
 */
package app.dispatch2;

import af.shizuku.manager.ShizukuApplication;
import af.shizuku.manager.settings.SettingsActivity;

import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.List;

import app.settings.SettingsScreen;
import app.snippets.DispatchTask;
import app.text.layout.SavedStateAction;
import composing.Composer;
import composing.Composers;
import composing.EmptyMarker;
import core.Unit;
import functions.Function1;
import functions.Function2;
import functions.UnitAction;
import lambdas.ComposableLambdas;
import dhizuku.AppPreferences;
import theming.PublicKeyInfoEncoder;

public final class SettingsScreenLambda implements Function2 {
    // 0 wraps the content in the theme, any other value renders the settings screen.
    public final int kind;
    public final SettingsActivity activity;
    public final Bundle bundle;

    public SettingsScreenLambda(SettingsActivity settingsActivity, Bundle bundle, int i) {
        this.kind = i;
        this.activity = settingsActivity;
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                Bundle bundle = this.bundle;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The body runs unless shouldExecute declines; its second argument is false only
                // when the low two bits of changed are exactly 2, so changed 6 gives 6 & 3 = 2 and
                // may skip.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SharedPreferences sharedPreferences = AppPreferences.preferences;
                    // When the preference has never been set, its default is true only when the
                    // device's current UI mode type is 6.
                    Context context = ShizukuApplication.appContext;
                    // Mode type 6 is UI_MODE_TYPE_WATCH.
                    boolean blackNight = sharedPreferences.getBoolean("black_night_theme", context.getSystemService(UiModeManager.class).getCurrentModeType() == 6);
                    // The content lambda is a kind 1 instance sharing the same activity and
                    // bundle, so the theme wraps the settings screen.
                    PublicKeyInfoEncoder.applyTheme(false, blackNight, ComposableLambdas.composableLambda(-1841015861, new SettingsScreenLambda(settingsActivity, bundle, 1), composer), composer, 384, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SettingsActivity settingsActivity2 = this.activity;
                Bundle bundle2 = this.bundle;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                EmptyMarker empty = Composers.EMPTY;
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    String query = (String) settingsActivity2.queryState.getValue();
                    boolean activityChanged = composer2.changed(settingsActivity2);
                    // Each callback is kept in the composition and rebuilt only when the activity
                    // instance changes or nothing is stored yet; the stored slots are read in a
                    // fixed order, so moving or inserting a read shifts which value each one gets.
                    Object dispatchValue = composer2.rememberedValue();
                    if (activityChanged || dispatchValue == empty) {
                        dispatchValue = new DispatchTask(11, settingsActivity2);
                        composer2.updateRememberedValue(dispatchValue);
                    }
                    UnitAction dispatchAction = (UnitAction) dispatchValue;
                    boolean activityChanged2 = composer2.changed(settingsActivity2);
                    Object searchValue = composer2.rememberedValue();
                    if (activityChanged2 || searchValue == empty) {
                        searchValue = new SettingsSearchAction(settingsActivity2, 0);
                        composer2.updateRememberedValue(searchValue);
                    }
                    Function1 searchAction = (Function1) searchValue;
                    List results = (List) settingsActivity2.resultsState.getValue();
                    boolean activityChanged3 = composer2.changed(settingsActivity2);
                    Object resultValue = composer2.rememberedValue();
                    if (activityChanged3 || resultValue == empty) {
                        resultValue = new SettingsSearchAction(settingsActivity2, 1);
                        composer2.updateRememberedValue(resultValue);
                    }
                    Function1 resultAction = (Function1) resultValue;
                    // This callback also depends on the bundle; the non-short-circuit | makes both
                    // changed calls run every time, keeping the sequence of composer reads the
                    // same on each pass.
                    boolean stateChanged = composer2.changed(bundle2) | composer2.changed(settingsActivity2);
                    Object stateValue = composer2.rememberedValue();
                    if (stateChanged || stateValue == empty) {
                        stateValue = new SavedStateAction(2, bundle2, settingsActivity2);
                        composer2.updateRememberedValue(stateValue);
                    }
                    SettingsScreen.render(query, dispatchAction, searchAction, results, resultAction, (UnitAction) stateValue, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
