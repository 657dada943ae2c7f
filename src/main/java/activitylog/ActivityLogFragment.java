/*
 * Shows the activity log as a list with an empty-state panel. onCreateView inflates a
 * ResourceHolder binding: primary is the returned root, secondary the empty-state view and
 * tertiary the RecyclerView. It sets the empty state's icon and texts and hides its button,
 * attaches the adapter, and launches a BackgroundTaskJob in the view lifecycle scope, handing it
 * this fragment and the binding.
 */
package activitylog;

import af.shizuku.core.ui.EmptyStateView;
import af.shizuku.manager.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.service.monitor.ShizukuCrashReporter;

import app.ui.bridge.ResourceHolder;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityLogFragment extends Fragment {
  /**
   * Created once per fragment instance, so it outlives view recreation; each new view attaches
   * this same adapter.
   */
  public final ActivityLogAdapter adapter = new ActivityLogAdapter(ActivityLogAdapter.DIFF_CALLBACK);
  public EmptyStateView emptyStateView;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ResourceHolder binding = ResourceHolder.inflate(inflater, container);
    RecyclerView listView = (RecyclerView) binding.tertiary;
    emptyStateView = (EmptyStateView) binding.secondary;
    ((ImageView) emptyStateView.binding.icon).setImageResource(R.drawable.ic_history_24);
    ((TextView) emptyStateView.binding.title).setText(getString(R.string.empty_state_title_activity_log_empty));
    ((TextView) emptyStateView.binding.description).setText(getString(R.string.empty_state_description_activity_log_empty));
    ((MaterialButton) emptyStateView.binding.action).setVisibility(View.GONE);
    ShizukuCrashReporter insetsListener = new ShizukuCrashReporter(25);
    ViewCompat.setOnApplyWindowInsetsListener(
      listView,
      insetsListener
    );
    listView.setAdapter(adapter);
    // The view lifecycle scope cancels the job when the view is destroyed, so the job does not
    // outlive the views in the binding it was given.
    BuildersKt.launch(
      LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
      EmptyCoroutineContext.INSTANCE,
      CoroutineStart.DEFAULT,
      new BackgroundTaskJob(this, binding, 1)
    );
    return (LinearLayout) binding.primary;
  }
}
