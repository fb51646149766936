/*
 * Exercises web premium activation under Robolectric with the app's own object graph, so the
 * preferences store and repository read here are the ones the screens use. A stub premium server,
 * or a JDK HttpServer from answerAll, answers requests, and each test points the app at it through
 * the nixo.webpremium_server and nixo.time_server system properties, which stopServers clears
 * afterwards. Activation and status syncs finish off the main thread, so settle keeps idling the
 * main looper until the loading flag drops before any state is read. The tests cover code checks,
 * error messages, the status cache, polling, the retry job and the combined pro flag.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import photo.organizer.tem.core.webpremium.WebPremiumRepository;
import photo.organizer.tem.core.webpremium.WebSubscriptionStatus;
import stubserver.WebPremiumServer;
import unnamed.ActivationState;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.PremiumUiState;
import unnamed.PremiumViewModel;
import unnamed.ProStatusManager;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Status JSON for an active monthly plan. It serves both as a registered code's server answer
     * and as a seeded cache value, so either source yields a plan text ending in "per month".
     */
    private static final String MONTHLY =
            "{\"active\":true,\"plan\":{\"amount\":299.0,\"currency\":\"RUB\",\"interval\":\"month\",\"period\":1},\"nextChargeDate\":\"2027-01-15T12:00:00Z\"}";

    /**
     * Taken from the running application's component, so values written to these preferences and
     * this repository are seen by every view model the activity builds.
     */
    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = (AppComponent) app.component();
    private final AppPreferences preferences = (AppPreferences) component.appPreferencesProvider.get();
    private final WebPremiumRepository repository = (WebPremiumRepository) component.premiumRepositoryProvider.get();
    /**
     * Started before each test and stopped in stopServers.
     */
    private WebPremiumServer server;
    /**
     * Set only by answerAll; stopServers stops it just when it is not null, and tests that replace
     * it stop the old one first.
     */
    private HttpServer other;

    @Before
    public void startServer() throws Exception {
        server = WebPremiumServer.start();
        // No time server in these tests: the clock sync at start fails at once.
        System.setProperty("nixo.time_server", "http://127.0.0.1:9");
    }

    @After
    public void stopServers() {
        server.stop();
        if (other != null) other.stop(0);
        // Cleared so no later test inherits this test's server addresses.
        System.clearProperty("nixo.webpremium_server");
        System.clearProperty("nixo.time_server");
    }

    /** A server that answers every request with this status and body, counting them. */
    private AtomicInteger answerAll(int status, String... bodies) throws Exception {
        // Shared with the server's handler threads, so it must be atomic.
        AtomicInteger count = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back when the property is set.
        other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", exchange -> {
            int n = count.getAndIncrement();
            // Request n gets body n, and once the bodies run out the last one repeats: with
            // ("inactive", "active"), request 0 gets the first and requests 1, 2 and later all get
            // the second.
            byte[] bytes = bodies[Math.min(n, bodies.length - 1)].getBytes(StandardCharsets.UTF_8);
            // The exact byte length is declared so the client reads the whole body and the
            // exchange ends cleanly.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        other.start();
        // The eachServerAnswerReachesItsOwnMessage loop sets this after the view model exists, so
        // it relies on the address being read when a request is made.
        System.setProperty("nixo.webpremium_server", "http://127.0.0.1:" + other.getAddress().getPort());
        return count;
    }

    /** The premium screen's view model, as the activity's view-model factory builds it. */
    private PremiumViewModel premium() {
        // setup() takes the activity through create, start and resume, so the app's start-up work
        // has begun before the model is used.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Built through the activity's own factory, so the model gets the same dependencies the
        // premium screen would.
        return (PremiumViewModel) activity.defaultModelFactory().create(PremiumViewModel.class, activity.defaultExtras());
    }

    private static PremiumUiState settle(PremiumViewModel model) throws InterruptedException {
        // Up to 200 rounds of 20 ms, about 4 s. Each round idles the main looper so state posted
        // from background work lands, and the loop stops early once loading is false.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!model.getState().getValue().getLoading()) break;
            Thread.sleep(20);
        }
        // A last pause and idle pick up updates posted just after the loading flag cleared.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return model.getState().getValue();
    }

    private static String failure(PremiumUiState state) {
        // The cast throws when the activation is not Failed, so an assertion on the message also
        // fails if activation unexpectedly succeeded or is still running.
        return ((ActivationState.Failed) state.getActivation()).getMessage();
    }

    @Test
    public void registeredCodeActivatesAndShowsThePlanWhileOthersAreRefused() throws Exception {
        PremiumViewModel model = premium();
        // Settled first so requests from start-up are counted before the baseline is taken.
        settle(model);
        int before = server.requests.get();
        model.activate("abc");
        // "abc" is refused straight away, with no settle and no change in the request count, so
        // too short a code never reaches the server.
        assertEquals("This activation code is not valid.", failure(model.getState().getValue()));
        assertEquals(before, server.requests.get());

        model.activate("abcd-1234");
        // A well-formed code unknown to the server goes out and is refused, and the stored pro
        // flag stays off.
        assertEquals("This activation code is not valid.", failure(settle(model)));
        assertFalse(preferences.readBoolean("settings.is_pro_user"));

        // Registered as "ABCD1234" while the user types "abcd-1234", so the code has to go out
        // upper-cased and without the hyphen to match.
        server.registerCode("ABCD1234", MONTHLY);
        model.activate("abcd-1234");
        model.activate("zzzz-9999"); // ignored while the first is loading
        PremiumUiState state = settle(model);
        // Success shows up four ways: the status is active, the plan and next charge are
        // formatted, the raw status is cached in preferences, and the pro flag is set.
        assertTrue(state.getStatus().getActive());
        assertTrue(state.getPlanText(), state.getPlanText().contains("299") && state.getPlanText().endsWith("per month"));
        assertTrue(state.getNextCharge(), state.getNextCharge().startsWith("Next charge on") && state.getNextCharge().contains("2027"));
        assertTrue(preferences.preferences.getString("web_premium.cached_status", "").contains("\"active\":true"));
        assertTrue(preferences.readBoolean("settings.is_pro_user"));
    }

    @Test
    public void eachServerAnswerReachesItsOwnMessage() throws Exception {
        PremiumViewModel model = premium();
        settle(model);
        // Each row holds the status the server sends, the body, and the message the user must see;
        // a success status with a body that is not JSON still counts as a failure.
        String[][] cases = {
            {"409", "{}", "This code is used on too many devices. Write to support@mail.example for help."},
            {"429", "{}", "Too many attempts. Try again later."},
            {"500", "{}", "Could not cancel the subscription. Write to support@mail.example for help."},
            {"200", "not json", "Something went wrong. Write to support@mail.example for help."},
        };
        for (String[] item : cases) {
            // A fresh server for each row, so the reply counter and body always start from the
            // row's own values.
            answerAll(Integer.parseInt(item[0]), item[1]);
            model.activate("abcd-1234");
            assertEquals(item[0], item[2], failure(settle(model)));
            // Stopped and nulled so the next answerAll starts clean and stopServers does not stop
            // it a second time.
            other.stop(0);
            other = null;
        }
        // No server listens at this address, so the request fails before any answer and the
        // connection message shows.
        System.setProperty("nixo.webpremium_server", "http://127.0.0.1:9");
        model.activate("abcd-1234");
        assertEquals("No connection. Check the internet and try again.", failure(settle(model)));
    }

    @Test
    public void openingShowsTheCacheAtOnceThenTheServerStatus() throws Exception {
        // Seeds the cache with the monthly plan before anything is synced.
        preferences.putString("web_premium.cached_status", MONTHLY);
        String userId = ((unnamed.DeviceInfo) component.deviceInfoProvider.get()).getToken();
        // The lifetime answer has neither amount nor next charge date, which is what separates it
        // from the cached monthly plan.
        server.registerCode("CODE0001", "{\"active\":true,\"isLifetime\":true}");
        // runBlocking runs the suspend call to its end on this thread; the lambda turns checked
        // exceptions into an unchecked one.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            try {
                // Activating through the repository directly means the status syncs that follow
                // are answered with the lifetime plan.
                return repository.refreshStatus("code-0001", c);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // Up to 100 waits of 50 ms for the app's start-up sync to reach the server, then a further
        // pause and looper idle so its answer is cached.
        int asked = server.requests.get();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start's own status sync is answered and cached first.
        for (int i = 0; i < 100 && server.requests.get() == asked; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The start-up sync has just overwritten the cache with the lifetime status, so the
        // monthly plan is seeded again; the new model's first state then shows the cache and not
        // the server.
        preferences.putString("web_premium.cached_status", MONTHLY);
        PremiumViewModel model = (PremiumViewModel) activity.defaultModelFactory().create(PremiumViewModel.class, activity.defaultExtras());
        // Before the sync the cached monthly plan shows.
        assertTrue(model.getState().getValue().getPlanText().endsWith("per month"));
        // After settling, the server's lifetime status has replaced the cached plan and there is
        // no next charge.
        PremiumUiState synced = settle(model);
        assertEquals("Lifetime access", synced.getPlanText());
        assertNull(synced.getNextCharge());
        assertTrue(userId.length() > 0);
    }

    @Test
    public void statusCacheFallsBackAndReadsMissingOrCorruptAsInactive() throws Exception {
        // With nothing cached the status reads as inactive.
        assertFalse(repository.getCachedStatus().getActive());
        preferences.putString("web_premium.cached_status", "{broken");
        // Unparsable cache content gives the INACTIVE constant itself instead of an error.
        assertEquals(WebSubscriptionStatus.INACTIVE, repository.getCachedStatus());
        preferences.putString("web_premium.cached_status", MONTHLY);
        // With the server unreachable, fetchAndCacheStatus has to fall back to the cached monthly
        // status, which is active.
        System.setProperty("nixo.webpremium_server", "http://127.0.0.1:9");
        WebSubscriptionStatus fallback = (WebSubscriptionStatus) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.fetchAndCacheStatus(c));
        assertTrue(fallback.getActive());
    }

    @Test
    public void pollingStopsAtTheFirstActiveAnswerOrAfterFiveTries() throws Exception {
        // The first answer is inactive and every later one active, so polling ends on the second
        // request.
        AtomicInteger asked = answerAll(200, "{\"active\":false}", "{\"active\":true}");
        WebSubscriptionStatus status = (WebSubscriptionStatus) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> repository.pollUntilActive(c));
        assertTrue(status.getActive());
        assertEquals(2, asked.get());
        // Stopped before answerAll replaces the field, since the new server would otherwise leave
        // this one running.
        other.stop(0);

        // An always-inactive server makes polling give up after exactly five requests and return
        // the last, inactive answer.
        asked = answerAll(200, "{\"active\":false}");
        status = (WebSubscriptionStatus) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.pollUntilActive(c));
        assertFalse(status.getActive());
        assertEquals(5, asked.get());
    }

    @Test
    public void retryJobTurnsAnActivationStillPendingAfterItsWaitBackToIdle() throws Exception {
        PremiumViewModel model = premium();
        settle(model);
        PremiumUiState idle = model.getState().getValue();
        // Forces the activation into InProgress through the model's mutable state, keeping every
        // other field of the settled state.
        model.get_state().setValue(new PremiumUiState(idle.getEmail(), idle.getDisabled(), idle.getStatus(), false,
                ActivationState.InProgress.INSTANCE, idle.getPlanText(), idle.getNextCharge()));
        // The retry job runs on the main dispatcher, so its delay advances only as the paused main
        // looper's clock is moved forward.
        unnamed.Launcher.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(),
                new unnamed.StateRetryJob(model, null, (byte) 1), 3);
        // At 1000 ms the activation is still in progress; by 1600 ms it has gone back to Idle, so
        // the job's wait falls between the two.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        assertEquals(ActivationState.InProgress.INSTANCE, model.getState().getValue().getActivation());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(ActivationState.Idle.INSTANCE, model.getState().getValue().getActivation());
    }

    @Test
    public void proStateCombinesTheStoredFlagAndTheWebStatus() {
        ProStatusManager pro = (ProStatusManager) component.proStatusProvider.get();
        // Nothing stored and nothing cached: pro is off.
        assertFalse(pro.isProActive());
        // The stored flag alone switches pro on and off, and the flow mirrors it.
        pro.setProStatus(true);
        assertTrue(pro.isProActive());
        assertTrue(pro.getProFlow().getValue());
        pro.setProStatus(false);
        assertFalse(preferences.readBoolean("settings.is_pro_user"));

        // With an active web status in the cache, clearing the flag still leaves pro active and
        // writes the flag back as true, so the web status outranks the stored flag.
        preferences.putString("web_premium.cached_status", MONTHLY);
        pro.setProStatus(false);
        assertTrue(pro.isProActive());
        assertTrue(preferences.readBoolean("settings.is_pro_user"));
    }
}
