// Stand-in for the app-update feed (version.json): a local JDK HTTP server on 127.0.0.1 serving the document its
// caller sets, or 404 with none; it counts the requests. Starting it points the "nixo.update_server" setting at it.
package stubserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class UpdateFeedServer {
    public final HttpServer server;
    /** The version.json served; null answers 404. */
    public volatile String document;
    public final AtomicInteger requests = new AtomicInteger();

    private UpdateFeedServer(HttpServer server) {
        this.server = server;
    }

    public static UpdateFeedServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        UpdateFeedServer feed = new UpdateFeedServer(server);
        server.createContext("/photocleaner/android/version.json", exchange -> {
            feed.requests.incrementAndGet();
            String document = feed.document;
            if (document == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = document.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("nixo.update_server", "http://127.0.0.1:" + server.getAddress().getPort());
        return feed;
    }

    public void stop() {
        server.stop(0);
    }
}
