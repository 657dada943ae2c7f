// From src/main/java/app/ipc/TaskRunnable.kt: modes 4, 7-10 and else, library code merged in by R8 over private members and absent minified classes: 4 androidx.work Processor's finished-work listener (its private mLock/mOuterListeners and onExecuted, in the form of work-runtime 2.9+), 7 a floating action mode (app.toolbar.*: Compose's text toolbar), 8 Sentry's trace cache (io.sentry.cache.h_2 = PersistingScopeObserver, whose store is private; u6_2, y3_2), 9 WorkManager's work-name query on WorkDatabase (WorkSpecDao_Impl's private __db as androidx.room.p_2, app.ui.bridge.WorkDao), 10 emoji2's FontRequestMetadataLoader (private mLock/mExecutor), else a fragment transition's end (app.transition.*). Modes 0-3, 5 and 6 stay.
import android.database.Cursor
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import androidx.room.p_2
import androidx.room.RoomSQLiteQuery
import androidx.work.impl.WorkDatabase
import app.concurrent.ResultHolder
import app.emoji.EmojiLoader
import app.emoji.FontLoader
import app.emoji.FontRequestLoader
import app.emoji.LoadCallback
import app.encoding.PublicKeyInfoEncoder
import app.process2.WorkIdProcessor
import app.shizuku.compat.CompatUtils
import app.tasks.TaskEntry
import app.tasks.TaskListener
import app.tasks.TaskRegistry
import app.tasks.WorkRuntime
import app.toolbar.ActionHandler
import app.toolbar.ActionModeCallback
import app.toolbar.ActionModeHost
import app.toolbar.ActionSession
import app.transition.TransitionListener
import app.transition.ViewTransition
import app.ui.bridge.CrashReportUtils
import app.ui.bridge.WorkDao
import app.work.Logger
import io.sentry.cache.h_2
import io.sentry.protocol.w_2
import io.sentry.u6_2
import io.sentry.x6_2
import io.sentry.y3_2
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.j_2
      4 -> {
        val taskRegistry = first as TaskRegistry
        val resultHolder = second as ResultHolder
        val taskEntry = third as TaskEntry
        var succeeded = true

        try {
          succeeded = resultHolder.future.get() as Boolean
        } catch (interruptedException: InterruptedException) {
          // ignore
        } catch (executionException: ExecutionException) {
          // ignore
        }

        synchronized(taskRegistry.lock) {
          val taskInfo = PublicKeyInfoEncoder.taskInfoOf(taskEntry.spec)

          // Look up the entry registered under the id
          val task = taskInfo.id
          val entry = taskRegistry.lookup(task)

          // Remove it only if it is the entry that finished
          if (entry === taskEntry) {
            // The id may already map to a newer entry, and removing only this identical instance
            // keeps that one registered.
            taskRegistry.remove(task)
          }

          Logger.get()

          //  Notify listeners
          val listeners = taskRegistry.listeners

          // Listeners run while the lock is held. Each hears about the finished task even when no
          // entry was removed.
          for (element in listeners) {
            (element as TaskListener).onTaskFinished(taskInfo, succeeded)
          }
        }
      }
      7 -> {
        val actionModeContext = first as ActionModeHost
        val takeSnapshot = second as ActionHandler
        val closeable = third as ActionSession

        val actionMode = actionModeContext.view.startActionMode(
          ActionModeCallback(takeSnapshot),
          ActionMode.TYPE_FLOATING,
        )
        j_2.a(actionModeContext.modeRef, actionMode)

        if (actionMode == null) {
          // No action mode was started, so close the session.
          closeable.close()
        }
      }
      8 -> {
        val cache = first as h_2
        val traceContext = second as u6_2?
        val scope = third as y3_2

        // Without a trace context, build a default one from the propagation context
        if (traceContext == null) {
          val propagationContext =
            scope.v
          val primary = propagationContext.primary as w_2
          val secondary = propagationContext.secondary as x6_2
          val newTrace = u6_2(primary, secondary, "default", null)
          newTrace.l = "auto"
          cache.c("trace.json", newTrace)
        } else {
          cache.c("trace.json", traceContext)
        }
      }
      9 -> {
        val workDatabase = first as WorkDatabase
        val workNameQuery = second as String
        val runtime = third as WorkRuntime
        val workDao: WorkDao = workDatabase.h()

        val roomSQLiteQuery = RoomSQLiteQuery.acquire(
          "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND" +
            " id IN " +
            "(SELECT work_spec_id FROM workname WHERE name=?)",
          1
        )
        // SQLite parameters are 1-based, so this binds the name to the single placeholder.
        roomSQLiteQuery.t(1, workNameQuery)

        val database: p_2 = workDao.database
        // Room throws here when called inside a suspending transaction, because the query below
        // blocks.
        database.assertNotSuspendingTransaction()

        val cursor: Cursor = database.query(roomSQLiteQuery, null)
        val ids: ArrayList<String> =
          try {
            val list = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
              list.add(cursor.getString(0))
            }
            list
          } finally {
            // The cursor and query are released even if reading a row throws. All ids are read
            // first, so processing runs after the cursor is closed.
            cursor.close()
            roomSQLiteQuery.u()
          }

        for (element in ids) {
          WorkIdProcessor.process(runtime, element)
        }
      }
      10 -> {
        val emojiProvider = first as EmojiLoader
        val uncaughtExceptionHandler =
          second as CrashReportUtils
        val threadPoolExecutor = third as ThreadPoolExecutor

        try {
          val emojiFontProvider =
            CompatUtils.findEmojiFontProvider(emojiProvider.context)

          if (emojiFontProvider != null) {
            val emojiFontProviderSupport = emojiFontProvider.loader as FontRequestLoader

            // The executor is assigned under the loader's lock.
            synchronized(emojiFontProviderSupport.lock) {
              emojiFontProviderSupport.executor = threadPoolExecutor
            }

            (emojiFontProvider.loader as FontLoader).load(
              LoadCallback(uncaughtExceptionHandler, threadPoolExecutor),
            )
          } else {
            // A missing provider is thrown only to reach the catch below and share its failure
            // path.
            throw RuntimeException(
              "EmojiCompat font provider not available on this device.",
            )
          }
        } catch (error: Throwable) {
          // On any failure the callback is told, and the executor is shut down so it takes no new
          // tasks.
          uncaughtExceptionHandler.onFailed(error)
          threadPoolExecutor.shutdown()
        }
      }
      else -> {
        val group = first as ViewGroup
        val view = second as View
        val transition = third as ViewTransition

        // The view is released from the group's transition before the listener learns that the
        // transition ended.
        group.endViewTransition(view)
        (transition.controller.listener as TransitionListener).onTransitionEnd(transition)
      }
