package af.shizuku.manager;

import android.app.DownloadManager;
import android.content.Context;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the system's download service: Robolectric's DownloadManager only records the
 * requests. This fetches each new request's URI into its destination file and reports bytes so
 * far, total and status as the service would.
 */
public final class StandInDownloadService {

    private final Thread thread;

    private StandInDownloadService(ShadowDownloadManager downloads) {
        thread = new Thread(() -> {
            Set<Long> taken = new HashSet<>();
            while (!Thread.currentThread().isInterrupted()) {
                for (long id = 0; id <= downloads.getRequestCount(); id++) {
                    DownloadManager.Request request = downloads.getRequest(id);
                    if (request != null && taken.add(id)) fetch(Shadows.shadowOf(request));
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "StandInDownloadService");
        thread.setDaemon(true);
        thread.start();
    }

    public static StandInDownloadService start(Context context) {
        return new StandInDownloadService(Shadows.shadowOf(context.getSystemService(DownloadManager.class)));
    }

    public void stop() {
        thread.interrupt();
    }

    private static void fetch(ShadowDownloadManager.ShadowRequest request) {
        request.setStatus(DownloadManager.STATUS_RUNNING);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            if (connection.getResponseCode() != 200) throw new java.io.IOException("HTTP " + connection.getResponseCode());
            request.setTotalSize(connection.getContentLengthLong());
            File target = new File(request.getDestination().getPath());
            long done = 0;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) >= 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    request.setBytesSoFar(done);
                }
            }
            request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (java.io.IOException e) {
            request.setStatus(DownloadManager.STATUS_FAILED);
        }
    }
}
