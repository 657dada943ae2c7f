// From af/shizuku/manager/management/SwitchRunnable.java: its two Sentry constructors (kinds 25, 29) and kinds 3-14, 16-19 and 21-29, library code merged in by R8 that cannot compile: 3/4 the maker's rikka.rish host/terminal, 5 ProcessLifecycleOwner's private fields, 6 bj.h_2 (unmapped), 7 SideSheetBehavior's private drag helper and state, 8/9 the privileged server's own start-up (its binder sent to every app of every user, a user-service record's start timeout) over unmapped helpers b9/j1/mc/cj/zd/hi that the stand-in server does not hold, 10 Mavericks lifecycleAwareLazy's private initializer, 11-14 Compose AndroidComposeView/owner/content-capture internals d4/a4/f3, 16/17 Material's package-private end-icon delegates fb.*, 18/21/22 private members of TextInputLayout, MaterialButton and ClockFaceView, 19 g6.d_2 (unmapped), 23 Sentry's private classCreationTimestamp (i4_2.f), 24-29 Sentry internals (SentryExecutorService's executor, ANRWatchDog, FrameMetricsAggregator's private lists, the package-private LifecycleWatcher). Kind 15 (a coroutine Job's cancel) is back.
import af.shizuku.manager.R;

import android.app.Activity;
import android.app.ActivityManager;
import android.os.SystemClock;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import androidx.core.app.FrameMetricsAggregator;
import androidx.lifecycle.ProcessLifecycleOwner;

import b1.q3_2;

import com.airbnb.mvrx.lifecycleAwareLazy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.ClockFaceView;

import io.sentry.b5_2;
import io.sentry.i4_2;
import io.sentry.u2_2;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import rikka.rish.RishHost;
import rikka.rish.RishTerminal;
import rikka.shizuku.server.ServerLog;
import rikka.shizuku.server.ShizukuService;

import timber.log.Timber;


    /**
     * Always kind 25; the second argument is not stored.
     */
    public SwitchRunnable(io.sentry.android.core.a_2 freezeCheckerTask, u2_2 unused) {
        this.kind = 25;
        this.target = freezeCheckerTask;
    }

    /**
     * Always kind 29, which no case names, so run() takes the default branch; owner is not stored.
     */
    public SwitchRunnable(io.sentry.android.core.f0_2 owner, io.sentry.android.core.e0_2 observer) {
        this.kind = 29;
        this.target = observer;
    }

            case 3:
                RishHost.start((RishHost) target);
                return;
            case 4:
                RishTerminal.start((RishTerminal) target);
                throw null;
            case 5: {
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) target;
                androidx.lifecycle.z_2 registry = processLifecycleOwner.i;
                if (processLifecycleOwner.e == 0) {
                    processLifecycleOwner.f = true;
                    registry.e(androidx.lifecycle.n_2.ON_PAUSE);
                }

                // ON_STOP needs f to have been set, either by the branch above in this run or
                // earlier.
                if (processLifecycleOwner.d == 0 && processLifecycleOwner.f) {
                    registry.e(androidx.lifecycle.n_2.ON_STOP);
                    processLifecycleOwner.g = true;
                }
                return;
            }
            case 6:
                ((bj.h_2) target).a();
                return;
            case 7: {
                cb.f_2 tracker = (cb.f_2) target;
                tracker.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) tracker.e;
                l6.d_2 dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.b);
                } else if (behavior.h == 2) {
                    behavior.x(tracker.b);
                }
                return;
            }
            case 8: {
                ShizukuService shizukuService = (ShizukuService) target;
                bd.v_2 logger = ServerLog.LOGGER;
                j1.f_2 userIds = b9.g.G();
                j1.a_2 userIterator = new j1.a_2(userIds);
                while (userIterator.hasNext()) {
                    int userId = (Integer) userIterator.next();
                    // Each user has its own try, so a failure for one user is logged and the loop
                    // moves on to the next.
                    try {
                        // packages that currently have a running process
                        Set<String> runningSet = new HashSet<>();
                        List<ActivityManager.RunningAppProcessInfo> processes = null;
                        // Running processes are read by reflection: ActivityManager.getService
                        // first, then ActivityManagerNative.getDefault. If both fail, processes
                        // stays null and runningSet is passed on empty.
                        try {
                            Object am = ActivityManager.class.getMethod("getService").invoke(null);
                            processes = (List<ActivityManager.RunningAppProcessInfo>) am.getClass().getMethod("getRunningAppProcesses").invoke(am);
                        } catch (Throwable tr) {
                            try {
                                Class<?> amnClass = Class.forName("android.app.ActivityManagerNative");
                                Object amn = amnClass.getMethod("getDefault").invoke(null);
                                processes = (List<ActivityManager.RunningAppProcessInfo>) amn.getClass().getMethod("getRunningAppProcesses").invoke(amn);
                            } catch (Throwable ignored) {}
                        }

                        if (processes != null) {
                            try {
                                for (ActivityManager.RunningAppProcessInfo process : processes) {
                                    String[] pkgList = process.pkgList;
                                    if (pkgList != null) {
                                        for (String pkg : pkgList) {
                                            runningSet.add(pkg);
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {}
                        }

                        Stream packages = mc.a_2.D(userId, 4096L).stream()
                                .filter(new cj.x_2(0))
                                .filter(new cj.x_2(1))
                                .filter(new bj.e_2(2, runningSet));

                        logger.i("sending binders");
                        ((Stream) packages.parallel()).forEach(new cj.t_2(shizukuService, userId));
                        logger.i("sent binders");
                    } catch (Throwable tr) {
                        logger.d("exception when call getInstalledPackages", tr);
                    }
                }

                // Second pass: collects the users for which sendBinderToManager returned false.
                List<Integer> survived = new ArrayList<>();
                j1.f_2 userIds2 = b9.g.G();
                j1.a_2 userIterator2 = new j1.a_2(userIds2);
                while (userIterator2.hasNext()) {
                    Integer userId = (Integer) userIterator2.next();
                    if (!ShizukuService.sendBinderToManager(shizukuService, zd.d_2.d, userId)) {
                        survived.add(userId);
                    }
                }

                if (!survived.isEmpty()) {
                    for (int userId : survived) {
                        try {
                            // Each such user gets one kill, one shared 1 s wait and one retry;
                            // there is no further attempt after that.
                            logger.e("kill %s in user %d and try again", zd.d_2.d, userId);
                            hi.a_2.a(userId, zd.d_2.d);
                        } catch (Throwable tr) {
                            logger.f(tr, "failed to kill package");
                        }
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        logger.o(e, "Interrupted while sleeping before retry");
                        // The interrupt flag is restored so callers can still see it; the retry
                        // still runs right away.
                        Thread.currentThread().interrupt();
                    }

                    for (int userId : survived) {
                        try {
                            boolean retried = ShizukuService.sendBinderToManager(shizukuService, zd.d_2.d, userId);
                            if (retried) logger.j("retry succeeded for user %d", userId);
                            else logger.n("retry failed for user %d", userId);
                        } catch (Throwable e) {
                            logger.o(e, "retry failed");
                        }
                    }
                }
                return;
            }
            case 9: {
                cj.d0_2 record = (cj.d0_2) target;
                if (record.j) {
                    // 30000 ms appears only in the message; the delay itself depends on when this
                    // task was posted.
                    cj.d0_2.l.n("Service record %s is not started in %d ms", record.f, 30000L);
                    record.c();
                }
                return;
            }
            case 10:
                lifecycleAwareLazy.a((lifecycleAwareLazy) target);
                return;
            case 11: {
                d4.t_2 composeView = (d4.t_2) target;
                composeView.C0 = false;
                MotionEvent hoverEvent = composeView.u0;
                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored action is reported instead
                // of dispatched.
                if (hoverEvent.getActionMasked() == 10) {
                    composeView.I(hoverEvent);
                } else {
                    d7.u_2.r("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            }
            case 12: {
                a4.g0_2 task = (a4.g0_2) target;
                // finally keeps beginSection and endSection paired on this thread even when the
                // task throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    task.invoke();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 13: {
                d4.a0_2 owner = (d4.a0_2) target;
                Trace.beginSection("measureAndLayout");
                try {
                    owner.d.w(true);
                } finally {
                    Trace.endSection();
                }

                Trace.beginSection("checkForSemanticsChanges");
                try {
                    owner.n();
                } finally {
                    Trace.endSection();
                }

                // L is cleared only when both calls return normally; an exception leaves it set.
                owner.L = false;
                return;
            }
            case 14: {
                f3.b_2 contentCapture = (f3.b_2) target;
                boolean changed = contentCapture.f();
                d4.t_2 view = contentCapture.d;
                if (changed) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.w(true);
                        j1.u_2 previousNodes = contentCapture.o;
                        int[] ids = previousNodes.b;
                        long[] metadata = previousNodes.a;
                        // Each long holds eight one-byte slot markers, so k words cover ids[0 ..
                        // 8k-1]. With metadata.length 3, lastGroup is 1 and words 0 and 1 are
                        // scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            // walk the occupied slots of the map, eight per metadata word
                            int group = 0;
                            while (true) {
                                long p = metadata[group];
                                // -9187201950435737472L is 0x8080808080808080. A word is skipped
                                // only when all eight bytes have the high bit set and bit 0 clear.
                                if ((~p << 7 & p & -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 while group < lastGroup (the shifted sign bit is 0)
                                    // and 7 when group == lastGroup. For group 1 and lastGroup 1:
                                    // 8 - (~0 >>> 31) = 8 - 1 = 7.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A marker byte below 128 (high bit clear) marks a filled
                                        // slot. Its id is at group*8 + slot, and the shift below
                                        // moves to the next byte.
                                        if ((255 & p) < 128) {
                                            int id = ids[(group << 3) + slot];
                                            // Each previous id no longer found in e() queues one
                                            // f3.c entry.
                                            if (!contentCapture.e().b(id)) {
                                                contentCapture.g.add(new f3.c(id, contentCapture.n, 2, null));
                                                contentCapture.k_2.k(vb.q_2.a);
                                            }
                                        }
                                        p >>= 8;
                                    }

                                    // Only the last word yields fewer than 8 slots, so this ends
                                    // the scan after the last word.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }

                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            contentCapture.h(view.t.j(), contentCapture.p);
                        } finally {
                            Trace.endSection();
                        }

                        contentCapture.b(contentCapture.e());
                        contentCapture.l();
                        contentCapture.q = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 16:
                ((fb.d_2) target).s(true);
                return;
            case 17: {
                fb.j_2 highlightCallback = (fb.j_2) target;
                boolean currentVisibility = highlightCallback.h.isPopupShowing();
                highlightCallback.s(currentVisibility);
                highlightCallback.m = currentVisibility;
                return;
            }
            case 18:
                ((TextInputLayout) target).h.requestLayout();
                return;
            case 19: {
                View view = ((g6.d_2) target).a;
                ViewParent viewParent = view.getParent();
                ViewGroup viewGroup = viewParent instanceof ViewGroup ? (ViewGroup) viewParent : null;
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                return;
            }
            case 21: {
                MaterialButton materialButton = (MaterialButton) target;
                int rippleRadius = 0;
                if (materialButton.G && materialButton.I) {
                    bb.i_2 shapeAppearanceModel = materialButton.g.a(false);
                    if (shapeAppearanceModel != null) {
                        float corners = shapeAppearanceModel.i();
                        rippleRadius = (int) (corners * 0.11f);
                    }
                }
                materialButton.H = rippleRadius;
                materialButton.z();
                materialButton.invalidate();
                return;
            }
            case 22:
                ((ClockFaceView) target).n();
                return;
            case 23: {
                File baseDir = (File) target;
                // listFiles() returns null when baseDir is not a directory or cannot be read;
                // nothing is deleted then.
                File[] files = baseDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        // delete files older than five minutes before the reference time
                        long deleteThreshold = i4_2.f - 300000L;
                        if (file.lastModified() < deleteThreshold) {
                            zd.l_2.w(file);
                        }
                    }
                }
                return;
            }
            case 24: {
                b5_2 noop = (b5_2) target;
                ScheduledThreadPoolExecutor executor = noop.a;
                try {
                    // Forty tasks are scheduled 365 days ahead and each is cancelled at once;
                    // purge() then drops the cancelled entries from the queue. A
                    // RejectedExecutionException from a shut-down executor is ignored.
                    for (int j = 0; j < 40; j++) {
                        executor.schedule(noop.c, 365L, TimeUnit.DAYS).cancel(true);
                    }
                    executor.purge();
                } catch (RejectedExecutionException e) {
                }
                return;
            }
            case 25: {
                io.sentry.android.core.a_2 freezeCheckerTask = (io.sentry.android.core.a_2) target;
                // uptimeMillis does not advance during deep sleep, so k is on that clock.
                freezeCheckerTask.k = SystemClock.uptimeMillis();
                freezeCheckerTask.l.set(false);
                return;
            }
            case 26: {
                bb.y_2 aggregator = ((FrameMetricsAggregator) ((io.sentry.util.e_2) ((q3_2) target).a).a()).a;
                ArrayList references = (ArrayList) aggregator.b;

                // iterate backwards so removals keep the remaining indices valid
                for (int j = references.size() - 1; j >= 0; --j) {
                    Reference reference = (WeakReference) references.get(j);
                    Activity activity = (Activity) reference.get();
                    if (reference.get() != null) {
                        activity.getWindow().removeOnFrameMetricsAvailableListener((o5.d_2) aggregator.d);
                        references.remove(j);
                    }
                }
                return;
            }
            case 27:
                ((io.sentry.android.core.g) target).h(true);
                return;
            case 28: {
                io.sentry.android.core.t_2 anrIntegration = (io.sentry.android.core.t_2) target;
                anrIntegration.a(null, true);
                return;
            }
            default: {
                io.sentry.android.core.e0_2 observer = (io.sentry.android.core.e0_2) target;
                if (observer != null) {
                    // Runs for kind 29 and any kind above 28; a null observer is skipped.
                    ProcessLifecycleOwner.l.i.b(observer);
                }
                return;
            }
