package af.shizuku.manager.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Update;

import java.util.List;

/** The snippets' DAO; database is the Room database it works on (its callers run transactions on it). */
@Dao
public abstract class ScriptSnippetDao {
    public final RoomDatabase database;

    public ScriptSnippetDao(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM script_snippets ORDER BY updatedAt DESC")
    public abstract List<ScriptSnippetRoom> getAll();

    @Insert
    public abstract long insert(ScriptSnippetRoom snippet);

    @Update
    public abstract void update(ScriptSnippetRoom snippet);

    @Delete
    public abstract void delete(ScriptSnippetRoom snippet);
}
