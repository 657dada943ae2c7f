package shizuku;

import af.shizuku.manager.ShizukuApplication;
import af.shizuku.manager.home.HomeActivity;
import af.shizuku.manager.home.HomeState;
import af.shizuku.manager.home.HomeViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import boxing.Boxes;

import breaks.BreakFinder;

import delegates.Delegate;

import elements.ElementDefaults;
import elements.PopupElement;

import functions.Function1;

import input.SurroundingDeleteCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import layout.Orientation;

import maps.MapHolder;

import reflect.PropertyRef;

import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsPropertyRefs;
import semantics.SemanticsReceiver;

import app.shizuku.support.ServiceState;

import settings.AppSettings;

import snapshot.SnapshotGlobals;
import snapshot.SnapshotRecord;

import text.FocusUtil;
import text.ScrollerPosition;
import text.TextBreaks;

import textfield.TextFieldValue;

import textrange.RangeChange;
import textrange.TextRanges;

import timber.log.Timber;

import util.Triple;
import util.Unit;

/**
 * One Function1 whose behaviour is chosen by kind. Each case casts its argument to the type it
 * expects, so a wrong argument type throws ClassCastException. Any kind not listed returns
 * Unit.INSTANCE.
 */
public final class ShizukuStateMapper implements Function1 {
    public final int kind;

    public ShizukuStateMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object state) {
        switch (this.kind) {
            case 0:
                SemanticsReceiver receiver = (SemanticsReceiver) state;
                PropertyRef[] properties = SemanticsPropertyRefs.properties;
                SemanticsKey flagKey = SemanticsKeys.flagKey;
                receiver.set(flagKey, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return new MapHolder((Map) state);
            case 2:
                return state;
            case 3:
                String str = (String) state;
                // This removes a leading run of '#' and the whitespace after it, only at the start
                // of the string. For example, "## Title" becomes "Title".
                Pattern compile = Pattern.compile("^#+\\s*");
                return compile.matcher(str).replaceAll("");
            case 4:
                HomeState homeState = (HomeState) state;
                int requestCode = HomeActivity.requestCode;
                return homeState.getDiscoveredAdbPort();
            case 5:
                HomeState it = (HomeState) state;
                Object serviceStatus = it.getServiceStatus().invoke();
                // The status is obtained by invoking the function that getServiceStatus() returns.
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
                return portState.getDiscoveredAdbPort();
            case 11:
                // Every observer runs while the lock is held. The size is read once before
                // iterating.
                synchronized (SnapshotGlobals.lock) {
                    Object writeObservers = SnapshotGlobals.writeObservers;
                    int size = ((Collection) writeObservers).size();
                    for (int index = 0; index < size; index++) {
                        ((Function1) ((List) writeObservers).get(index)).invoke(state);
                    }
                }
                return Unit.INSTANCE;
            case 12:
                SnapshotRecord snapshotRecord = (SnapshotRecord) state;
                ShizukuStateMapper noOpObserver = SnapshotGlobals.noOpObserver;
                return Unit.INSTANCE;
            case 13:
                RangeChange rangeChange = (RangeChange) state;
                int focusFlags = FocusUtil.defaultFlags;
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                String text = fieldValue.content.text;
                long selection = fieldValue.selection;
                int rangeDefault = TextRanges.defaultValue;
                // The cursor is the low 32 bits of the packed selection. For example,
                // 0x0000000500000007 gives 7.
                int cursor = (int) (selection & 4294967295L);
                int offsetByCodePoints;
                // At offset 0 nothing precedes the cursor, so this case yields -1 and then null.
                if (cursor > 0) {
                    BreakFinder breakFinder = TextBreaks.breakFinder();
                    if (breakFinder == null) {
                        if (cursor > 0) {
                            offsetByCodePoints = Character.offsetByCodePoints(text, cursor, -1);
                        } else {
                            offsetByCodePoints = -1;
                        }
                    } else {
                        // If there is no break finder, or it finds no break, this falls back to
                        // one code point back. For example, with a surrogate pair ending at offset
                        // 5 the result is 3, and two chars are deleted.
                        offsetByCodePoints = breakFinder.precedingBreak(cursor - 1, text);
                        if (offsetByCodePoints < 0) {
                            if (cursor > 0) {
                                offsetByCodePoints = Character.offsetByCodePoints(text, cursor, -1);
                            } else {
                                offsetByCodePoints = -1;
                            }
                        }
                    }
                } else {
                    offsetByCodePoints = -1;
                }
                if (offsetByCodePoints == -1) {
                    return null;
                }
                // This deletes (cursor - break) chars before the cursor and none after it.
                return new SurroundingDeleteCommand(((int) (fieldValue.selection & 4294967295L)) - offsetByCodePoints, 0);
            }
            case 16: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                String text = fieldValue.content.text;
                long selection = fieldValue.selection;
                int rangeDefault = TextRanges.defaultValue;
                int followingOffset = TextBreaks.followingBreak((int) (selection & 4294967295L), text);
                // -1 means no break follows the cursor, so no delete command is built.
                if (followingOffset == -1) {
                    return null;
                }
                return new SurroundingDeleteCommand(0, followingOffset - ((int) (fieldValue.selection & 4294967295L)));
            }
            case 17: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByLines = fieldValue.previousLineOffset();
                // A null offset means there is no previous line, so no command is built. The same
                // applies to the next-line and page cases below.
                if (offsetByLines == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(((int) (fieldValue.selection & 4294967295L)) - offsetByLines.intValue(), 0);
            }
            case 18: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByLines = fieldValue.nextLineOffset();
                if (offsetByLines == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(0, offsetByLines.intValue() - ((int) (fieldValue.selection & 4294967295L)));
            }
            case 19: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByPages = fieldValue.previousPageOffset();
                if (offsetByPages == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(((int) (fieldValue.selection & 4294967295L)) - offsetByPages.intValue(), 0);
            }
            case 20: {
                TextFieldValue fieldValue = (TextFieldValue) state;
                Number offsetByPages = fieldValue.nextPageOffset();
                if (offsetByPages == null) {
                    return null;
                }
                int rangeDefault = TextRanges.defaultValue;
                return new SurroundingDeleteCommand(0, offsetByPages.intValue() - ((int) (fieldValue.selection & 4294967295L)));
            }
            case 21:
                List savedValues = (List) state;
                // The saved list must hold the scroll offset as a Float at index 0 and the
                // vertical flag at index 1.
                Orientation orientation = ((Boolean) savedValues.get(1)).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                return new ScrollerPosition(orientation, (Float) savedValues.get(0));
            case 22:
                return Unit.INSTANCE;
            case 23:
                Context hostContext = (Context) state;
                // Lists the activities that accept PROCESS_TEXT for plain text. Entries from this
                // app's own package are always kept. Other entries are kept only if they are
                // exported and either require no permission or one this app holds (0 is
                // PERMISSION_GRANTED).
                List<ResolveInfo> resolveInfoList = hostContext.getPackageManager().queryIntentActivities(
                        new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList compatList = new ArrayList(resolveInfoList.size());
                Iterator iterator = resolveInfoList.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ResolveInfo resolveInfo = (ResolveInfo) item;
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
            case 25:
                PopupElement element = (PopupElement) state;
                Delegate delegate = ElementDefaults.delegate;
                return Boxes.box(element.value);
            case 26:
                return Boolean.TRUE;
            case 27:
                ServiceState serviceState = (ServiceState) state;
                // The mapping uses ordinals, so reordering the ServiceState constants changes the
                // result. Ordinal 1 becomes CRASHED and ordinal 2 becomes STOPPED. Any other state
                // is returned unchanged.
                switch (serviceState.ordinal()) {
                    case 1:
                        serviceState = ServiceState.CRASHED;
                        break;
                    case 2:
                        try {
                            Context context = ShizukuApplication.appContext;
                            // adb_enabled is written only when the secure-settings permission is
                            // granted and the preference is on; the preference defaults to false.
                            if (context.checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS") == 0) {
                                boolean autoDisable = AppSettings.preferences.getBoolean("auto_disable_usb_debugging", false);
                                if (autoDisable) {
                                    Settings.Global.putInt(context.getContentResolver(), "adb_enabled", 0);
                                }
                            }
                        } catch (Exception e) {
                            Timber.Forest forest = Timber.Forest;
                            forest.tag("ShizukuStateMachine");
                            forest.e(e, "Failed to disable USB debugging");
                        }
                        serviceState = ServiceState.STOPPED;
                        break;
                }
                return serviceState;
            case 28:
                // Formats the byte as two uppercase hex digits, for example 10 as "0A" and (byte)
                // -1 as "FF".
                String strFormat = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(((Byte) state).byteValue())}, 1));
                return strFormat;
            default:
                return Unit.INSTANCE;
        }
    }
}
