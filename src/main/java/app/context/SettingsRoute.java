package app.context;

import af.shizuku.manager.R;
import af.shizuku.manager.ShizukuApplication;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.json.Json;

import timber.log.Timber;

/** What the app knows about other apps (description, enhancements), by package name. */
public final class SettingsRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();

    /** Filled by load() from the app database; empty until then. */
    public static final Map<String, AppMetadata> known = new ConcurrentHashMap<>();

    private SettingsRoute() {}

    /** The metadata of the package, or null when none is known. */
    public static AppMetadata find(String packageName) {
        return known.get(packageName);
    }

    /**
     * Reads the app database that the update keeps (app_database.json in the app's files, as
     * RemoteDbAppsSerializer decodes it) into known, at the app's start and after each update; root_support names a RootSupportLevel.
     */
    public static void load(Context context) {
        // known is what the kept database says: an app that it no longer lists loses its metadata
        known.clear();
        File file = new File(context.getFilesDir(), "app_database.json");
        if (!file.exists()) {
            return;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            RemoteDbApps db = (RemoteDbApps) Json.Default.decodeFromString(RemoteDbAppsSerializer.INSTANCE, text);
            for (Map.Entry<String, RemoteAppMetadata> entry : db.apps.entrySet()) {
                RemoteAppMetadata app = entry.getValue();
                RootSupportLevel level = null;
                for (RootSupportLevel value : RootSupportLevel.values()) {
                    if (value.name().equals(app.rootSupport.toUpperCase(Locale.ROOT))) {
                        level = value;
                    }
                }
                // 1|2|4|16|32: every element but suPathSettingNav was read
                known.put(entry.getKey(), new AppMetadata(55, app.description, app.enhancements, app.verified,
                        null, level, app.shizukuAware));
            }
        } catch (Exception e) {
            Timber.Forest.w(e, "app database unreadable");
        }
    }

    /** Known root apps by category: the known apps with a root support level, under one header. */
    public static Map<String, List<String>> groups() {
        List<String> packages = new ArrayList<>();
        for (Map.Entry<String, AppMetadata> entry : new TreeMap<>(known).entrySet()) {
            if (entry.getValue().rootSupportLevel != null) {
                packages.add(entry.getKey());
            }
        }
        Map<String, List<String>> groups = new LinkedHashMap<>();
        if (!packages.isEmpty()) {
            groups.put(ShizukuApplication.appContext.getString(R.string.su_bridge_suggested_apps), packages);
        }
        return groups;
    }
}
