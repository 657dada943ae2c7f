package af.shizuku.manager.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.context.ActivityLogRecord;
import app.context.ScriptRunResult;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real Room database: rows written survive closing and reopening it; a snippet runs in the shell. */
@RunWith(RobolectricTestRunner.class)
public class ScriptSnippetDatabaseTest {
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        io.shutdownNow();
    }

    private <T> T off(Callable<T> work) throws Exception {
        // Room refuses queries on the main thread, as the app's callers do them in the background
        return io.submit(work).get();
    }

    @Test
    public void snippetsAddedEditedDeletedPersistAcrossReopen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ScriptSnippetDatabase db = ScriptSnippetDatabase.open(context);
        ScriptSnippetDao dao = db.snippetDao();
        long first = off(() -> dao.insert(new ScriptSnippetRoom(0, "one", "echo 1", 10, 10)));
        long second = off(() -> dao.insert(new ScriptSnippetRoom(0, "two", "echo 2", 20, 20)));
        off(() -> { dao.update(new ScriptSnippetRoom(first, "one edited", "echo 11", 10, 30)); return null; });
        off(() -> { dao.delete(new ScriptSnippetRoom(second, "two", "echo 2", 20, 20)); return null; });
        db.close();

        ScriptSnippetDatabase reopened = ScriptSnippetDatabase.open(context);
        List<ScriptSnippetRoom> all = off(() -> reopened.snippetDao().getAll());
        assertEquals(1, all.size());
        assertEquals(new ScriptSnippetRoom(first, "one edited", "echo 11", 10, 30), all.get(0));
        reopened.close();
    }

    @Test
    public void activityLogKeepsNewestEntries() throws Exception {
        ScriptSnippetDatabase db = ScriptSnippetDatabase.open(ApplicationProvider.getApplicationContext());
        ActivityLogDao dao = db.activityLogDao();
        for (int i = 1; i <= 5; i++) {
            long t = i;
            off(() -> { dao.insert(new ActivityLogRecord(t, "App", "a.b", "action " + t)); return null; });
        }
        off(() -> { dao.deleteExcess(3); return null; });
        List<ActivityLogRecord> all = off(dao::getAll);
        assertEquals(3, all.size());
        assertEquals("action 5", all.get(0).action);
        assertEquals("action 3", all.get(2).action);
        db.close();
    }

    @Test
    public void runShowsOutputErrorsAndExitCode() {
        ScriptRunResult result = new ScriptSnippetRoom(1, "t", "echo hi; echo err >&2; exit 3", 0, 0).run();
        assertEquals("hi", result.stdout);
        assertEquals("err", result.stderr);
        assertEquals(3, result.exitCode);
    }
}
