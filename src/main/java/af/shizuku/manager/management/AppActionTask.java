/*
 * Packs one of three small UI callbacks into a single Function0 object: a long-press "open app"
 * launch, a refresh of the hidden-package count label and its clear button, and a back-press
 * handler for a Compose search field. The branch chosen at construction decides how invoke reads
 * the four untyped slots, first to fourth. Each constructor call must therefore put objects of the
 * types its branch casts to, in the matching order. invoke always returns kotlin.Unit, and a
 * branch value other than 0, 1 or 2 does nothing.
 */
package af.shizuku.manager.management;

import af.shizuku.manager.R;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;

import app.context.ActivityLogger;

import com.google.android.material.button.MaterialButton;

import java.util.Set;

public final class AppActionTask implements kotlin.jvm.functions.Function0<Object> {

    /**
     * Selects the case that invoke runs; the five-argument String constructor always sets 0.
     */
    public final int branch;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fills the slots for the launch case in this order: label, package name, package manager,
     * then context. The holder argument is not stored.
     */
    public AppActionTask(String label, String packageName, PackageManager packageManager, AppItemHolder appItemHolder, Context context) {
        this.branch = 0;
        this.first = label;
        this.second = packageName;
        this.third = packageManager;
        this.fourth = context;
    }

    /**
     * The int becomes `branch`: 0, 1 and 2 pick those cases; branch 3 and the default one (library
     * code) stand in left-out/.
     */
    public AppActionTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.branch = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = branch;

        switch (i) {
            case 0:
                // Long-press "open app": launch the package or tell that it has no launcher
                String label = (String) first;
                String packageName = (String) second;
                PackageManager packageManager = (PackageManager) third;
                Context context = (Context) fourth;
                ActivityLogger activityLogger = ActivityLogger.INSTANCE;
                ActivityLogger.log(label, packageName, "Long-press: open_app");
                // getLaunchIntentForPackage gives null when the package declares no launcher
                // activity, and that null routes to the toast instead of starting anything.
                Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    AppItemHolder.startActivityWithFade(context, launchIntent);
                } else {
                    Toast.makeText(context, R.string.app_management_no_launcher, Toast.LENGTH_SHORT).show();
                }
                return unit;
            case 1:
                // Shows the hidden package count and the clear button only when there are any
                TextView textView = (TextView) first;
                Preference appPickerPreference = (Preference) second;
                Set hiddenPackages = (Set) third;
                MaterialButton materialButton = (MaterialButton) fourth;

                int size = hiddenPackages.size();
                // The size picks the plural form and is also passed as the format argument, so 1
                // hidden package and 3 hidden packages get different strings from the same
                // resource.
                textView.setText(appPickerPreference.getContext().getResources().getQuantityString(R.plurals.settings_shadow_binder_hidden_packages_count, size, Integer.valueOf(hiddenPackages.size())));
                materialButton.setVisibility(hiddenPackages.isEmpty() ? View.GONE : View.VISIBLE);
                return unit;
            case 2:
                // Back press: close the search first, dismiss otherwise
                kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) first;
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) second;
                androidx.compose.runtime.MutableState isSearchActive = (androidx.compose.runtime.MutableState) third;
                androidx.compose.runtime.MutableState searchText = (androidx.compose.runtime.MutableState) fourth;

                // Closing the search clears both the stored text and the caller's query through
                // onQueryChange(""), so the filter resets before a second back press dismisses.
                if (((Boolean) isSearchActive.getValue()).booleanValue()) {
                    isSearchActive.setValue(Boolean.FALSE);
                    searchText.setValue("");
                    onQueryChange.invoke("");
                } else {
                    onDismiss.invoke();
                }
                return unit;
        }
        // Reached for any branch value that has no case.
        return unit;
    }
}
