package af.shizuku.manager.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.context.ActivityLogRecord;

/** The app's Room database: the script snippets and the activity log. */
@Database(entities = {ScriptSnippetRoom.class, ActivityLogRecord.class}, version = 1, exportSchema = false)
public abstract class ScriptSnippetDatabase extends RoomDatabase {
    public abstract ScriptSnippetDao snippetDao();

    public abstract ActivityLogDao activityLogDao();

    /** Opens the database file of the app. */
    public static ScriptSnippetDatabase open(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), ScriptSnippetDatabase.class, "shizuku_manager.db").build();
    }
}
