// Stand-in for the app's time server (ServerClock's server-time function): a local JDK HTTP server on 127.0.0.1
// that answers {"now": <epoch seconds>} with a Date header. Starting it points the "nixo.time_server" setting at it.
package stubserver;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

public final class TimeServer {
    public final HttpServer server;

    private TimeServer(HttpServer server) {
        this.server = server;
    }

    public static TimeServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/.netlify/functions/server-time", exchange -> {
            long nowMillis = System.currentTimeMillis();
            byte[] body = ("{\"now\": " + nowMillis / 1000.0 + "}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.getResponseHeaders().set("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(
                    ZonedDateTime.now(ZoneOffset.UTC)));
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("nixo.time_server", "http://127.0.0.1:" + server.getAddress().getPort());
        return new TimeServer(server);
    }

    public void stop() {
        server.stop(0);
    }
}
