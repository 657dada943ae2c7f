package app.ui.bridge;

import af.shizuku.manager.database.ScriptSnippetDao;
import af.shizuku.manager.database.ScriptSnippetRoom;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs a query of the dao and reads its rows, each time a Room flow asks. Kind 1: the rows of
 * script_snippets as ScriptSnippetRoom.
 */
public final class QueryCallable implements Callable<List<ScriptSnippetRoom>> {
    public final ScriptSnippetDao dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QueryCallable(ScriptSnippetDao dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public List<ScriptSnippetRoom> call() {
        Cursor cursor = dao.database.query(query, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int script = CursorUtil.getColumnIndexOrThrow(cursor, "script");
            int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            List<ScriptSnippetRoom> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(new ScriptSnippetRoom(cursor.getLong(id), cursor.getString(title), cursor.getString(script),
                        cursor.getLong(createdAt), cursor.getLong(updatedAt)));
            }
            return rows;
        } finally {
            cursor.close();
        }
    }
}
