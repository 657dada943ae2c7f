package af.shizuku.manager.home;

import android.view.View;
import android.widget.TextView;

/** The pairing dialog's OK button (kind 0): pairs with the found port and the code typed. */
public final class PairingClickListener implements View.OnClickListener {
    public final int kind;
    public final AdbPairingDialogFragment fragment;
    public final TextView code;

    public PairingClickListener(int kind, AdbPairingDialogFragment fragment, TextView code) {
        this.kind = kind;
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        ViewModel viewModel = fragment.getViewModel();
        Integer port = viewModel.getPort().getValue();
        String text = code == null ? "" : code.getText().toString().trim();
        viewModel.pair(port == null ? -1 : port, text);
    }
}
