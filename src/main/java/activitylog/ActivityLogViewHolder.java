/*
 * Row holder for the activity log list, keeping the inflated binding, the job of the latest bind
 * and a shared timestamp formatter.
 */
package activitylog;

import android.widget.LinearLayout;

import binding.ConfigState;

import java.text.DateFormat;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;

public final class ActivityLogViewHolder extends RecyclerView.ViewHolder {

  /**
   * Built once at class load with the default locale at that moment.
   */
  public static final DateFormat TIMESTAMP_FORMAT = DateFormat.getDateTimeInstance(
    DateFormat.MEDIUM,
    DateFormat.MEDIUM,
    Locale.getDefault());

  public final ConfigState binding;
  public Job loadJob;

  public ActivityLogViewHolder(ConfigState configState) {
    super((LinearLayout) configState.root);
    binding = configState;
  }
}
