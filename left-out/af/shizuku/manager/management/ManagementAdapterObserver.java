// From af/shizuku/manager/management/ManagementAdapterObserver.java: its type 1 (the default arms of a() and b(), the whole of c(), d(), e() and scheduleLayout()) is RecyclerView's own RecyclerViewDataObserver (AdapterHelper b1.n_2, RecyclerView's package-private mState/mAdapterHelper/mPostUpdatesOnAnimation/mUpdateChildViewsRunnable under minified names), merged in by R8; it cannot compile.
import af.shizuku.manager.R;
import android.view.KeyEvent;
import androidx.recyclerview.widget.RecyclerView;
import d6.s0_2;
import java.util.ArrayList;
import java.util.WeakHashMap;
import o7.u0_2;

    // from a():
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
    // from b(int, int, Object):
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
