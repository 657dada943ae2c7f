/*
 * Binds activity-log records into rows of a RecyclerView list. Rows are created by inflating the
 * item layout and gathering its five child views into a ConfigState binding, which an
 * ActivityLogViewHolder holds. Binding a row fills its text views from the record and starts a
 * placeholder icon load through Coil's singleton loader. It then launches a CoroutineTask on the
 * default dispatcher with the package manager, package name, context and holder. Each holder keeps
 * the last launched Job so that the next bind can cancel it first.
 */
package activitylog;

import app.snippets.ItemDiffCallback;

import app.compose.CoroutineTask;

import af.shizuku.manager.R;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import binding.ConfigState;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.target.ImageViewTarget;

import java.util.Date;

import errors.ErrorLogger;

import app.context.ActivityLogRecord;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class ActivityLogAdapter extends ListAdapter<ActivityLogRecord, RecyclerView.ViewHolder> {

  /**
   * Shared diff callback that the fragment passes to this adapter's constructor; ListAdapter uses
   * it to compare the old and new record lists.
   */
  public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(1);

  public ActivityLogAdapter(DiffUtil.ItemCallback<ActivityLogRecord> asyncDifferConfig) {
    super(asyncDifferConfig);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ActivityLogViewHolder vh = (ActivityLogViewHolder) holder;
    // Reads from getCurrentList, the list last submitted to this ListAdapter, so position must
    // fall within that list.
    ActivityLogRecord record = getCurrentList().get(position);
    LinearLayout root = (LinearLayout) vh.binding.root;
    ImageView icon = (ImageView) vh.binding.icon;
    Context context = root.getContext();
    PackageManager pm = context.getPackageManager();
    String packageName = record.packageName;
    ((TextView) vh.binding.packageName).setText(packageName);
    ((TextView) vh.binding.action).setText(record.action);
    ((TextView) vh.binding.timestamp).setText(ActivityLogViewHolder.TIMESTAMP_FORMAT.format(new Date(record.timestamp)));
    TextView appNameView = (TextView) vh.binding.appName;
    String appName = record.appName;
    // An empty app name falls back to the package name: appName "" with package "com.example.app"
    // shows "com.example.app" in both text views.
    appNameView.setText(appName.length() == 0 ? record.packageName : appName);
    // Clears the package tag stored on the icon view before this bind's loads start.
    icon.setTag(R.id.tag_app_icon_package, null);
    Integer placeholder = R.drawable.ic_system_icon;
    ImageLoader imageLoader = SingletonImageLoader.get(icon.getContext());
    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(icon.getContext());
    // The drawable resource ID is the request's data, so each bind queues the placeholder for the
    // icon and replaces whatever the recycled row showed before.
    requestBuilder.data(placeholder);
    ImageRequest.Defaults defaults = ImageRequest.Defaults.DEFAULT;
    requestBuilder.target(new ImageViewTarget(icon));
    imageLoader.enqueue(requestBuilder.build());
    // Holders are recycled across positions, so the job from this holder's previous bind is
    // cancelled before a new one is stored. Without this, an earlier job could still be running
    // for a record the holder no longer shows.
    Job previousJob = vh.loadJob;
    if (previousJob != null) {
      previousJob.cancel(null);
    }
    // The scope is created fresh on the default dispatcher and is not tied to any lifecycle;
    // loadJob is the only handle kept to the job.
    vh.loadJob = BuildersKt.launch(
      CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
      EmptyCoroutineContext.INSTANCE,
      CoroutineStart.DEFAULT,
      new CoroutineTask(pm, packageName, context, vh, null, 8)
    );
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Object timestampFormat = ActivityLogViewHolder.TIMESTAMP_FORMAT;
    // attachToRoot is false because RecyclerView attaches the row itself.
    View inflaterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_log, parent, false);
    int id = R.id.action;
    // Each lookup runs only if the previous one found its view, and id always holds the ID being
    // looked up, so after a miss it names the first missing view.
    TextView actionView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
    if (actionView != null) {
      id = R.id.app_name;
      TextView appNameView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
      if (appNameView != null) {
        id = R.id.icon;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflaterView, id);
        if (iconView != null) {
          id = R.id.package_name;
          TextView packageNameView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
          if (packageNameView != null) {
            id = R.id.timestamp;
            TextView timestampView = (TextView) ViewBindings.findChildViewById(inflaterView, id);
            if (timestampView != null) {
              LinearLayout root = (LinearLayout) inflaterView;
              ConfigState binding = new ConfigState(root, actionView, appNameView, iconView, packageNameView, timestampView);
              return new ActivityLogViewHolder(binding);
            }
          }
        }
      }
    }
    // Reached when any of the five views is absent; the message carries the resource name of that
    // ID, and the method then returns null.
    ErrorLogger.log("Missing required view with ID: ".concat(inflaterView.getResources().getResourceName(id)));
    return null;
  }
}
