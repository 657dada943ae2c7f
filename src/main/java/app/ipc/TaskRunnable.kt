/*
 * Runs one of several unrelated tasks, chosen by mode, using three untyped slots that run() casts
 * to the types that mode expects. The tasks are: sending a log line to the manager's clients,
 * reporting a binder to a connection proxy, running an action into a future sink, starting work
 * through WorkManager, and capturing a scaled JPEG of an activity's window.
 */
package app.ipc

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.IBinder
import android.view.Window
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as ResultSink
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import manager.ClientRecord
import manager.UserServiceManager
import manager.UserServiceRecord
import rikka.shizuku.server.ShizukuService
import shizuku.service.ShizukuServiceConnectionProxy
import timber.log.Timber

class TaskRunnable : Runnable {
  /**
   * The meaning of each slot depends on mode. Slot values whose types do not match the mode's
   * casts make run() throw ClassCastException.
   */
  val first: Any?
  val second: Any?
  val third: Any?
  val mode: Int

  /**
   * Always uses mode 3, so these arguments are read by the mode 3 branch as flag, sink and action.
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

  /**
   * When no branch matches, as with modes 4 and 7, run() returns without doing anything.
   */
  override fun run() {
    when (mode) {
      0 -> {
        val service = first as ShizukuService
        val packageName = second as String
        val text = third as String
        // When there is no manager info, no client receives the log.
        val applicationInfo: ApplicationInfo? = ShizukuService.getManagerApplicationInfo()
        if (applicationInfo != null) {
          val list = service.clientManager.findClients(applicationInfo.uid)

          for (element in list) {
            val entry = element as ClientRecord

            // Each client has its own try block, so one failing callback is logged and the loop
            // goes on to the remaining clients.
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

        // A failure is logged with the record key and is not rethrown.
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
      2 -> {
        val atomicBoolean = first as AtomicBoolean
        val sink = second as ResultSink<Any?>
        val action = third as () -> Any?
        if (!atomicBoolean.get()) {
          try {
            val result = action.invoke()
            sink.set(result)
          } catch (error: Throwable) {
            // An exception from the action completes the future exceptionally instead of escaping
            // run().
            sink.setException(error)
          }
        }
      }
      // Does the same as mode 2.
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
      5 -> {
        val mainThreadChecker = first as WorkManagerImpl
        val task = second as StartStopToken
        val consumer = third as WorkerParameters.RuntimeExtras
        val registry = mainThreadChecker.processor
        registry.startWork(task, consumer)
      }
      6 -> {
        val activity = first as Activity
        val countDownLatch = second as CountDownLatch
        val holder = third as Ref.ObjectRef<ByteArray?>
        run {
          try {
            val window: Window? = activity.window
            val decorView = window?.decorView
            if (decorView != null) {
              if (decorView.width <= 0 || decorView.height <= 0) {
                // This return leaves run() itself. The finally block still counts down the latch,
                // and holder keeps its previous value.
                return
              }

              // Scale the width down to at most 480px
              val maxSide = 480
              // For example, a 1080x1920 view gives a scale of about 0.444 and a 480x853 bitmap. A
              // 320-wide view would give 1.5, which is clamped to 1, so nothing is scaled up.
              var scale = maxSide.toFloat() / decorView.width.toFloat()
              if (scale > 1f) scale = 1f

              // The minimum of 1 keeps createBitmap from receiving zero. For example, a height of
              // 1 at scale 0.25 would otherwise truncate to 0.
              val width = (decorView.width * scale).toInt().coerceAtLeast(1)
              val height = (decorView.height * scale).toInt().coerceAtLeast(1)

              val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
              val canvas = Canvas(bitmap)
              // Scaling the canvas lets the full-size decor view draw into the smaller bitmap.
              canvas.scale(scale, scale)
              decorView.draw(canvas)

              ByteArrayOutputStream().use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
                holder.element = stream.toByteArray()
              }
              bitmap.recycle()
            }
          } catch (error: Throwable) {
            val annotatedMessage = "SelectiveScreenshotEventProcessor: capture failed"
            Timber.e(error, annotatedMessage)
          } finally {
            // The latch is counted down on success, on an early return, on a missing window and on
            // failure alike, so a waiting thread is always released. It then checks holder for the
            // bytes.
            countDownLatch.countDown()
          }
        }
      }
    }
  }
}
