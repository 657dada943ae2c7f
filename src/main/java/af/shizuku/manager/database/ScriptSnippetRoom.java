package af.shizuku.manager.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.context.ScriptRunResult;

import com.topjohnwu.superuser.f_2;
import com.topjohnwu.superuser.internal.ResultImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** One saved script snippet, a row of script_snippets; run() runs its script in the root shell (libsu's Shell, f_2 here). */
@Entity(tableName = "script_snippets")
public final class ScriptSnippetRoom {
    @PrimaryKey(autoGenerate = true)
    public final long id;
    @NonNull
    public final String title;
    @NonNull
    public final String script;
    public final long createdAt;
    public final long updatedAt;

    public ScriptSnippetRoom(long id, @NonNull String title, @NonNull String script, long createdAt, long updatedAt) {
        this.id = id;
        this.title = title;
        this.script = script;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /** Runs the script in the root shell and returns what it printed and its exit code. */
    public ScriptRunResult run() {
        List<String> out = new ArrayList<>();
        List<String> err = new ArrayList<>();
        ResultImpl result = f_2.c(script).to(out, err).exec();
        return new ScriptRunResult(String.join("\n", out), result.getCode(), String.join("\n", err));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ScriptSnippetRoom)) return false;
        ScriptSnippetRoom that = (ScriptSnippetRoom) other;
        return id == that.id && createdAt == that.createdAt && updatedAt == that.updatedAt
                && title.equals(that.title) && script.equals(that.script);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, script, createdAt, updatedAt);
    }
}
