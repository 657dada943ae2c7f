package app.dispatch;

import af.shizuku.manager.management.ApplicationManagementActivity;

import android.view.View;
import android.widget.TextView;

import app.resource.Resource;

/**
 * Work handed to the UI thread. Kind 1 (HomeCallback's app list observer): the apps could not be
 * loaded, so the empty state shows the error in place of the list.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaskRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        ApplicationManagementActivity activity = (ApplicationManagementActivity) target;
        Throwable error = ((Resource) value).error;
        activity.recyclerView.setVisibility(View.GONE);
        activity.emptyState.setVisibility(View.VISIBLE);
        ((TextView) activity.emptyState.binding.description).setText(String.valueOf(error));
    }
}
