package compat;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

/** Typed reads of parcelable extras (API 33 and newer). */
public final class ParcelableExtras {
    private ParcelableExtras() {}

    /** The "applicationInfo" extra, or null when it is missing or of another type. */
    public static ApplicationInfo getApplicationInfo(Intent intent) {
        return intent.getParcelableExtra("applicationInfo", ApplicationInfo.class);
    }
}
