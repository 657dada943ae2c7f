/*
 * One object acts as click listener, summary provider, change listener and SQLite helper factory,
 * with all roles sharing the stored context. kind only affects onPreferenceClick, which picks the
 * page opened in a custom tab. The change listener starts or stops AdbProxyService, the summary
 * provider shows a port text, and create builds a FrameworkSQLiteOpenHelper.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.service.AdbProxyService;

import app.ui.compat.UiUtils;

import android.content.Context;
import android.content.Intent;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class SettingsPreferenceListener implements Preference.OnPreferenceClickListener, Preference.SummaryProvider, Preference.OnPreferenceChangeListener, SupportSQLiteOpenHelper.Factory {
    public final int kind;
    public final Context context;

    public SettingsPreferenceListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Non-Boolean values skip the service call, but true is still returned, so the framework
        // stores the new value either way.
        if (newValue instanceof Boolean) {
            Context context = this.context;
            Intent serviceIntent = new Intent(context, AdbProxyService.class);
            if ((boolean) newValue) {
                context.startService(serviceIntent);
            } else {
                context.stopService(serviceIntent);
            }
        }
        return true;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        String name = (String) configuration.name;
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        // A null or empty name such as "" reaches the exception. Any non-empty name builds the
        // helper with both boolean options set to true.
        if (name != null && name.length() != 0) {
            return new FrameworkSQLiteOpenHelper(
                    this.context,
                    name,
                    callback,
                    true,
                    true
            );
        }
        throw new IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory.");
    }

    @Override
    public boolean onPreferenceClick(Preference pref) {
        int kind = this.kind;
        // Kind 0 opens a fixed address, 1 the help_url string, and any other kind the
        // translation_url string. Returning true marks the click as handled.
        switch (kind) {
            case 0:
                UiUtils.openCustomTab(this.context, "https://code.example/dev/ShizukuPlus");
                break;
            case 1: {
                int helpUrlStringId = R.string.help_url;
                int urlStringId = helpUrlStringId;
                String helpUrl = this.context.getString(urlStringId);
                UiUtils.openCustomTab(this.context, helpUrl);
                break;
            }
            default: {
                int translationUrlStringId = R.string.translation_url;
                int urlStringId = translationUrlStringId;
                String helpUrl = this.context.getString(urlStringId);
                UiUtils.openCustomTab(this.context, helpUrl);
                break;
            }
        }
        return true;
    }

    @Override
    public CharSequence provideSummary(Preference p) {
        // The cast means this provider may only be set on an EditTextPreference; any other
        // preference type throws ClassCastException.
        EditTextPreference preference = (EditTextPreference) p;
        String text = preference.getText();

        String result;
        // For example, text "5555" is shown as is, while null or "" falls back to
        // settings_tcp_port_default.
        if (text != null && text.length() != 0) {
            result = text;
        } else {
            int defaultSummaryId = R.string.settings_tcp_port_default;
            result = this.context.getString(defaultSummaryId);
        }
        return result;
    }
}
