/*
 * Builds the release-notes dialog from the "notes" and "tag_name" arguments. The notes are cut
 * before the recent-releases heading, trimmed, and run line by line through a TextFormatter.
 * Missing notes, a blank result or an exception during formatting all fall back to a fixed
 * message. The neutral button passes the tag name to a LinkClickListener.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import format.TextFormatter;
import helpers.LinkClickListener;
import kotlin.text.StringsKt;

import java.util.Iterator;

import timber.log.Timber;

/**
 * Dialog fragment displaying the release notes.
 */
public final class ChangelogDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String notes = arguments != null ? arguments.getString("notes") : null;
        // tag_name becomes an empty string both when there are no arguments and when the key is
        // absent, so the link listener never receives null.
        String tagName = arguments != null ? arguments.getString("tag_name") : "";
        if (tagName == null) tagName = "";
        String message;
        try {
            if (notes != null) {
                // Strip out the release history section for the dialog
                String cleanNotes = notes;
                int historyIndex = notes.indexOf("## 📦 Recent Releases");
                // Only the first occurrence of the heading counts; if the heading is absent, the
                // whole text is kept.
                if (historyIndex != -1) {
                    cleanNotes = notes.substring(0, historyIndex);
                }

                String trimmed = StringsKt.trim((CharSequence) cleanNotes).toString();
                TextFormatter formatter = new TextFormatter(3);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                int processed = 0;
                Iterator iterator = StringsKt.lineSequence(trimmed).iterator();
                while (iterator.hasNext()) {
                    Object line = iterator.next();
                    // The counter places a newline between lines but not before the first one, so
                    // three lines get two separators.
                    if (++processed > 1) {
                        sb.append("\n");
                    }
                    sb.append(formatter.invoke(line));
                }
                sb.append("");
                // If every line formats to whitespace, the result is blank and is handled the same
                // way as absent notes.
                message = StringsKt.trim((CharSequence) sb.toString()).toString();
                if (message != null) {
                    if (StringsKt.isBlank(message)) message = null;
                }
                if (message == null) message = getString(R.string.changelog_fallback_message);
            } else {
                message = getString(R.string.changelog_fallback_message);
            }
        } catch (Exception e) {
            // The exception is logged and replaced by the fallback text, so the dialog still
            // opens.
            Timber.Forest.e(e, "Failed to format release notes for dialog");
            message = getString(R.string.changelog_fallback_message);
        }

        String finalMessage = message;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.changelog_title);

        builder.setMessage(finalMessage);

        builder.setPositiveButton(R.string.changelog_close, null);
        builder.setNeutralButton(R.string.changelog_view_on_github, new LinkClickListener(2, tagName, this));
        return builder.create();
    }
}
