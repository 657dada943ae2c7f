// Stand-in for the release source outside (a GitHub-style releases API, which the app reads from
// the "update_check_url" setting): an HTTP server on 127.0.0.1 and a free port that serves a
// release list with one release (version, notes) and that release's APK.
package af.shizuku.manager.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StandInReleaseServer {
    private final HttpServer server;
    private final String version;
    private final String notes;
    private final byte[] apk;

    private StandInReleaseServer(String version, String notes, byte[] apk) throws IOException {
        this.version = version;
        this.notes = notes;
        this.apk = apk;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/releases", this::releases);
        server.createContext("/download/", this::download);
        server.start();
    }

    /** Serves the release of the version, with its notes and its APK's bytes. */
    public static StandInReleaseServer start(String version, String notes, byte[] apk) throws IOException {
        return new StandInReleaseServer(version, notes, apk);
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** What the "update_check_url" setting points at. */
    public String releasesUrl() {
        return base() + "/releases";
    }

    public void stop() {
        server.stop(0);
    }

    private void releases(HttpExchange exchange) throws IOException {
        try {
            JSONObject asset = new JSONObject()
                    .put("name", "app-release.apk")
                    .put("size", apk.length)
                    .put("browser_download_url", base() + "/download/app-release.apk");
            JSONObject release = new JSONObject()
                    .put("tag_name", "v" + version)
                    .put("name", version)
                    .put("body", notes)
                    .put("prerelease", false)
                    .put("assets", new JSONArray().put(asset));
            send(exchange, 200, "application/json", new JSONArray().put(release).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void download(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/download/app-release.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", apk);
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
