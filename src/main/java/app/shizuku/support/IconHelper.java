/*
 * Styles icons from user preferences and decides whether an exception matches ExceptionFilters.
 * getIconStyle and getIconColorMode turn stored names into small ints, and applyIcon or
 * applyIconsToPreferences hand them to tintIcon. tintIcon either tints an icon flat or stacks it
 * on a colored shape from createShapeDrawable. isIgnoredException walks an exception's cause
 * chain, and notifyActivity posts a one-line notification while activity logging is on.
 */
package app.shizuku.support;

import af.shizuku.manager.R;
import af.shizuku.manager.ShizukuApplication;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.preference.PreferenceGroup;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TonalPalette;
import com.google.android.material.resources.MaterialAttributes;

import enums.IntHasher;
import java.util.Iterator;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import notification.NotificationUtils;
import dhizuku.AppPreferences;

public final class IconHelper {

    // Checks the exception and up to 7 of its causes against the ignored class names and class-name prefixes.
    public static final boolean isIgnoredException(Throwable th) {
        List list = ExceptionFilters.ignoredPrefixes;
        Throwable th2 = th;
        // Capping the walk at 8 throwables makes very long or looping cause chains still end.
        for (int i = 0; th2 != null && i < 8; i++) {
            String name = th2.getClass().getName();
            List list2 = ExceptionFilters.ignoredClassNames;
            boolean z = false;
            // An empty name list matches nothing.
            if (list2 == null || !list2.isEmpty()) {
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    if (name.equals((String) it.next())) {
                        z = true;
                        break;
                    }
                }
            }
            if (z) {
                return true;
            }
            StackTraceElement[] stackTrace = th2.getStackTrace();
            int length = stackTrace.length;
            boolean z2 = false;
            // The prefixes are tested against the class of every stack frame, not the exception's
            // own class. For example, a prefix "foo.bar." matches any exception thrown through a
            // foo.bar class.
            for (int i2 = 0; i2 < length && !z2; i2++) {
                StackTraceElement stackTraceElement = stackTrace[i2];
                List list3 = ExceptionFilters.ignoredPrefixes;
                if (list3 == null || !list3.isEmpty()) {
                    Iterator it2 = list3.iterator();
                    while (it2.hasNext()) {
                        if (stackTraceElement.getClassName().startsWith((String) it2.next())) {
                            z2 = true;
                            break;
                        }
                    }
                }
            }
            if (z2) {
                return true;
            }
            // Nothing matched at this level, so the walk moves to the cause; a null cause ends the
            // loop with false.
            th2 = th2.getCause();
        }
        return false;
    }

    /**
     * Reads both preferences on every call, so a changed setting shows the next time an icon is
     * applied.
     */
    public static final void applyIcon(ImageView imageView, Drawable drawable, String str) {
        int iconStyle = getIconStyle();
        int iconColorMode = getIconColorMode();
        Context context = imageView.getContext();
        // Clearing the background and tint undoes what an earlier applyShapeColor call left on the
        // same view.
        imageView.setBackground(null);
        imageView.setImageTintList(null);
        int padding;
        // Style 3, the value for "twotone", gets no padding. The others get 12 dp truncated to
        // whole pixels, e.g. 36 px at density 3.0, or 15 px at 1.3 (15.6).
        if (iconStyle == 3) {
            padding = 0;
        } else {
            padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        }
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageDrawable(tintIcon(context, drawable, iconStyle, iconColorMode, str));
    }

    /**
     * Puts a preference-chosen shape of color i behind the image, tints the image with i2 and
     * removes padding: the opposite of what applyIcon clears.
     */
    public static final void applyShapeColor(ImageView imageView, int i, int i2) {
        Context context = imageView.getContext();
        imageView.setBackground(createShapeDrawable(context, i));
        imageView.setImageTintList(ColorStateList.valueOf(i2));
        imageView.setPadding(0, 0, 0, 0);
    }

    /**
     * Recurses depth first into nested groups, then tints the group's own icon too, since a
     * PreferenceGroup is also a Preference. i and i2 are the style and color mode for tintIcon,
     * and each preference's key feeds the per-icon hue.
     */
    public static final void applyIconsToPreferences(Context context, PreferenceGroup preferenceGroup, int i, int i2) {
        int size = preferenceGroup.getPreferenceCount();
        for (int i3 = 0; i3 < size; i3++) {
            Preference preference = preferenceGroup.getPreference(i3);
            if (preference instanceof PreferenceGroup) {
                applyIconsToPreferences(context, (PreferenceGroup) preference, i, i2);
            }
            // An icon that is set only by resource id is loaded here so it can be tinted. A
            // preference with neither an icon nor an id stays without an icon.
            // getIcon loads it from the id when only the id is set.
            Drawable drawable = preference.getIcon();
            if (drawable != null) {
                preference.setIcon(tintIcon(context, drawable, i, i2, preference.getKey()));
            }
        }
    }

    /**
     * Maps the stored "icon_style" name to 1 ("standard"), 2 ("outlined") or 3 ("twotone"). An
     * unknown name falls back to 1, e.g. "rounded" gives 1.
     */
    public static final int getIconStyle() {
        String string = AppPreferences.preferences.getString("icon_style", "standard");
        int[] iArrOrdinals = IntHasher.ordinals(3);
        int style = 0;
        for (int i2 : iArrOrdinals) {
            String str;
            switch (i2) {
                case 1:
                    str = "standard";
                    break;
                case 2:
                    str = "outlined";
                    break;
                case 3:
                    str = "twotone";
                    break;
                default:
                    // An ordinal outside 1 to 3 throws a NullPointerException.
                    throw null;
            }
            if (str.equals(string)) {
                style = i2;
                break;
            }
        }
        if (style == 0) {
            return 1;
        }
        return style;
    }

    /**
     * Uses the same scheme for "icon_color_mode": 1 "none", 2 "uniform", 3 "per_icon". An
     * unmatched name falls back to 2, not 1.
     */
    public static final int getIconColorMode() {
        String string = AppPreferences.preferences.getString("icon_color_mode", "uniform");
        int[] iArrOrdinals = IntHasher.ordinals(3);
        int mode = 0;
        for (int i2 : iArrOrdinals) {
            String str;
            switch (i2) {
                case 1:
                    str = "none";
                    break;
                case 2:
                    str = "uniform";
                    break;
                case 3:
                    str = "per_icon";
                    break;
                default:
                    throw null;
            }
            if (str.equals(string)) {
                mode = i2;
                break;
            }
        }
        if (mode == 0) {
            return 2;
        }
        return mode;
    }

    /**
     * Fills a background shape with color i. With "expressive_shapes" off it is always an oval;
     * otherwise "shape_style" picks the corners, and an unknown or null style gets 8 dp corners,
     * e.g. 16 px at density 2.0.
     */
    public static final GradientDrawable createShapeDrawable(Context context, int i) {
        GradientDrawable gradientDrawable;
        if (!AppPreferences.preferences.getBoolean("expressive_shapes", true)) {
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(1);
            gradientDrawable2.setColor(i);
            return gradientDrawable2;
        }
        String string = AppPreferences.preferences.getString("shape_style", "zen");
        if (string != null) {
            int iHashCode = string.hashCode();
            // Each hash test only picks a branch. equals still confirms the name, and a hash hit
            // with a different name drops to the 8 dp default.
            if (iHashCode != -781498404) {
                if (iHashCode != 120483) {
                    if (iHashCode == 853620882 && string.equals("classic")) {
                        gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(0);
                        // "classic" gets 2 dp corners, the tightest of the rounded options.
                        gradientDrawable.setCornerRadius(2 * context.getResources().getDisplayMetrics().density);
                        gradientDrawable.setColor(i);
                        return gradientDrawable;
                    }
                } else if (string.equals("zen")) {
                    float f = context.getResources().getDisplayMetrics().density;
                    float f2 = 4.0f * f;
                    float f3 = 20.0f * f;
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(0);
                    // Radii come in pairs for top-left, top-right, bottom-right and bottom-left,
                    // so only top-right is 20 dp and the rest 4 dp; at density 2.0 that is 40 px
                    // and 8 px.
                    gradientDrawable.setCornerRadii(new float[]{f2, f2, f3, f3, f2, f2, f2, f2});
                    gradientDrawable.setColor(i);
                    return gradientDrawable;
                }
            } else if (string.equals("squircle")) {
                gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(0);
                gradientDrawable.setCornerRadius(14 * context.getResources().getDisplayMetrics().density);
                gradientDrawable.setColor(i);
                return gradientDrawable;
            }
        }
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        gradientDrawable.setColor(i);
        return gradientDrawable;
    }

    /**
     * Posts "str: str2" as a notification. "enable_activity_log" defaults to true, and null
     * preferences also let the message through.
     */
    public static final void notifyActivity(String str, String str2) {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null || sharedPreferences.getBoolean("enable_activity_log", true)) {
            Context context = ShizukuApplication.context;
            String message = str + ": " + str2;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
            // Every call uses id 9999, so each new message replaces the previous one instead of
            // stacking.
            notificationManager.notify(9999, NotificationUtils.buildNotification(context, message));
        }
    }

    /**
     * i picks the style branch and i2 the color mode, both through IntHasher.ordinalIndex. str is
     * read only in the per-icon color mode.
     */
    public static final Drawable tintIcon(Context context, Drawable drawable, int i, int i2, String str) {
        // mutate gives this drawable its own state, so the tint does not recolor other drawables
        // loaded from the same resource.
        Drawable mutate = drawable.mutate();
        switch (IntHasher.ordinalIndex(i)) {
            // The first two branches only tint the icon and return the same drawable. A theme
            // without the attribute gives color 0, which is transparent.
            case 0:
                mutate.setTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorPrimary, 0)));
                return mutate;
            case 1:
                mutate.setTintList(ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorOnSurfaceVariant, 0)));
                return mutate;
            // The third branch returns a new LayerDrawable: the shape filled with the pair's first
            // color, and the icon tinted with its second color.
            case 2:
                Pair colorPair;
                switch (IntHasher.ordinalIndex(i2)) {
                    // Each color mode yields a background and icon pair: surface-variant tones,
                    // primary-container tones, or tones derived from the icon's key.
                    case 0:
                        colorPair = new Pair(MaterialColors.getColor(context, R.attr.colorSurfaceVariant, 0), MaterialColors.getColor(context, R.attr.colorOnSurfaceVariant, 0));
                        break;
                    case 1:
                        colorPair = new Pair(MaterialColors.getColor(context, R.attr.colorPrimaryContainer, 0), MaterialColors.getColor(context, R.attr.colorOnPrimaryContainer, 0));
                        break;
                    case 2:
                        int iResolveColor2 = MaterialColors.getColor(context, R.attr.colorPrimary, 0);
                        int iHue;
                        // A null or empty key gets step 0. Otherwise the key's hash picks one of
                        // 12 steps of 30 degrees, e.g. step 3 turns the hue 90 degrees.
                        if (str != null && str.length() != 0) {
                            iHue = Math.abs(str.hashCode()) % 12;
                        } else {
                            iHue = 0;
                        }
                        // Rotate the primary hue by a per-icon step, then pull it back toward the primary by at most 15 degrees.
                        Hct hctFromColor = Hct.fromInt(iResolveColor2);
                        int iShifted = Hct.from((iHue * 30.0d + hctFromColor.getHue()) % 360.0d, hctFromColor.getChroma(), hctFromColor.getTone()).toInt();
                        Hct hctFromColor2 = Hct.fromInt(Hct.fromInt(iShifted).toInt());
                        Hct hctPrimary = Hct.fromInt(iResolveColor2);
                        // Takes half the shortest angular distance back to the primary hue, capped
                        // at 15. For example, primary hue 100 and step 3 give about 190, distance
                        // 90, half 45, so 15.
                        double dMin = Math.min((180.0d - Math.abs(Math.abs(hctFromColor2.getHue() - hctPrimary.getHue()) - 180.0d)) * 0.5d, 15.0d);
                        double hue = hctFromColor2.getHue();
                        double d1 = (hctPrimary.getHue() - hue) % 360.0d;
                        // The sign moves the hue toward the primary the short way round: (100 −
                        // 190) mod 360 = 270 is over 180, so −1, giving 190 − 15 = 175.
                        double d5 = (dMin * ((d1 < 0.0d ? d1 + 360.0d : d1) <= 180.0d ? 1.0d : -1.0d) + hue) % 360.0d;
                        int iArgbFromHct = Hct.from(d5 < 0.0d ? d5 + 360.0d : d5, hctFromColor2.getChroma(), hctFromColor2.getTone()).toInt();
                        int iBaseColor = Hct.fromInt(iArgbFromHct).toInt();
                        int i3 = R.attr.isLightTheme;
                        Pair tonePair;
                        // A light theme (the default when isLightTheme is unset) uses tone 90 for
                        // the background and 10 for the icon. A dark theme uses 30 and 90.
                        if (MaterialAttributes.resolveBoolean(context, i3, true)) {
                            TonalPalette.fromInt(iBaseColor).tone(40);
                            TonalPalette.fromInt(iBaseColor).tone(100);
                            int iContainer = TonalPalette.fromInt(iBaseColor).tone(90);
                            int iOnContainer = TonalPalette.fromInt(iBaseColor).tone(10);
                            tonePair = new Pair(iContainer, iOnContainer);
                        } else {
                            TonalPalette.fromInt(iBaseColor).tone(80);
                            TonalPalette.fromInt(iBaseColor).tone(20);
                            int iContainer = TonalPalette.fromInt(iBaseColor).tone(30);
                            int iOnContainer = TonalPalette.fromInt(iBaseColor).tone(90);
                            tonePair = new Pair(iContainer, iOnContainer);
                        }
                        Integer container = (Integer) tonePair.getFirst();
                        Integer onContainer = (Integer) tonePair.getSecond();
                        colorPair = new Pair(container, onContainer);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                int iResolveColor = ((Number) colorPair.getFirst()).intValue();
                int iTonalColor = ((Number) colorPair.getSecond()).intValue();
                GradientDrawable gradientDrawableCreateShapeDrawable = createShapeDrawable(context, iResolveColor);
                mutate.setTintList(ColorStateList.valueOf(iTonalColor));
                Resources resources = context.getResources();
                // The 4 dp inset is truncated to whole pixels, e.g. 10 px at density 2.625.
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawableCreateShapeDrawable, new InsetDrawable(mutate, (int) (4 * resources.getDisplayMetrics().density))});
                return layerDrawable;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
