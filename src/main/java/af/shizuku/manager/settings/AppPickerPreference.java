package af.shizuku.manager.settings;

import app.shizuku.coroutines.SuspendTask;

import af.shizuku.manager.R$id;
import af.shizuku.manager.R$layout;
import af.shizuku.manager.R$plurals;
import af.shizuku.manager.R$string;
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

import reflect.d_2;
import reflect.p_2;

import com.google.android.material.button.MaterialButton;

import app.dispatch2.AppPickerLoader;

import selection.SelectionHolder;

import java.util.ArrayList;
import java.util.List;

import tc.g;

import wc.v_2;

public final class AppPickerPreference extends Preference {

    public static final AppManager appManager = new AppManager();
    public static final SelectionHolder selectionHolder = new SelectionHolder();
    public static List packageList;
    public final d_2 scope;

    public AppPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        scope = v_2.b(p_2.a.plus(v_2.d()));
        u = true;
    }

    @Override
    public final void t(Object value) {
        // Non-string or missing values are treated as an empty string, which ends in the plain
        // summary.
        String str = value instanceof String ? (String) value : null;
        if (str == null) str = "";
        updateHiddenSummary(g(str));
    }

    @Override
    public final void p() {
        F();
        v_2.f(scope, null);
    }

    @Override
    public final void o() {
        Context context = d;
        View dialogView = LayoutInflater.from(context).inflate(R$layout.dialog_app_picker, null);

        RecyclerView list = dialogView.findViewById(R$id.list);
        SearchView searchView = dialogView.findViewById(R$id.search_view);
        View progress = dialogView.findViewById(R$id.progress);
        TextView title = dialogView.findViewById(R$id.dialog_title);
        TextView countText = dialogView.findViewById(R$id.selection_count);
        View emptyText = dialogView.findViewById(R$id.empty_text);
        MaterialButton btnClearAll = dialogView.findViewById(R$id.btn_clear_all);
        MaterialButton btnFilterSystem = dialogView.findViewById(R$id.btn_filter_system);

        title.setText(k);
        searchView.l();
        searchView.M = context.getString(R$string.app_management_search_hint);
        searchView.p();
        list.k0(new LinearLayoutManager(context));

        v_2.v(scope, null, 0, new AppPickerLoader(this, progress, list, btnClearAll, btnFilterSystem, searchView, dialogView, countText, emptyText, null), 3);
    }

    /**
     * Sets the summary from a comma-separated package string: a fixed text when no entries remain,
     * otherwise a plural count of the entries.
     */
    public final void updateHiddenSummary(String packages) {
        // Split the comma-separated package list and drop blank entries
        Iterable withoutEmpty = g.w0(packages, new String[]{","});
        ArrayList filtered = new ArrayList();
        for (Object element : (Iterable) withoutEmpty) {
            // The shown count is the size of this filtered list, not the raw number of
            // comma-separated pieces.
            if (!g.o0((String) element)) {
                filtered.add(element);
            }
        }
        Context context = d;
        String summaryText;
        // With no entries the fixed summary is shown and no task is started.
        if (filtered.isEmpty()) {
            summaryText = context.getString(R$string.settings_shadow_binder_hidden_packages_summary);
        } else {
            d_2 sc = v_2.b(p_2.a);
            v_2.v(sc, null, 0, new SuspendTask(this, filtered, null, 9), 3);
            // The size is passed twice: once to choose the plural form, once as the format
            // argument.
            summaryText = context.getResources().getQuantityString(R$plurals.settings_shadow_binder_hidden_packages_count, filtered.size(), filtered.size());
        }
        B(summaryText);
    }
}
