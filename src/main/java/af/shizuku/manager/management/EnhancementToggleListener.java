/*
 * Handles ticks in a multi-choice dialog of enhancements for the holder's package. It saves each
 * tick as a boolean preference and logs the change. The click index i must line up with the order
 * of the items list passed in, since it picks the enhancement key from that list.
 */
package af.shizuku.manager.management;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.context.ActivityLogger;
import app.context.AppEnhancement;
import app.shizuku.support.AppIconCache;
import dhizuku.AppPreferences;

import java.util.List;

public final class EnhancementToggleListener implements DialogInterface.OnMultiChoiceClickListener {
    public final AppItemHolder owner;
    public final List items;
    public final Context context;

    public EnhancementToggleListener(AppItemHolder appItemHolder, List list, Context context) {
        this.owner = appItemHolder;
        this.items = list;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        String pkg = ((PackageInfo) this.owner.item).packageName;
        List availableEnhancements = this.items;
        String key = ((AppEnhancement) availableEnhancements.get(i)).key;
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences != null) {
            // The key joins package and enhancement key, e.g. package com.example.app with key
            // dark gives enh_com.example.app_dark. When preferences is null, nothing is saved but
            // the toggle is still logged below.
            sharedPreferences.edit().putBoolean("enh_" + pkg + "_" + key, z).apply();
        }
        PackageInfo packageInfo = (PackageInfo) this.owner.item;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        // Falls back to the package name as the log label when the package has no ApplicationInfo.
        String label = applicationInfo != null ? AppIconCache.getAppLabel(this.context, applicationInfo) : packageInfo.packageName;
        ActivityLogger activityLogger = ActivityLogger.INSTANCE;
        ActivityLogger.log(label, ((PackageInfo) this.owner.item).packageName, "Toggle Enhancement: " + ((AppEnhancement) availableEnhancements.get(i)).key + " -> " + z);
    }
}
