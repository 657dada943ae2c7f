// From af/shizuku/manager/management/FragmentBackCallback.java: its kinds other than 0 (handleOnBackCancelled a(), handleOnBackProgressed c(), handleOnBackStarted d(), and handleOnBackPressed b()'s default arm) are androidx.fragment's FragmentManager back handling (w6.m0 = FragmentManager with its private fields h/i/j/n, w6.a_2 BackStackRecord, SpecialEffectsController w6.m_2, Sentry's q1_2 as its commit runnable), merged in by R8; they cannot compile.
import af.shizuku.manager.R;
import android.util.Log;
import io.sentry.android.core.q1_2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import w6.u0_2;
import w6.x0_2;
import w6.y0_2;

    @Override
    public void a() {
        switch (kind) {
            case 1: {
                w6.m0 manager = (w6.m0) this.target;
                if (w6.m0.K(3)) {
                    Objects.toString(manager);
                }
                if (w6.m0.K(3)) {
                    Objects.toString(manager.h);
                }
                // All of this happens only when a pending record h exists. It gets onCommit
                // appended, f() runs, and h is cleared last.
                w6.a_2 record = manager.h;
                if (record != null) {
                    record.s = false;
                    record.e();
                    w6.a_2 pending = manager.h;
                    q1_2 onCommit = new q1_2(21, manager);
                    // The callback list is created lazily, on the first add.
                    if (pending.q == null) {
                        pending.q = new ArrayList<>();
                    }
                    pending.q.add(onCommit);
                    manager.h.f();
                    // i is set to true only around A(true) and E(), then reset.
                    manager.i = true;
                    manager.A(true);
                    manager.E();
                    manager.i = false;
                    manager.h = null;
                }
                return;
            }
            default:
                return;
        }
    }

    // from b():
            default: {
                w6.m0 manager = (w6.m0) this.target;
                if (w6.m0.K(3)) {
                    Objects.toString(manager);
                }
                o0.s_2 backHandler = manager.j;
                ArrayList listeners = manager.n;
                // i is set to true only while A(true) runs.
                manager.i = true;
                manager.A(true);
                int i = 0;
                manager.i = false;

                // There are three outcomes: finish the pending record h, or, with none, call S()
                // if backHandler.a is true, else g.c().
                if (manager.h != null) {
                    if (!listeners.isEmpty()) {
                        Set fragments = new LinkedHashSet<>(w6.m0.F(manager.h));
                        int listenerCount = listeners.size();
                        int listenerIndex = 0;
                        // The first non-null listener ends handling through a0.d_2.d() before the
                        // ops and controllers below are touched.
                        while (listenerIndex < listenerCount) {
                            Object listener = listeners.get(listenerIndex);
                            listenerIndex++;
                            if (listener == null) {
                                Iterator iterator = fragments.iterator();
                                if (iterator.hasNext()) {
                                    w6.x_2 fragment = (w6.x_2) iterator.next();
                                    throw null;
                                }
                                continue;
                            }
                            a0.d_2.d();
                            return;
                        }
                    }

                    ArrayList ops = manager.h.a;
                    int opCount = ops.size();
                    int opIndex = 0;
                    // p is cleared on every op's fragment before any controller runs.
                    while (opIndex < opCount) {
                        Object op = ops.get(opIndex);
                        opIndex++;
                        w6.x_2 fragment = ((u0_2) op).b;
                        if (fragment != null) {
                            fragment.p = false;
                        }
                    }

                    for (w6.m_2 controller : (HashSet<w6.m_2>) manager.f(new ArrayList<>(Collections.singletonList(manager.h)), 0, 1)) {
                        w6.m0.K(3);
                        ArrayList changes = controller.c;
                        // j and then c both receive the same changes list, in that order.
                        controller.j(changes);
                        controller.c(changes);
                    }

                    ArrayList remainingOps = manager.h.a;
                    int remainingCount = remainingOps.size();
                    while (i < remainingCount) {
                        Object op = remainingOps.get(i);
                        i++;
                        w6.x_2 fragment = ((u0_2) op).b;
                        if (fragment != null && fragment.I == null) {
                            manager.g(fragment).k();
                        }
                    }

                    // h is cleared before h0(), so h0() sees no pending record.
                    manager.h = null;
                    manager.h0();
                    if (w6.m0.K(3)) {
                        boolean enabled = backHandler.a;
                        manager.toString();
                    }
                } else if (backHandler.a) {
                    w6.m0.K(3);
                    manager.S();
                } else {
                    w6.m0.K(3);
                    manager.g.c();
                }
                break;
            }

    @Override
    public void c(o0.a_2 backEvent) {
        switch (kind) {
            case 1: {
                w6.m0 manager = (w6.m0) this.target;
                if (w6.m0.K(2)) {
                    Log.v("FragmentManager", "handleOnBackProgressed. PREDICTIVE_BACK = true fragment manager " + manager);
                }
                // Progress reaches the effects only while a record is pending; otherwise the event
                // is dropped.
                if (manager.h != null) {
                    for (w6.m_2 controller : (HashSet<w6.m_2>) manager.f(new ArrayList<>(Collections.singletonList(manager.h)), 0, 1)) {
                        if (w6.m0.K(2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Processing Progress " + backEvent.c);
                        }
                        ArrayList changes = controller.c;
                        ArrayList changedEffects = new ArrayList<>();

                        int ix = 0;
                        for (int listSize = changes.size(); ix < listSize; ++ix) {
                            wb.p_2.e0(((y0_2) changes.get(ix)).k_2, changedEffects);
                        }

                        List effects = wb.k.y0((Iterable) wb.k.B0(changedEffects));

                        for (int i = 0, size = effects.size(); i < size; ++i) {
                            ((x0_2) effects.get(i)).c(backEvent);
                        }
                    }
                    Iterator iterator = manager.n.iterator();
                    if (iterator.hasNext()) {
                        throw io.sentry.d_2.k(iterator);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void d() {
        switch (kind) {
            case 1: {
                w6.m0 manager = (w6.m0) this.target;
                if (w6.m0.K(3)) {
                    Objects.toString(manager);
                }
                // x() runs before y(...), which is passed false.
                manager.x();
                manager.y(new w6.l0(manager), false);
                break;
            }
            default:
                break;
        }
    }
