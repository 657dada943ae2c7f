/*
 * Collects activity entries in a capped, newest-first in-memory list and publishes each change as
 * a list snapshot through a state flow. Each entry is also handed to a database insert and to a
 * once-scheduled job on a shared background scope. log() records nothing until logSink is set, the
 * enable_activity_log preference is not false and enabled is true; activityLogDao is optional. The
 * same scope runs a one-time report when a failure shows the database cannot be opened or is
 * corrupt, and that needs appContext to be set first.
 */
package app.context;

import af.shizuku.manager.database.ActivityLogDao;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import app.compose.InsertActivityLogAction;
import app.dispatch2.ShizukuStatusCoroutine;
import app.shizuku.adbstarter.DatabaseErrorReport;
import app.shizuku.support.IconHelper;

import dhizuku.AppPreferences;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * In-memory + persisted activity logger.
 * Thread-safe: all access to [logBuffer] is synchronized.
 * Alter [maxEntries] to cap the number of stored entries (default 100).
 */
public final class ActivityLogger {

    /**
     * Must be set before reportDatabaseError can report anything; while it is null, every error is
     * dropped without touching reported.
     */
    public static Context appContext = null;
    public static final CoroutineScope scope;

    static {
        ExceptionHandler handler = new ExceptionHandler(CoroutineExceptionHandler.Key, 0);
        // A SupervisorJob keeps one failed launch from cancelling the others, Dispatchers.IO moves
        // the work off the caller's thread, and the handler receives failures that no launched job
        // catches.
        scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()).plus(handler));
    }

    /**
     * Latch for reportDatabaseError; nothing in this class clears it, so within this class a
     * report is launched at most once.
     */
    public static final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Reports only the first failure caused by a database that cannot be opened or is corrupt.
     */
    public static final void reportDatabaseError(Throwable t) {
        Context ctx = appContext;
        if (ctx == null) {
            return;
        }
        boolean isCorrupt = false;
        // Only the throwable itself and its direct cause are checked; a matching exception nested
        // deeper in the cause chain is ignored.
        if (((t instanceof SQLiteCantOpenDatabaseException) || (t instanceof SQLiteDatabaseCorruptException))
                || ((t.getCause() instanceof SQLiteCantOpenDatabaseException) || (t.getCause() instanceof SQLiteDatabaseCorruptException))) {
            isCorrupt = true;
        }
        if (!isCorrupt) {
            return;
        }
        // getAndSet makes the check and the update one atomic step, so among racing callers only
        // the first launches a report.
        if (reported.getAndSet(true)) {
            return;
        }
        DatabaseErrorReport action = new DatabaseErrorReport(t, ctx, null, 1);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
    }

    /**
     * Read under the buffer lock on every log call. Each call drops at most one entry, so lowering
     * the cap does not trim an existing buffer: with 100 entries and a new cap of 50, the size
     * stays at 100.
     */
    public static int maxEntries = 100;

    public static final ActivityLogger INSTANCE = new ActivityLogger();

    public static IconHelper logSink = null;
    /**
     * When null, entries are kept only in memory and no insert is launched.
     */
    public static ActivityLogDao activityLogDao = null;

    /**
     * log() locks this list object itself, which is also the monitor the synchronized wrapper
     * uses, so its size check, remove, add and snapshot cannot interleave with other callers.
     */
    public static final List<ActivityLogRecord> logBuffer =
            Collections.synchronizedList(new LinkedList<ActivityLogRecord>());

    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final AtomicBoolean flushScheduled = new AtomicBoolean(false);

    /**
     * Holds a copied list of the buffer; it starts empty and gets a new snapshot on each recorded
     * entry.
     */
    public static final MutableStateFlow logStore = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public static final StateFlow logStoreWriter = FlowKt.asStateFlow(logStore);

    public static void log(String app, String action, String target) {
        IconHelper sink = logSink;
        if (sink == null) {
            return;
        }
        SharedPreferences sp = AppPreferences.preferences;
        // A missing key counts as enabled, and while preferences are not loaded the check is
        // skipped.
        if (sp != null && !sp.getBoolean("enable_activity_log", true)) {
            return;
        }
        if (!enabled.get()) {
            return;
        }
        // The notification goes out before the entry is buffered and does not depend on the DAO
        // being set.
        if (AppPreferences.isNotifyEnabled()) {
            IconHelper.notifyActivity(app, target);
        }
        ActivityLogRecord entry = new ActivityLogRecord(System.currentTimeMillis(), app, action, target);
        List buffer = logBuffer;
        synchronized (buffer) {
            // Newest entry first; the oldest one is dropped when the buffer is full.
            if (buffer.size() >= maxEntries) {
                buffer.remove(buffer.size() - 1);
            }
            buffer.add(0, entry);
            MutableStateFlow store = logStore;
            List snapshot = CollectionsKt.toList(buffer);
            // Publishing inside the lock keeps snapshots in insertion order, so a later snapshot
            // never lacks an earlier entry.
            store.setValue(snapshot);
        }
        ActivityLogDao dao = activityLogDao;
        if (dao != null) {
            InsertActivityLogAction insertAction = new InsertActivityLogAction(entry, dao, null, 21);
            // Each entry gets its own coroutine on the IO pool, so inserts can finish in a
            // different order from the log calls.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, insertAction);
        }
        // The plain get() skips the atomic write while a job is already pending, and getAndSet
        // then lets only one of several racing callers launch it. Nothing here clears the flag.
        if (!flushScheduled.get()) {
            if (!flushScheduled.getAndSet(true)) {
                ShizukuStatusCoroutine flushAction = new ShizukuStatusCoroutine(2, null, 6);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, flushAction);
            }
        }
    }
}
