/*
 * One Function1 type serves many small mappings, picked by the kind number given at construction.
 * Several kinds select a single value from a HomeState. Others strip leading heading marks from a
 * string, rebuild a text field scroller from a saved list, and list activities that handle text
 * processing. The rest advance a service state, format a byte as hex, or return fixed values.
 */
package shizuku;

import af.shizuku.manager.ShizukuApplication;
import af.shizuku.manager.home.HomeActivity;
import af.shizuku.manager.home.HomeState;
import af.shizuku.manager.home.HomeViewModel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.shizuku.support.ServiceState;

import settings.AppSettings;

import timber.log.Timber;

import kotlin.Triple;
import kotlin.Unit;

/**
 * One Function1 whose behaviour is chosen by kind. Each case casts its argument to the type it
 * expects, so a wrong argument type throws ClassCastException. Any kind not listed returns
 * Unit.INSTANCE.
 * Kinds 0, 1, 11-13, 15-20 and 25 (library code) stand in left-out/.
 */
public final class ShizukuStateMapper implements Function1 {
    /**
     * Fixed at construction and read on each invoke to choose the case, so one instance always
     * performs the same mapping.
     */
    public final int kind;

    public ShizukuStateMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 2:
                // Identity mapping: the argument is returned unchanged.
                return state;
            case 3:
                String str = (String) state;
                // Without MULTILINE, ^ matches only the start of the whole string, so "## Title"
                // becomes "Title" while a later "#" is left alone.
                Pattern compile = Pattern.compile("^#+\\s*");
                return compile.matcher(str).replaceAll("");
            case 4:
                HomeState homeState = (HomeState) state;
                int requestCode = HomeActivity.requestCode;
                return homeState.getAdbPort();
            case 5:
                HomeState it = (HomeState) state;
                // The service status is held as a function and is invoked here to get its current
                // value, which is grouped with the granted app count and edit-mode flag.
                Object serviceStatus = it.getServiceStatus().invoke();
                return new Triple(serviceStatus, it.getGrantedAppCount(), it.isEditMode());
            case 6:
                HomeState companionState = (HomeState) state;
                return companionState.getCompanionInstalled();
            case 7:
                HomeState compatHubState = (HomeState) state;
                return compatHubState.getCompatHubInstalled();
            case 8:
                HomeState originalState = (HomeState) state;
                return originalState.isOriginalShizukuRunning();
            case 9:
                HomeState viewModelState = (HomeState) state;
                return HomeViewModel.stateKey(viewModelState);
            case 10:
                HomeState portState = (HomeState) state;
                return portState.getAdbPort();
            case 14:
                return Unit.INSTANCE;
            case 21:
                List savedValues = (List) state;
                // The saved list must hold the offset as a Float at index 0 and a Boolean at index
                // 1, where true selects Vertical; a shorter list or other element types throws.
                Orientation orientation = ((Boolean) savedValues.get(1)).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                return new TextFieldScrollerPosition(orientation, (Float) savedValues.get(0));
            case 22:
                return Unit.INSTANCE;
            case 23:
                Context hostContext = (Context) state;
                // Finds activities that accept the PROCESS_TEXT action on plain text; flag 0
                // applies no extra query filtering.
                List<ResolveInfo> resolveInfoList = hostContext.getPackageManager().queryIntentActivities(
                        new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList compatList = new ArrayList(resolveInfoList.size());
                Iterator iterator = resolveInfoList.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ResolveInfo resolveInfo = (ResolveInfo) item;
                    // Activities from this app's own package are always kept; others are kept only
                    // if exported and either requiring no permission or holding a granted one (0
                    // is PERMISSION_GRANTED).
                    if (!hostContext.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        String permission = activityInfo.permission;
                        if (!activityInfo.exported || (permission != null && hostContext.checkSelfPermission(permission) != 0)) {
                            continue;
                        }
                    }
                    compatList.add(item);
                }
                return compatList;
            case 24:
                return Unit.INSTANCE;
            case 26:
                // The argument is ignored and the result is always TRUE.
                return Boolean.TRUE;
            case 27:
                ServiceState serviceState = (ServiceState) state;
                // Moves the state by ordinal: ordinal 1 becomes CRASHED, ordinal 2 becomes
                // STOPPED, and any other ordinal is returned unchanged.
                switch (serviceState.ordinal()) {
                    case 1:
                        serviceState = ServiceState.CRASHED;
                        break;
                    case 2:
                        try {
                            Context context = ShizukuApplication.appContext;
                            // USB debugging is turned off only if WRITE_SECURE_SETTINGS is granted
                            // and the auto-disable preference, false by default, is set.
                            if (context.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == PackageManager.PERMISSION_GRANTED) {
                                boolean autoDisable = AppSettings.getPreferences().getBoolean("auto_disable_usb_debugging", false);
                                if (autoDisable) {
                                    Settings.Global.putInt(context.getContentResolver(), "adb_enabled", 0);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure is only logged; the state still becomes STOPPED below.
                            Timber.tag("ShizukuStateMachine");
                            Timber.e(e, "Failed to disable USB debugging");
                        }
                        serviceState = ServiceState.STOPPED;
                        break;
                }
                return serviceState;
            case 28:
                // The argument must be a Byte, formatted as two uppercase hex digits: 10 gives
                // "0A" and -1 gives "FF".
                String strFormat = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) state).byteValue())}, 1));
                return strFormat;
            default:
                return Unit.INSTANCE;
        }
    }
}
