/*
 * Binds one of two home screen cards, chosen by the constructor and kept in mode. The status card
 * reads a ServiceStatus item, the shell service state and preferences, then sets the indicator
 * color and pulse, which chips and buttons are visible, the theme-derived card and text colors,
 * the icon, and the HTML title and summary. The conflict card fills fixed warning text, shows an
 * error-colored icon and wires its single button.
 */
package af.shizuku.manager.home;

import af.shizuku.manager.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.HomeItemContainerBinding;

import app.binding.HomeStartBinding;

import cards.LongPressPageBinding;

import androidx.core.text.HtmlCompat;

import model.ServiceStatus;

import app.shizuku.api.ShizukuPermissions;

import ui.recycler.ItemViewHolder;

import dhizuku.AppPreferences;

import app.shizuku.support.IconHelper;
import app.shizuku.support.ScaleTouchListener;
import app.shizuku.support.ServiceState;
import app.shizuku.support.ShellResults;

import com.google.android.material.color.MaterialColors;

import androidx.dynamicanimation.animation.SpringAnimation;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class HomeCardHolder extends ItemViewHolder {
    public static final int ZERO = 0;
    public static final HolderCreator cache = new HolderCreator(4);
    /**
     * This is 0 for the status card and 1 for the conflict card. onBind treats every value other
     * than 0 as the conflict card.
     */
    public final int mode;
    public final Object binding;
    /**
     * Holds the MaterialCardView in mode 0 but the coroutine scope in mode 1. It is therefore cast
     * to MaterialCardView only in the mode 0 branch of onBind.
     */
    public final Object cardView;

    /**
     * Conflict card constructor. The item view is the container's host card, button1 clicks go to
     * HomeClickListener2 in mode 4, and button2 is hidden. text1 gets LinkMovementMethod so links
     * inside it respond to taps.
     */
    public HomeCardHolder(HomeStartBinding homeStartBinding, HomeItemContainerBinding listAdapterHelper, kotlinx.coroutines.CoroutineScope coroutineScope) {
        super((MaterialCardView) listAdapterHelper.host);
        this.mode = 1;
        this.binding = homeStartBinding;
        this.cardView = coroutineScope;
        HomeClickListener2 homeClickListener2 = new HomeClickListener2(4, this);
        homeStartBinding.button1.setOnClickListener(homeClickListener2);
        homeStartBinding.button2.setVisibility(View.GONE);
        homeStartBinding.text1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Status card constructor. A touch scales the card to 0.97 on both axes through
     * ScaleTouchListener, using two SpringAnimation objects built with the same values, each
     * resting at scale 1.
     */
    public HomeCardHolder(LongPressPageBinding longPressPageBinding, MaterialCardView materialCardView) {
        super(materialCardView);
        this.mode = 0;
        this.binding = longPressPageBinding;
        this.cardView = materialCardView;
        SpringAnimation scaleX = new SpringAnimation(materialCardView, SpringAnimation.SCALE_X, 1.0f);
        // A damping ratio of 0.5 is below 1, so after release the card overshoots scale 1 and
        // settles with a small bounce.
        scaleX.getSpring().setStiffness(200.0f);
        scaleX.getSpring().setDampingRatio(0.5f);
        SpringAnimation scaleY = new SpringAnimation(materialCardView, SpringAnimation.SCALE_Y, 1.0f);
        scaleY.getSpring().setStiffness(200.0f);
        scaleY.getSpring().setDampingRatio(0.5f);
        materialCardView.setOnTouchListener(new ScaleTouchListener(scaleX, scaleY, 0.97f));
    }

    // Resolves a theme color attribute, then a fallback attribute, then the default color.
    public static final int resolveColor(Context context, TypedValue typedValue, int attr, int fallbackAttr, int defaultColor) {
        context.getTheme().resolveAttribute(attr, typedValue, true);
        // A type of 0 means the attribute did not resolve. A resolved value of 0 is also treated
        // as missing, so a theme color of fully transparent black falls through to fallbackAttr
        // and then to defaultColor.
        if (typedValue.type != 0 && typedValue.data != 0) {
            return typedValue.data;
        }
        // The same TypedValue is reused, so this lookup overwrites the first one's result.
        context.getTheme().resolveAttribute(fallbackAttr, typedValue, true);
        return typedValue.type != 0 && typedValue.data != 0 ? typedValue.data : defaultColor;
    }

    @Override
    public final void onBind() {
        switch (this.mode) {
            default: {
                HomeStartBinding startBinding = (HomeStartBinding) this.binding;
                startBinding.button1.setEnabled(true);
                startBinding.button1.setText("Fix Conflict");
                startBinding.title.setText("Incompatible Server Detected");
                startBinding.text1.setText("The original Shizuku server is running in the background. It is incompatible with Shizuku+ and blocks it from starting.");
                ImageView icon = startBinding.icon;
                icon.setImageResource(R.drawable.ic_warning_24);
                Context context = icon.getContext();
                // The error container colors come from the icon's theme. applyShapeColor gets the
                // container color first here, which is the reverse of the status card's order.
                int containerColor = MaterialColors.getColor(icon, R.attr.colorErrorContainer);
                int onContainerColor = MaterialColors.getColor(icon, R.attr.colorOnErrorContainer);
                IconHelper.applyShapeColor(icon, containerColor, onContainerColor);
                return;
            }
            case 0: {
                ServiceState starting = ServiceState.STARTING;
                View itemView = this.itemView;
                Context context = itemView.getContext();
                // The bound item must be a ServiceStatus, or this cast throws.
                ServiceStatus status = (ServiceStatus) this.item;
                boolean running = status.running;
                // The shell state matters only when the service is not running. It then chooses
                // between the starting and error colors and decides whether the indicator pulses.
                ServiceState state = ShellResults.getState();
                LongPressPageBinding pageBinding = (LongPressPageBinding) this.binding;
                View statusIndicator = (View) pageBinding.statusIndicator;
                ImageView icon = (ImageView) pageBinding.icon;
                TextView title = (TextView) pageBinding.title;
                View sentryButton = (MaterialButton) pageBinding.sentryButton;
                TextView summary = (TextView) pageBinding.summary;
                Chip systemHubChip = (Chip) pageBinding.systemHubChip;
                Chip activityLogChip = (Chip) pageBinding.activityLogChip;
                // A running service gets the ok color. A service that is not running but STARTING
                // gets the starting color, and any other state gets the error color.
                statusIndicator.setBackgroundTintList(ColorStateList.valueOf(running ? context.getColor(R.color.status_ok)
                        : state == starting ? context.getColor(R.color.status_starting)
                        : context.getColor(R.color.status_error)));
                if (running || state == starting) {
                    Animation animation = new AlphaAnimation(0.4f, 1.0f);
                    // A running service pulses slowly, at 1500 ms per fade, and a starting one
                    // pulses faster, at 600 ms.
                    animation.setDuration(running ? 1500L : 600L);
                    // Repeat mode 2 is Animation.REVERSE and a count of -1 is Animation.INFINITE,
                    // so the alpha fades from 0.4 to 1 and back until it is cleared.
                    animation.setRepeatMode(2);
                    animation.setRepeatCount(-1);
                    animation.setInterpolator(new AccelerateDecelerateInterpolator());
                    statusIndicator.startAnimation(animation);
                } else {
                    // Stops any pulse left on this indicator by an earlier bind in which the
                    // service was running or starting.
                    statusIndicator.clearAnimation();
                }
                SharedPreferences preferences = AppPreferences.preferences;
                // The sentry button is shown (0, View.VISIBLE) only when sentry_limit_reached is
                // true, and is hidden (8, View.GONE) otherwise.
                sentryButton.setVisibility(preferences.getBoolean("sentry_limit_reached", false) ? 0 : 8);
                sentryButton.setOnClickListener(new HomeClickListener(context, 1));
                if (Build.VERSION.SDK_INT >= 26) {
                    itemView.setOnHoverListener(new HoverScaleListener());
                }
                int activityLogVisibility;
                // The activity log chip is hidden when the service is not running. When it is
                // running, the chip shows unless the preferences exist and show_activity_log_home
                // is false, so a missing key counts as shown.
                if (!running) {
                    activityLogVisibility = 8;
                } else {
                    SharedPreferences appPreferences = AppPreferences.preferences;
                    activityLogVisibility = appPreferences != null && !appPreferences.getBoolean("show_activity_log_home", true) ? 8 : 0;
                }
                activityLogChip.setVisibility(activityLogVisibility);
                activityLogChip.setOnClickListener(new HomeActionClickListener(2, context, this));
                systemHubChip.setVisibility(running ? View.VISIBLE : View.GONE);
                systemHubChip.setOnClickListener(new HomeClickListener(context, 2));
                TypedValue typedValue = new TypedValue();
                // A running service uses the primary container pair and a stopped one the tertiary
                // pair. Each color falls back to a surface attribute and then to a fixed color,
                // and only the background default differs by running state.
                int containerAttr = running ? R.attr.colorPrimaryContainer : R.attr.colorTertiaryContainer;
                int onContainerAttr = running ? R.attr.colorOnPrimaryContainer : R.attr.colorOnTertiaryContainer;
                int containerColor = HomeCardHolder.resolveColor(context, typedValue, containerAttr, R.attr.colorSurfaceContainerHigh, running ? -1512714 : -1509911);
                int onContainerColor = HomeCardHolder.resolveColor(context, typedValue, onContainerAttr, R.attr.colorOnSurface, -15066082);
                ColorStateList list = ColorStateList.valueOf(containerColor);
                ((MaterialCardView) this.cardView).setCardBackgroundColor(list);
                title.setTextColor(onContainerColor);
                summary.setTextColor(onContainerColor);
                activityLogChip.setTextColor(onContainerColor);
                systemHubChip.setTextColor(onContainerColor);
                // The icon takes the text color as its first color and the card background as its
                // second, which inverts the card's pairing.
                IconHelper.applyShapeColor(icon, onContainerColor, containerColor);
                boolean root = status.uid == 0;
                int version = status.version;
                int minorVersion = status.minorVersion;
                if (running) {
                    icon.setImageDrawable(context.getDrawable(R.drawable.ic_server_ok_24));
                } else {
                    icon.setImageDrawable(context.getDrawable(R.drawable.ic_server_error_24));
                }
                String user = context.getString(root ? R.string.home_status_service_user_root
                        : R.string.home_status_service_user_adb);
                String titleText = running
                        ? context.getString(R.string.home_status_service_is_running,
                        context.getString(R.string.app_name))
                        : context.getString(R.string.home_status_service_not_running,
                        context.getString(R.string.app_name));
                String summaryText;
                if (running) {
                    // A negative minor version means none is known, and the version name then
                    // shows only the major number.
                    boolean hasMinorVersion = minorVersion >= 0;
                    String versionName;
                    if (hasMinorVersion) {
                        versionName = version + "." + minorVersion;
                    } else {
                        versionName = String.valueOf(version);
                    }
                    IBinder binder = ShizukuPermissions.binder;
                    // The plain version text is used only for version 13 with no minor or minor 6,
                    // and anything else gets the update text naming 13.6. For example, 13 with
                    // minor 4 gives 13.4 and the update text, while 13 with minor -1 gives 13 and
                    // the plain text.
                    summaryText = version == 13 && (!hasMinorVersion || minorVersion == 6)
                            ? context.getString(R.string.home_status_service_version, user, versionName)
                            : context.getString(R.string.home_status_service_version_update, user, versionName, "13.6");
                } else {
                    summaryText = context.getString(R.string.home_status_service_not_running_summary,
                            context.getString(R.string.app_name));
                }
                title.setText(HtmlCompat.fromHtml(titleText, 6));
                summary.setText(HtmlCompat.fromHtml(summaryText, 6));
                // The summary is hidden when the parsed HTML leaves no text.
                summary.setVisibility(TextUtils.isEmpty(summary.getText()) ? 8 : 0);
                return;
            }
        }
    }
}
