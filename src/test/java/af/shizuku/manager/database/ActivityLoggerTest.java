package af.shizuku.manager.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import app.context.ActivityLogRecord;
import app.context.ActivityLogger;
import app.shizuku.support.IconHelper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.sequences.SequencesKt;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import scripts.ScriptSnippetManager;

/** ActivityLogger wired as the Application's onCreate wires it, over the real Room database. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLoggerTest {
    private ScriptSnippetDatabase db;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        // the lines the Application's onCreate runs
        db = ScriptSnippetDatabase.open(app);
        ScriptSnippetManager.dao = db.snippetDao();
        ActivityLogger.appContext = app;
        ActivityLogger.activityLogDao = db.activityLogDao();
        ActivityLogger.logSink = new IconHelper();
        ActivityLogger.enabled.set(true);
        ActivityLogger.logBuffer.clear();
    }

    @After
    public void tearDown() throws InterruptedException {
        ActivityLogger.enabled.set(false);
        ActivityLogger.activityLogDao = null;
        // the logger's background inserts and trims finish before their database closes
        Job scopeJob = ActivityLogger.scope.getCoroutineContext().get(Job.Key);
        for (int tries = 0; tries < 200 && SequencesKt.any(scopeJob.getChildren(), Job::isActive); tries++) {
            Thread.sleep(25);
        }
        db.close();
    }

    @Test
    public void the101stEntryDropsTheOldestFromMemory() {
        for (int i = 1; i <= 101; i++) {
            ActivityLogger.log("App " + i, "pkg.app" + i, "action " + i);
        }
        List<ActivityLogRecord> buffer = ActivityLogger.logBuffer;
        assertEquals(100, buffer.size());
        assertEquals("action 101", buffer.get(0).action);
        assertEquals("action 2", buffer.get(99).action);
        List<?> published = (List<?>) ActivityLogger.logStore.getValue();
        assertEquals(100, published.size());
        assertEquals(buffer.get(0), published.get(0));
    }

    @Test
    public void anEntryIsStoredInTheDatabaseAndNotified() throws Exception {
        ActivityLogger.log("Shizuku", "af.shizuku.manager", "Service started via ADB on port 5555");
        List<ActivityLogRecord> stored = null;
        for (int tries = 0; tries < 100; tries++) {
            stored = Executors.newSingleThreadExecutor().submit(() -> db.activityLogDao().getAll()).get(5, TimeUnit.SECONDS);
            if (!stored.isEmpty()) break;
            Thread.sleep(50);
        }
        assertEquals(1, stored.size());
        assertEquals("Shizuku", stored.get(0).appName);
        assertEquals("af.shizuku.manager", stored.get(0).packageName);
        assertEquals("Service started via ADB on port 5555", stored.get(0).action);

        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        Notification notification = Shadows.shadowOf(manager).getNotification(9999);
        assertNotNull(notification);
        assertTrue(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("Shizuku: Service started"));
    }
}
