package app.context;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Objects;

/** One entry of the activity log: when, which app (label and package) and what was done. */
@Entity(tableName = "activity_log", primaryKeys = {"timestamp", "packageName"})
public final class ActivityLogRecord {
    public final long timestamp;
    @NonNull
    public final String appName;
    @NonNull
    public final String packageName;
    @NonNull
    public final String action;

    public ActivityLogRecord(long timestamp, @NonNull String appName, @NonNull String packageName, @NonNull String action) {
        this.timestamp = timestamp;
        this.appName = appName;
        this.packageName = packageName;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActivityLogRecord)) return false;
        ActivityLogRecord that = (ActivityLogRecord) other;
        return timestamp == that.timestamp && appName.equals(that.appName)
                && packageName.equals(that.packageName) && action.equals(that.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, appName, packageName, action);
    }
}
