package af.shizuku.manager.management;

import af.shizuku.manager.R;

import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import d6.s0_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import o7.u0_2;

/**
 * Observer shared by two targets chosen by type. Type 0 casts the target to
 * ApplicationManagementActivity, other types to RecyclerView. The three range callbacks c, d and e
 * act only for type 1.
 */
public final class ManagementAdapterObserver extends u0_2 {

    public final int type;
    public final KeyEvent.Callback target;

    public ManagementAdapterObserver(KeyEvent.Callback callback, int i) {
        this.type = i;
        this.target = callback;
    }

    @Override 
    public final void a() {
        switch (this.type) {
            case 0:
                ApplicationManagementActivity m = (ApplicationManagementActivity) this.target;
                AppListAdapter adapter = m.adapter;
                o0.s_2 actionMode = m.actionMode;
                // The action mode, if present, always gets the current showHidden value. The title
                // and menu are refreshed only while showHidden is true.
                if (actionMode != null) {
                    actionMode.e(adapter.showHidden);
                }
                if (adapter.showHidden) {
                    g8.q_2 actionBar = m.o();
                    if (actionBar != null) {
                        actionBar.k0(m.getString(R.string.app_management_selected, Integer.valueOf(adapter.selectedPackages.size())));
                    }
                    m.invalidateOptionsMenu();
                    return;
                }
                return;
            default:
                // After recording the change, a layout is requested only when helper.q() returns
                // false.
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                recyclerView.k0.f = true;
                recyclerView.Z(true);
                b1.n_2 helper = recyclerView.h;
                if (helper.q()) {
                    return;
                }
                recyclerView.requestLayout();
                return;
        }
    }

    @Override 
    public final void b(int i, int i2, Object obj) {
        switch (this.type) {
            case 0:
                ApplicationManagementActivity applicationManagementActivity = (ApplicationManagementActivity) this.target;
                // For type 0 any range change reloads the whole list instead of patching single
                // rows.
                int i3 = ApplicationManagementActivity.DEFAULT_ID;
                applicationManagementActivity.getViewModel().load(true);
                return;
            default:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                b1.n_2 helper = recyclerView.h;
                ArrayList arrayList = (ArrayList) helper.c;
                // A count below 1 records nothing. Each callback ORs its own bit into helper.a: 4
                // here, 1 in c, 2 in e, 8 in d.
                if (i2 >= 1) {
                    arrayList.add(helper.t(obj, 4, i, i2));
                    helper.a |= 4;
                    // Only the first pending entry schedules a layout; later entries join the same
                    // batch.
                    if (arrayList.size() == 1) {
                        scheduleLayout();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override 
    public final void c(int i, int i2) {
        switch (this.type) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                b1.n_2 helper = recyclerView.h;
                ArrayList arrayList = (ArrayList) helper.c;
                if (i2 >= 1) {
                    arrayList.add(helper.t(null, 1, i, i2));
                    helper.a |= 1;
                    if (arrayList.size() == 1) {
                        scheduleLayout();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override 
    public final void d(int i, int i2) {
        switch (this.type) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                b1.n_2 helper = recyclerView.h;
                ArrayList arrayList = (ArrayList) helper.c;
                // d compares its two ints, so equal values record nothing.
                if (i != i2) {
                    arrayList.add(helper.t(null, 8, i, i2));
                    helper.a |= 8;
                    if (arrayList.size() == 1) {
                        scheduleLayout();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override 
    public final void e(int i, int i2) {
        switch (this.type) {
            case 1:
                RecyclerView recyclerView = (RecyclerView) this.target;
                recyclerView.k(null);
                b1.n_2 helper = recyclerView.h;
                ArrayList arrayList = (ArrayList) helper.c;
                if (i2 >= 1) {
                    arrayList.add(helper.t(null, 2, i, i2));
                    helper.a |= 2;
                    if (arrayList.size() == 1) {
                        scheduleLayout();
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * When both w and v are set, l is posted for the next animation frame. Otherwise D is set and
     * an ordinary layout is requested.
     */
    public void scheduleLayout() {
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (recyclerView.w && recyclerView.v) {
            WeakHashMap weakHashMap = s0_2.a;
            recyclerView.postOnAnimation(recyclerView.l);
        } else {
            recyclerView.D = true;
            recyclerView.requestLayout();
        }
    }
}
