package app.snippets;

import af.shizuku.manager.R;
import af.shizuku.manager.settings.ShizukuPlusSettingsFragment;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.shizuku.compat.CompatUtils;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Menu callbacks for two screens. Kind 0 serves the scripting screen; any other kind serves the
 * Shizuku Plus settings screen, and the owner must then be that settings fragment.
 */
public final class ScriptMenuProvider implements MenuProvider {
    public final int kind;
    public final Fragment owner;

    public ScriptMenuProvider(int i, Fragment aboutFragment) {
        this.kind = i;
        this.owner = aboutFragment;
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        switch (this.kind) {
            case 0:
                inflater.inflate(R.menu.menu_scripting, menu);
                return;
            default:
                Fragment aboutFragment = (ShizukuPlusSettingsFragment) this.owner;
                // Skipped while the fragment is not added. Clearing first leaves only this
                // screen's items in the menu.
                if (aboutFragment.isAdded()) {
                    menu.clear();
                    inflater.inflate(R.menu.plus_settings_menu, menu);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                boolean handled = true;
                if (menuItem.getItemId() == R.id.action_add_snippet) {
                    ((ScriptingFragment) this.owner).showEditDialog(null);
                } else {
                    handled = false;
                }
                // Only the add item is consumed; all other items fall through to other handlers.
                return handled;
            default:
                Fragment settingsFragment = (ShizukuPlusSettingsFragment) this.owner;
                boolean helpHandled = false;
                if (settingsFragment.isAdded()) {
                    if (menuItem.getItemId() != R.id.action_plus_help) {
                        return false;
                    }
                    Context context = settingsFragment.getContext();
                    if (context != null) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                        builder.setTitle(R.string.settings_shizuku_plus_features);
                        builder.setMessage(CompatUtils.toSpannedText(7, settingsFragment.getString(R.string.help_general_plus_summary)));
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.show();
                    }
                    // The help item counts as handled even when no context is left to show the
                    // dialog.
                    helpHandled = true;
                }
                return helpHandled;
        }
    }
}
