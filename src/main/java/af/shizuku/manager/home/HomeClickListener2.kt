/*
 * Routes home-screen clicks to one of several actions picked by the kind given at construction,
 * with target cast to the type that branch expects. Kind 0 builds an automation bottom sheet whose
 * read-only fields hold an action, this app's package name, a receiver label and an encrypted
 * token, and it attaches kind-1 listeners so each field's end icon copies its text. Kind 2 either
 * disables the companion or installs an APK through coroutines launched on the card's scope. Kind
 * 3 opens StarterActivity with a root or system extra, and kind 4 restarts the server through root
 * or shows a dialog when root is unavailable. Any other kind dismisses a dialog and opens the ADB
 * setting.
 */
package af.shizuku.manager.home

import af.shizuku.manager.R
import af.shizuku.manager.starter.StarterActivity
import af.shizuku.manager.starter.StarterCommands
import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.f1_2
import nav.MathUtils
import app.binding.HomeStartBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.topjohnwu.superuser.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.fragment.app.DialogFragment
import errors.ErrorLogger
import model.Flag
import root.RootAccess
import dhizuku.AppPreferences
import app.snippets.TaskCoroutine
import app.shizuku.support.CryptoUtils
import app.shizuku.support.EnableAdbSetting
import app.shizuku.support.ShizukuStatus
import app.shizuku.coroutines.SuspendTask
import timber.log.Timber
import painter.PainterResources
import androidx.viewbinding.ViewBindings
import java.io.File

/**
 * The kind value selects the branch in onClick, and target must be that branch's expected type or
 * the cast throws ClassCastException.
 */
class HomeClickListener2(
  val kind: Int,
  val target: Any
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
    0 -> {
      val bs = target as ConfigState
      val context = view.context

    val token = CryptoUtils.encrypt(AppPreferences.getToken())

    // A null result means the token could not be encrypted, so only a toast is shown and no sheet
    // is built.
    if (token == null) {
      Toast.makeText(context, R.string.home_automation_token_encrypt_failed, Toast.LENGTH_SHORT).show()
      return
    }

    // The layout is inflated with no parent, and its root must be a NestedScrollView because it is
    // cast as one below and used as the sheet content.
    val rootView = LayoutInflater.from(context).inflate(R.layout.home_automation_bottom_sheet, null, false)
  // Binds the sheet's views in order; the first missing one is reported by its resource name
  var id = R.id.actionEditText
  run bind@{
    val actionText = ViewBindings.findChildViewById(rootView, id) as TextInputEditText? ?: return@bind
    id = R.id.actionLayout
    val actionLayout = ViewBindings.findChildViewById(rootView, id) as TextInputLayout? ?: return@bind
    id = R.id.buttonGroup
    val buttonGroup = ViewBindings.findChildViewById(rootView, id) as MaterialButtonToggleGroup? ?: return@bind
    id = R.id.buttonStart
    ViewBindings.findChildViewById(rootView, id) as MaterialButton? ?: return@bind
    id = R.id.buttonStop
    ViewBindings.findChildViewById(rootView, id) as MaterialButton? ?: return@bind
    id = R.id.extrasEditText
    val extrasText = ViewBindings.findChildViewById(rootView, id) as TextInputEditText? ?: return@bind
    id = R.id.extrasLayout
    val extrasLayout = ViewBindings.findChildViewById(rootView, id) as TextInputLayout? ?: return@bind
    id = R.id.packageEditText
    val packageText = ViewBindings.findChildViewById(rootView, id) as TextInputEditText? ?: return@bind
    id = R.id.packageLayout
    val packageLayout = ViewBindings.findChildViewById(rootView, id) as TextInputLayout? ?: return@bind
    val nestedLayout = rootView as NestedScrollView
    id = R.id.targetEditText
    val targetText = ViewBindings.findChildViewById(rootView, id) as TextInputEditText? ?: return@bind
    id = R.id.targetLayout
    val targetLayout = ViewBindings.findChildViewById(rootView, id) as TextInputLayout? ?: return@bind

    // The holder is shared with the checked-button and start-icon listeners, so it receives only
    // the views those listeners are given: the action, toggle group, extras views and scroll root.
    val binding = f1_2(0)
    binding.d = actionText
    binding.e = buttonGroup
    binding.f = extrasText
    binding.g_2 = extrasLayout
    binding.h = nestedLayout

      // The action text is fixed from the button checked when the sheet opens, and it is empty if
      // neither start nor stop is checked; later checks go through the listener registered below.
      val checkedId = buttonGroup.checkedButtonId
      val actionValue = when (checkedId) {
        R.id.buttonStart -> "af.shizuku.plus.api.START"
        R.id.buttonStop -> "af.shizuku.plus.api.STOP"
        else -> ""
      }

      val listOfOrEmpty = listOf(
        InputField(actionLayout, actionText, actionValue),
        InputField(packageLayout, packageText, context.getPackageName()),
        InputField(targetLayout, targetText, "Broadcast Receiver"),
        InputField(extrasLayout, extrasText, "auth:" + token)
      )

      for (fieldConfig: InputField in listOfOrEmpty) {
        val layout = fieldConfig.layout
        val inputEditText = fieldConfig.input
        val defaultValue = fieldConfig.initText
        inputEditText.setText(defaultValue)
        // Clearing the key listener stops keyboard input, so each field keeps the text set here.
        inputEditText.setKeyListener(null)
        // Each field gets its own kind-1 listener bound to its own input, so the end icon copies
        // that field's text.
        val iconClickListener = HomeClickListener2(1, inputEditText)
        layout.setEndIconOnClickListener(iconClickListener)
      }

      val checkedListener: MaterialButtonToggleGroup.OnButtonCheckedListener = AdbCommandTextWatcher(bs, binding)

        (binding.e as MaterialButtonToggleGroup).addOnButtonCheckedListener(checkedListener)

      val listener = ExtrasClickListener(1, context, binding)
      val layout = binding.g_2 as TextInputLayout
      layout.setStartIconOnClickListener(listener)

      val bottomSheetDialog = BottomSheetDialog(context)
      bottomSheetDialog.setContentView(binding.h as NestedScrollView)
      bottomSheetDialog.show()
      return
  }
  // Reached only when a bind step returned early, and id then still holds the ID of the first view
  // that was missing.
  ErrorLogger.log("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }

    1 -> {
      val inputEditText = target as TextInputEditText
      val context = view.context

      val success = PainterResources.copyToClipboard(context, inputEditText.text)

      if (success) {
        // API 33 and later show a system confirmation on copy, so the toast is limited to API 32
        // and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
          Toast.makeText(context, context.getString(R.string.toast_copied_to_clipboard), Toast.LENGTH_SHORT)
            .show()
        }
      }
    }

    2 -> {
      val tag = target as StartCardState
      val scope = tag.scope
      val binding = tag.binding as HomeStartBinding
      view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)

      // A null flag or a false value takes the install path, and only a true value takes the
      // disabling path.
      val flag = tag.flag as Flag?

      if (flag != null && flag.value as Boolean) {

        val disablingText = R.string.companion_action_disabling

        // The button is disabled before the task starts, so further taps cannot launch a second
        // task.
        binding.button1.setEnabled(false)
        binding.button1.setText(view.getContext().getString(disablingText))

        scope.launch(block = SuspendTask(tag, view, null, 3))

      } else {

        // Under that package name the install is refused with a toast, and the button is left
        // unchanged.
        if (view.context.packageName == "moe.shizuku.privileged.api") {
          Toast.makeText(view.context, R.string.compat_hub_install_fail, Toast.LENGTH_SHORT).show()
          return
        }

        // The directory falls back from external files to cache to internal files, and if all
        // three are null the click does nothing.
        var externalDir = view.context.getExternalFilesDir(null)

        if (externalDir == null) {

          externalDir = view.context.cacheDir

          if (externalDir == null) {
            externalDir = view.context.filesDir

            if (externalDir == null) {
              return
            }

          }

        }

        // The APK path is built in whichever directory was found and is handed to the install
        // task.
        val file = File(externalDir, "compat.apk")

        val installingText = R.string.compat_hub_installing

        binding.button1.setEnabled(false)
        binding.button1.setText(view.getContext().getString(installingText))

        scope.launch(block = CompatInstallTask(tag, file, view, null))

      }
    }
    3 -> {
      val bs = target as CardHolderState
      val context = view.context
      val activity = if (context is Activity) context
                        else {
                    // Unwraps ContextWrapper layers until an Activity is found. A non-wrapper,
                    // non-Activity context throws ClassCastException.
                    var ctx = context
                    while (ctx !is Activity) {
                      ctx = if (ctx is ContextWrapper) ctx.baseContext else {
                        throw ClassCastException("Context instance ${context} is not Activity")
                      }
                    }
                    ctx

              }

      val isRoot = ShizukuStatus.isRunningAsRoot()
      // Escalation needs the preference on and no root. For example, preference on without root
      // adds IS_SYSTEM, while preference on with root, or preference off, adds IS_ROOT.
      val escalate = AppPreferences.preferences.getBoolean("samsung_system_uid_escalation_enabled", false) && !isRoot

            val starter = Intent(activity, StarterActivity::class.java)
            if (escalate) {
              starter.putExtra("af.shizuku.manager.extra.IS_SYSTEM", true)
            } else {
              starter.putExtra("af.shizuku.manager.extra.IS_ROOT", true)
            }
            // The holder's icon serves as the shared element under the transition name
            // "icon_root".
            MathUtils.startActivityWithTransition(activity, starter, bs.holder.icon, "icon_root")
    }
    4 -> {
      val tag2 = target as HomeCardHolder
      var hasRoot = false
      try {
        // reads the shell executor before the root check
        f_2.d
        hasRoot = RootAccess.get().isRootGranted
      } catch (e: Exception) {
        Timber.tag("MigrationHelper")
        Timber.e(e, "Root check failed")
      }
    if (hasRoot) {
      val baseCmd = StarterCommands.getStartCommand()
      // Both packages are force-stopped first, and then a detached shell waits one second and runs
      // the start command. nohup and the trailing & let it outlive the calling shell, and its
      // output is discarded.
      val cmd = "am force-stop moe.shizuku.privileged.api && am force-stop af.shizuku.plus.api && nohup sh -c 'sleep 1 && $baseCmd' >/dev/null 2>&1 &"
      val context = view.context
      val activity = if (context is Activity) context
                      else {
                  var ctx = context
                  while (ctx !is Activity) {
                    ctx = if (ctx is ContextWrapper) ctx.baseContext else {
                      throw ClassCastException("Context instance ${context} is not Activity")
                    }
                  }
                  ctx

            }
      (tag2.binding as HomeStartBinding).button1.setEnabled(false)
      // The card view doubles as the coroutine scope, and the shell command runs on the IO
      // dispatcher.
      val scope = tag2.cardView as CoroutineScope
      scope.launch(Dispatchers.IO, block = TaskCoroutine(cmd, tag2, activity, null, 4))
    } else {
      val context = view.context
      val activity = if (context is Activity) context
                        else {
                    var ctx = context
                    while (ctx !is Activity) {
                      ctx = if (ctx is ContextWrapper) ctx.baseContext else {
                        throw ClassCastException("Context instance ${context} is not Activity")
                      }
                    }
                    ctx

              }
      // Without root the server cannot be restarted here, so a dialog with only an OK button is
      // shown.
      val builder = MaterialAlertDialogBuilder(activity)
      builder.setTitle("Incompatible Server Running")
      builder.setMessage("The original Shizuku server is currently running in the background. Because of Android security constraints, Shizuku+ cannot communicate with or kill the original server.\n\nPlease completely restart your device to kill the original server, then start Shizuku+ using ADB or Root.")
      builder.setPositiveButton(android.R.string.ok, null)
      builder.show()
    }
    }

      else -> {
        // Loss of state is allowed on dismiss, so this works even after the host has saved its
        // state, before the ADB setting opens.
        val bs = target as DialogFragment
        bs.dismissAllowingStateLoss()
        EnableAdbSetting.ENABLE_ADB.launch(view.context)
      }
    }
  }
}
