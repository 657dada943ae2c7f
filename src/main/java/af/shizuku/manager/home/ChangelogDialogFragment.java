package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.app.Dialog;
import android.os.Bundle;

import alert.AlertParams;
import dialog.BaseDialogFragment;
import dialogs.AlertDialogBuilder;
import format.TextFormatter;
import helpers.LinkClickListener;
import text.LineIterator;
import text.StringUtils;
import app.ui.compat.UiUtils;

import java.util.Iterator;

import timber.log.Timber;

/**
 * Dialog fragment displaying the release notes.
 */
public final class ChangelogDialogFragment extends BaseDialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing "notes" argument leaves notes null and falls through to the fallback message,
        // while a missing tag name becomes "" so the GitHub button's listener never receives null.
        String notes = arguments != null ? arguments.getString("notes") : null;
        String tagName = arguments != null ? arguments.getString("tag_name") : "";
        if (tagName == null) tagName = "";
        String message;
        try {
            if (notes != null) {
                // Strip out the release history section for the dialog
                String cleanNotes = notes;
                // Everything from the recent releases heading onward is dropped, so the dialog
                // shows only the current notes. If the heading is absent, the whole text is kept.
                int historyIndex = StringUtils.indexOf(notes, "## 📦 Recent Releases", 0, false, 6);
                if (historyIndex != -1) {
                    cleanNotes = notes.substring(0, historyIndex);
                }

                String trimmed = StringUtils.trim(cleanNotes).toString();
                TextFormatter formatter = new TextFormatter(3);
                StringBuilder sb = new StringBuilder();
                sb.append("");
                int processed = 0;
                Iterator iterator = new LineIterator(trimmed);
                while (iterator.hasNext()) {
                    Object line = iterator.next();
                    // The separator goes only between lines, never before the first one.
                    if (++processed > 1) {
                        sb.append("\n");
                    }
                    UiUtils.appendElement(sb, line, formatter);
                }
                sb.append("");
                message = StringUtils.trim(sb.toString()).toString();
                // Notes that are blank after formatting and trimming show the fallback message
                // instead of an empty dialog.
                if (message != null) {
                    if (StringUtils.isBlank(message)) message = null;
                }
                if (message == null) message = getString(R.string.changelog_fallback_message);
            } else {
                message = getString(R.string.changelog_fallback_message);
            }
        } catch (Exception e) {
            // Any failure while formatting still yields a dialog with the fallback message rather
            // than aborting dialog creation.
            Timber.a.m(e, "Failed to format release notes for dialog");
            message = getString(R.string.changelog_fallback_message);
        }

        String finalMessage = message;
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        builder.setTitle(R.string.changelog_title);

        ((AlertParams) builder.params).message = finalMessage;

        builder.setPositiveButton(R.string.changelog_close, null);
        builder.setNeutralButton(R.string.changelog_view_on_github, new LinkClickListener(2, tagName, this));
        return builder.create();
    }
}
