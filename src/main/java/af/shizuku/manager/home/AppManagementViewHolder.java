package af.shizuku.manager.home;

import af.shizuku.manager.R;
import af.shizuku.manager.management.ApplicationManagementActivity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import kotlin.Pair;
import app.snippets.PreferenceHandler;
import app.ui.bridge.ResourceHolder;
import nav.MathUtils;
import ui.recycler.ItemViewHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import model.ServiceStatus;
import app.shizuku.support.IconHelper;
import app.shizuku.support.ScaleTouchListener;

/**
 * Home card that opens app management. It is clickable only while the service runs and shows the
 * authorized app count.
 */
public final class AppManagementViewHolder extends ItemViewHolder
        implements View.OnClickListener {

    public static final HolderCreator FACTORY =
            new HolderCreator(3);

    public final ResourceHolder holder;
    public final Drawable icon;

    public AppManagementViewHolder(ResourceHolder holder, MaterialCardView view) {
        super(view);
        this.holder = holder;

        view.setOnClickListener(this);

        // Both axes use identical spring settings, so the card scales evenly in X and Y on touch.
        SpringAnimation scaleX = new SpringAnimation(view, SpringAnimation.SCALE_X, 1.0F);
        scaleX.getSpring().setStiffness(200.0F);
        scaleX.getSpring().setDampingRatio(0.5F);
        SpringAnimation scaleY = new SpringAnimation(view, SpringAnimation.SCALE_Y, 1.0F);
        scaleY.getSpring().setStiffness(200.0F);
        scaleY.getSpring().setDampingRatio(0.5F);

        view.setOnTouchListener(new ScaleTouchListener(scaleX, scaleY, 0.97f));
        // The icon drawable is captured once here and reapplied on every bind.
        icon = ((ImageView) holder.primary).getDrawable();
    }

    @Override
    public final void onClick(View view) {
        // The view's context may be a wrapper, so the ContextWrapper chain is unwrapped until an
        // Activity is found. If the chain ends without one, the problem is reported and nothing
        // opens.
        Context context = view.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    PreferenceHandler.reportMissingActivity(view.getContext());
                    return;
                }
                context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
            }
        }

        Intent intent = new Intent(activity, ApplicationManagementActivity.class);
        // The icon view is passed as the shared element of the transition under
        // "icon_manage_apps".
        MathUtils.startActivityWithTransition(activity,
                intent,
                (ImageView) holder.primary,
                "icon_manage_apps");
    }

    @Override
    public final void onBind() {
        View itemView = this.itemView;
        Context context = itemView.getContext();
        ResourceHolder vh = holder;
        ImageView iconView = (ImageView) vh.primary;
        TextView summaryView = (TextView) vh.secondary;
        TextView titleView = (TextView) vh.tertiary;

        IconHelper.applyIcon(iconView, icon, "home_manage_apps");

        // item is a Pair of the service status and the authorized app count.
        ServiceStatus appState = (ServiceStatus) ((Pair<?, ?>) item).getFirst();
        if (appState.running) {
            itemView.setEnabled(true);
            // The count both selects the plural form and fills it in, so 1 and 5 can read
            // differently.
            titleView.setText(context.getResources().getQuantityString(R.plurals.home_app_management_authorized_apps_count,
                    ((Number) ((Pair<?, ?>) item).getSecond()).intValue(),
                    ((Pair<?, ?>) item).getSecond()));
            summaryView.setText(context.getString(R.string.home_app_management_view_authorized_apps));
        } else {
            // A disabled card does not deliver clicks, so the management screen can't be opened
            // while the service is down.
            itemView.setEnabled(false);
            titleView.setText(R.string.home_app_management_title);
            summaryView.setText(context.getString(R.string.home_status_service_not_running, context.getString(R.string.app_name)));
        }
    }
}
