package helpers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * A dialog button that opens a web page. Kind 2 (the changelog dialog's "View on GitHub") opens
 * the release page of the tag.
 */
public final class LinkClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final String value;
    public final Fragment fragment;

    public LinkClickListener(int kind, String value, Fragment fragment) {
        this.kind = kind;
        this.value = value;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri page = Uri.parse(af.shizuku.manager.home.HomeMenuAction.RELEASES_URL + "/tag/" + value);
        fragment.requireContext().startActivity(new Intent(Intent.ACTION_VIEW, page));
    }
}
