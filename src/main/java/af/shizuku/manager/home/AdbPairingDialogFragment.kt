/*
 * Shows the wireless-debugging pairing dialog. It inflates the layout, checks that each required
 * child view exists before building the binding, and wraps the binding's root in a Material alert
 * dialog. Its view model comes from the host activity's store, factory and creation extras, so
 * pairing state outlives the dialog and is reset only when the dialog is first created. Each
 * onStart sets the title and picks which of the two text blocks is visible, based on multi-window
 * mode or a non-default display. The isPairing and result observers are attached on the first
 * start only.
 */
package af.shizuku.manager.home

import af.shizuku.manager.R
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import databinding.AdbPairDialogBinding

class AdbPairingDialogFragment : DialogFragment() {

    lateinit var binding: AdbPairDialogBinding
    /**
     * Set on the first onStart so the two LiveData observers are attached once; without it, every
     * restart of the fragment would add another pair of observers on the same owner.
     */
    private var observersAdded = false
    /**
     * The lookup is scoped to the activity rather than the fragment, so a recreated dialog gets
     * the same instance and its in-progress state back.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: ViewModel by ViewModelLazy(
        ViewModel::class,
        FragmentActivityGetter(this, 0) as () -> ViewModelStore,
        FragmentActivityGetter(this, 2) as () -> ViewModelProvider.Factory,
        FragmentActivityGetter(this, 1) as () -> CreationExtras,
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val pairDialog = LayoutInflater.from(context)
            .inflate(R.layout.adb_pair_dialog, null, false)
        // missingId always holds the ID last looked up, so when a lookup returns null the
        // exception below names that view; if the port field is absent, for example, it reports
        // R.id.port.
        var missingId = R.id.pairing_code
        val pairingCode = ViewBindings.findChildViewById<android.view.View>(pairDialog, missingId) as TextInputLayout?
        if (pairingCode != null) {
            missingId = R.id.port
            val port = ViewBindings.findChildViewById<android.view.View>(pairDialog, missingId) as TextInputLayout?
            if (port != null) {
                missingId = R.id.progress
                val progress = ViewBindings.findChildViewById<android.view.View>(pairDialog, missingId) as LinearProgressIndicator?
                if (progress != null) {
                    missingId = R.id.status
                    val status = ViewBindings.findChildViewById<android.view.View>(pairDialog, missingId) as TextView?
                    if (status != null) {
                        missingId = android.R.id.text1
                        val text1 = ViewBindings.findChildViewById<android.view.View>(pairDialog, android.R.id.text1) as TextView?
                        if (text1 != null) {
                            missingId = android.R.id.text2
                            val text2 = ViewBindings.findChildViewById<android.view.View>(pairDialog, android.R.id.text2) as LinearLayout?
                            if (text2 != null) {
                                // The layout root must be a NestedScrollView, or this cast throws
                                // ClassCastException.
                                binding = AdbPairDialogBinding(
                                    pairDialog as NestedScrollView,
                                    pairingCode,
                                    port,
                                    progress,
                                    status,
                                    text1,
                                    text2,
                                )
                                val dialog = MaterialAlertDialogBuilder(context).apply {
                                    setTitle(R.string.dialog_adb_pairing_title)
                                    setView(binding.root)
                                    // Null listeners mean the builder attaches no click handlers
                                    // of its own to the three buttons.
                                    setNegativeButton(android.R.string.cancel, null)
                                    setPositiveButton(android.R.string.ok, null)
                                    setNeutralButton(R.string.development_settings, null)
                                }
                                // A null bundle means a fresh dialog, so earlier pairing state is
                                // cleared; after recreation the state is kept.
                                if (savedInstanceState == null) {
                                    viewModel.reset()
                                }
                                return dialog.create().apply {
                                    setCanceledOnTouchOutside(false)
                                    setOnShowListener(DialogShowListener(this@AdbPairingDialogFragment, this, 1))
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + pairDialog.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        val context = requireContext()
        // True in multi-window mode, or when the decor view sits on a display whose ID is above 0
        // (a display with ID 2, say); a missing window, decor view or display counts as false.
        val splitScreen = requireActivity().isInMultiWindowMode || requireActivity().window?.decorView?.display?.displayId?.let { it > 0 } ?: false
        binding.run {
            // Exactly one of text1 and text2 is visible at any time.
            text1.isVisible = splitScreen
            text2.isVisible = !splitScreen
            if (splitScreen) {
                (dialog as AlertDialog?)?.setTitle(R.string.dialog_adb_pairing_discovery)
            } else {
                (dialog as AlertDialog?)?.setTitle(R.string.dialog_adb_pairing_title)
            }
        }
        if (!observersAdded) {
            observersAdded = true
            viewModel.isPairing.observe(this, ObserverAdapter(HomeActionLambda(2, this), 1))
            viewModel.result.observe(this, ObserverAdapter(HomeCallback(0, this, context), 1))
        }
    }
}
