package af.shizuku.manager.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.context.ActivityLogRecord;

import java.util.List;

/** The activity log's DAO. */
@Dao
public interface ActivityLogDao {
    @Insert
    void insert(ActivityLogRecord record);

    @Query("SELECT * FROM activity_log ORDER BY timestamp DESC")
    List<ActivityLogRecord> getAll();

    /** Keeps the newest maxEntries rows and deletes the rest. */
    @Query("DELETE FROM activity_log WHERE rowid NOT IN (SELECT rowid FROM activity_log ORDER BY timestamp DESC LIMIT :maxEntries)")
    void deleteExcess(int maxEntries);
}
