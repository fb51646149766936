/*
 * Checks ServerClock, which fetches the current time from the server named by nixo.time_server and
 * stores a sync point, a server time together with the uptime at sync, in the app's preferences.
 * serve starts a JDK HttpServer with a fixed reply. A JSON "now" field is preferred, and the HTTP
 * Date header is used when the body has no usable value or the status is an error. resync runs the
 * ToggleAction that performs the sync and checks it clears the synced flag; a failed request
 * leaves the stored point as it was, and the clock keeps advancing from it.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.TimeServer;
import unnamed.AppPreferences;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.ServerClock;
import unnamed.SettingsStore;
import unnamed.ToggleAction;

@RunWith(RobolectricTestRunner.class)
public class ServerClockTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
        System.clearProperty("nixo.time_server");
    }

    private ServerClock clock() {
        // Each call builds a new clock over preferences on the application context.
        return new ServerClock(new HttpClient(new HttpClientBuilder()), new AppPreferences(RuntimeEnvironment.getApplication()));
    }

    /** A server answering every request with the given status and body. */
    private void serve(int status, String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("nixo.time_server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void resync(ServerClock clock) throws Exception {
        // Set to true first, so the assertFalse below shows the action itself reset it.
        clock.synced = true;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> new ToggleAction(clock, null, (byte) 6).invoke(scope, cont));
        assertFalse(clock.synced);
    }

    @Test
    public void resyncFromTheTimeServerMovesCurrentServerTime() throws Exception {
        TimeServer timeServer = TimeServer.start();
        try {
            ServerClock clock = clock();
            assertNull(clock.readSyncPoint());
            resync(clock);
            assertNotNull(clock.readSyncPoint());
            // After a sync with the stub time server, the clock agrees with the local wall clock
            // to within 5 s.
            assertEquals(System.currentTimeMillis() / 1000.0, clock.currentServerTime(), 5.0);
        } finally {
            timeServer.stop();
        }
    }

    @Test
    public void jsonNowWinsOverTheDateHeader() throws Exception {
        serve(200, "{\"now\": 1000000000}");
        // The body's "now" of 1,000,000,000 s wins even though the Date header carries the current
        // time.
        assertEquals(1_000_000_000.0, clock().fetchServerTime(), 1.0);
    }

    @Test
    public void dateHeaderIsUsedWithoutAUsableNow() throws Exception {
        // The JDK server always sends its own Date header: the current time.
        double now = System.currentTimeMillis() / 1000.0;
        serve(200, "not json");
        assertEquals(now, clock().fetchServerTime(), 5.0);
        server.stop(0);
        // A 503 reply is ignored even though its body holds a valid "now", so the Date header
        // decides again.
        serve(503, "{\"now\": 1000000000}");
        assertEquals(now, clock().fetchServerTime(), 5.0);
        server.stop(0);
    }

    @Test
    public void failedRequestKeepsTheOldSyncPoint() throws Exception {
        ServerClock clock = clock();
        // Seeds a sync point of 5000 s and reads back the uptime that was stored with it.
        clock.saveSyncPoint(5_000.0);
        double uptime = SettingsStore.getDouble(clock.settings, "server_clock.uptime_at_sync");
        System.setProperty("nixo.time_server", "http://127.0.0.1:9");
        resync(clock);
        assertEquals(5_000.0, clock.readSyncPoint().serverTime, 0.0);
        assertEquals(uptime, clock.readSyncPoint().uptimeAtSync, 0.0);
        // Current time is the stored 5000 s plus the uptime since the sync, which stays well under
        // 100 s during a test.
        assertTrue(clock.currentServerTime() >= 5_000.0 && clock.currentServerTime() < 5_100.0);
    }
}
