/*
 * STAND-IN, not outside code: the first-commit af/shizuku/manager/home/AdbPairingDialogFragment.kt
 * is left out (it needs the home screen's pairing view model, dialogs and bindings). Only the
 * class the onboarding's fallback shows is here; delete this file when the .kt is brought in.
 */
package af.shizuku.manager.home;

import androidx.fragment.app.DialogFragment;

public class AdbPairingDialogFragment extends DialogFragment {
}
