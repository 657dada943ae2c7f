/*
 * Provides a settings preference that persists a comma-separated list of package names as one
 * string and shows how many are chosen. When the initial value is set, updateHiddenSummary splits
 * the stored string, drops blank entries, and sets either a default summary or a plural count,
 * launching a background task for a non-empty list. A click inflates the picker dialog, prepares
 * its search box and list, and hands every view to AppPickerLoader in a coroutine. Both launches
 * run on the preference's main-thread scope, which is cancelled on detach, while the app manager,
 * selection holder and package list are static and shared by all instances.
 */
package af.shizuku.manager.settings;

import app.shizuku.coroutines.SuspendTask;

import af.shizuku.manager.R;
import af.shizuku.manager.management.AppManager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.Preference;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import com.google.android.material.button.MaterialButton;

import app.dispatch2.AppPickerLoader;

import selection.SelectionHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

public final class AppPickerPreference extends Preference {

    public static final AppManager appManager = new AppManager();
    public static final SelectionHolder selectionHolder = new SelectionHolder();
    public static List packageList;
    public final CoroutineScope scope;

    public AppPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Main dispatcher lets launched work touch views, and the SupervisorJob keeps one
        // failed launch from cancelling the others.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        // With persistence on, getPersistedString reads the value stored under this preference's
        // key.
        setPersistent(true);
    }

    /** The stored comma-separated packages; public for the picker dialog (AppPickerLoader). */
    @Override
    public final String getPersistedString(String defaultReturnValue) {
        return super.getPersistedString(defaultReturnValue);
    }

    @Override
    protected final void onSetInitialValue(Object value) {
        // A missing or non-string default becomes the empty string. That string splits into one
        // blank entry, leaves an empty list, and so produces the default summary.
        String defaultValue = value instanceof String ? (String) value : null;
        if (defaultValue == null) defaultValue = "";
        updateHiddenSummary(getPersistedString(defaultValue));
    }

    @Override
    public final void onDetached() {
        super.onDetached();
        // Pending loader and summary coroutines are cancelled here, so they stop once the
        // preference is detached.
        CoroutineScopeKt.cancel(scope, null);
    }

    @Override
    protected final void onClick() {
        Context context = getContext();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_app_picker, null);

        RecyclerView list = dialogView.findViewById(R.id.list);
        SearchView searchView = dialogView.findViewById(R.id.search_view);
        View progress = dialogView.findViewById(R.id.progress);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView countText = dialogView.findViewById(R.id.selection_count);
        View emptyText = dialogView.findViewById(R.id.empty_text);
        MaterialButton btnClearAll = dialogView.findViewById(R.id.btn_clear_all);
        MaterialButton btnFilterSystem = dialogView.findViewById(R.id.btn_filter_system);

        title.setText(getTitle());
        // The search field is shown expanded but without holding focus.
        searchView.setIconified(false);
        searchView.setQueryHint(context.getString(R.string.app_management_search_hint));
        searchView.clearFocus();
        list.setLayoutManager(new LinearLayoutManager(context));

        // The coroutine is dispatched on the main scope, so the loader starts after onClick
        // returns and receives this preference together with every dialog view.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppPickerLoader(this, progress, list, btnClearAll, btnFilterSystem, searchView, dialogView, countText, emptyText, null));
    }

    public final void updateHiddenSummary(String packages) {
        // Split the comma-separated package list and drop blank entries
        Iterable withoutEmpty = StringsKt.split(packages, new String[]{","}, false, 0);
        // Example: "a, ,b," splits into "a", " ", "b" and "", and only "a" and "b" survive, which
        // gives a count of 2.
        ArrayList filtered = new ArrayList();
        for (Object element : (Iterable) withoutEmpty) {
            if (!StringsKt.isBlank((String) element)) {
                filtered.add(element);
            }
        }
        Context context = getContext();
        String summaryText;
        if (filtered.isEmpty()) {
            summaryText = context.getString(R.string.settings_shadow_binder_hidden_packages_summary);
        } else {
            // The SuspendTask receives the filtered packages, and the count summary below is set
            // at once without waiting for it.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask(this, filtered, null, 9));
            // The size is passed twice: once to pick the plural form and once as the format
            // argument.
            summaryText = context.getResources().getQuantityString(R.plurals.settings_shadow_binder_hidden_packages_count, filtered.size(), filtered.size());
        }
        setSummary(summaryText);
    }
}
