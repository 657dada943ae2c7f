package app.ipc

import android.content.pm.ApplicationInfo
import android.os.IBinder
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as ResultSink
import java.util.concurrent.atomic.AtomicBoolean
import manager.ClientRecord
import manager.UserServiceManager
import manager.UserServiceRecord
import rikka.shizuku.server.ShizukuService
import shizuku.service.ShizukuServiceConnectionProxy

/**
 * One runnable serves several tasks. Mode picks the task and how first, second and third are cast,
 * so a mismatched combination fails with ClassCastException in run.
 */
class TaskRunnable : Runnable {
  val first: Any?
  val second: Any?
  val third: Any?
  val mode: Int

  /**
   * This is shorthand for mode 3: the action is skipped when cancelled is set, otherwise its
   * result or error goes to sink.
   */
  constructor(cancelled: AtomicBoolean, sink: ResultSink<*>, action: () -> Any?) {
    mode = 3
    first = cancelled
    second = sink
    third = action
  }

  constructor(first: Any?, second: Any?, third: Any?, mode: Int) {
    this.mode = mode
    this.first = first
    this.second = second
    this.third = third
  }

  override fun run() {
    when (mode) {
      0 -> {
        val service = first as ShizukuService
        val packageName = second as String
        val text = third as String
        val applicationInfo: ApplicationInfo? = ShizukuService.getManagerApplicationInfo()
        if (applicationInfo != null) {
          val list = service.clientManager.findClients(applicationInfo.uid)

          for (element in list) {
            val entry = element as ClientRecord

            // Each client is tried on its own, so a throwing client is logged and the rest still
            // get the log.
            try {
              entry.callback.dispatchLog("", packageName, text)
            } catch (error: Throwable) {
              ShizukuService.LOGGER.warn(
                error,
                "Failed to dispatch log for package %s",
                packageName,
              )
            }
          }
        }
      }
      1 -> {
        val connection = first as UserServiceRecord
        val shizukuServiceConnectionProxy =
          second as ShizukuServiceConnectionProxy
        val iBinder = third as IBinder

        try {
          UserServiceRecord.notifyConnected(shizukuServiceConnectionProxy, iBinder)
        } catch (error: Throwable) {
          UserServiceManager.LOGGER.warn(
            error,
            "Retry failed to call connected %s",
            connection.key,
          )
        }
      }
      // Same steps as mode 3.
      2 -> {
        val atomicBoolean = first as AtomicBoolean
        val sink = second as ResultSink<Any?>
        val action = third as () -> Any?
        if (!atomicBoolean.get()) {
          // The flag is read once before starting, so setting it later does not stop a running
          // action. Any Throwable goes to the sink rather than the executing thread.
          try {
            val result = action.invoke()
            sink.set(result)
          } catch (error: Throwable) {
            sink.setException(error)
          }
        }
      }
      3 -> {
        val atomicBoolean = first as AtomicBoolean
        val sink = second as ResultSink<Any?>
        val action = third as () -> Any?
        if (!atomicBoolean.get()) {
          try {
            val result = action.invoke()
            sink.set(result)
          } catch (error: Throwable) {
            sink.setException(error)
          }
        }
      }
    }
  }
}
