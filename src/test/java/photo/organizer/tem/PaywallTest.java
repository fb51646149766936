/*
 * Exercises the paywall that a user who is not pro reaches by spending the last free swipe in the
 * review: plan selection, checkout, restore, legal links, plan-load failure and code activation.
 * Setup marks onboarding done, starts a local premium server, and registers the media provider
 * with three photos and access granted. It also sets the used swipe count to 39, so the next keep
 * is the last free one. Tests drive the screen through Screen helpers on the activity that
 * lastFreeSwipe builds. They then check server request counts, started activities, the clipboard
 * and the pro status manager. The last test round-trips a route and a map of review decisions
 * through JSON.
 */
package photo.organizer.tem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.Json;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import photo.organizer.tem.navigation.Route;
import stubserver.WebPremiumServer;
import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.DeviceInfo;
import unnamed.PaywallUiState;
import unnamed.PaywallViewModel;
import unnamed.PlanItem;
import unnamed.ProStatusManager;
import unnamed.ReviewDecisionEnum;
import unnamed.DefaultValueFactory;
import unnamed.UiComposer;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private static final String YEAR = "Year · 1299 ₽ · Popular";
    private static final String MONTH = "Month · 299 ₽";
    private final NixoApplication app = (NixoApplication) RuntimeEnvironment.getApplication();
    private final AppComponent component = (AppComponent) app.component();
    private WebPremiumServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        Screen.onboarded();
        // Started before any activity is built, since restore and activation send requests to it
        // and tests read its request count.
        server = WebPremiumServer.start();
        // No time server here: the clock sync at start fails at once.
        System.setProperty("nixo.time_server", "http://127.0.0.1:9");
        MediaLibrary.register();
        MediaLibrary.grantAccess();
        // Adds three JPEG rows of 1,000 bytes each, taken at 1, 2 and 3 ms, so the review has
        // photos to swipe; the first one added is the oldest.
        for (int i = 1; i <= 3; i++) MediaLibrary.addPhoto("IMG_" + i + ".jpg", 1_000L, i, "image/jpeg");
        // One free swipe is left.
        ((AppPreferences) component.appPreferencesProvider.get()).putInt("swipe_limit_used_count", 39);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("nixo.webpremium_server");
        System.clearProperty("nixo.time_server");
    }

    /** The review with its last free swipe spent, as a user who is not pro reaches the paywall. */
    private void lastFreeSwipe() {
        // With 39 used and one left, this keep spends the last free swipe and opens the paywall.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.click(activity, "Keep");
    }

    private UiComposer.Node node(String text) {
        return Screen.node(activity, text);
    }

    private void click(String text) {
        Screen.click(activity, text);
    }

    @Test
    public void theLastFreeSwipeShowsThePaywallWithTheYearChosenAndKeepShowsItAgain() {
        lastFreeSwipe();
        // The year plan is preselected: its node kind is "SelectedPlan", while the others are
        // "Plan". After closing, the counter reads 0, and a further keep opens the paywall again
        // instead of spending a swipe.
        assertEquals(Screen.of(activity).printTree(), "SelectedPlan", node(YEAR).kind);
        assertEquals("Plan", node(MONTH).kind);
        assertEquals("Plan", node("Week · 149 ₽").kind);
        click("Close");
        assertTrue(Screen.gone(activity, YEAR));
        assertNotNull(node("0 free swipes left"));
        click("Keep");
        assertNotNull(node(YEAR));
        assertNotNull(node("0 free swipes left"));
    }

    @Test
    public void aProUserNeverSeesThePaywall() {
        ((ProStatusManager) component.proStatusProvider.get()).setProStatus(true);
        lastFreeSwipe();
        click("Keep");
        // Both swipes went through: the oldest photo is next.
        assertNotNull(node("content://media/external/images/media/1 (IMAGE)"));
        assertNull(Screen.of(activity).root.find(YEAR));
    }

    @Test
    public void selectingAPlanAndContinuingOpenTheCheckoutForIt() {
        lastFreeSwipe();
        // Selecting changes the month node's kind to "SelectedPlan". Continue then starts an
        // activity whose URI carries the plan, the device token as userId, the platform and the
        // language.
        click(MONTH);
        assertEquals("SelectedPlan", node(MONTH).kind);
        click("Continue");
        Uri checkout = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("payments.example", checkout.getHost());
        assertEquals("month", checkout.getQueryParameter("plan"));
        assertEquals(((DeviceInfo) component.deviceInfoProvider.get()).getToken(), checkout.getQueryParameter("userId"));
        assertEquals("android", checkout.getQueryParameter("platform"));
        assertEquals("en", checkout.getQueryParameter("lang"));
        // The paywall stays, ready for another try.
        assertNotNull(node(MONTH).onClick);
        assertNotNull(node("Continue").onClick);
    }

    @Test
    public void restoreKeepsAnUnpaidUserOnThePaywallAndClosesItForAPaidOne() {
        lastFreeSwipe();
        // The first restore has no status registered. The loop polls up to 500 times until the
        // server counts a new request, and the year plan still on screen shows the paywall stayed.
        int asked = server.requests.get();
        click("Restore purchases");
        for (int i = 0; i < 500 && server.requests.get() == asked; i++) Screen.sleep();
        assertNotNull(node(YEAR));

        // Once an active status is registered for the device token, restore closes the paywall and
        // turns pro status on.
        server.registerStatus(((DeviceInfo) component.deviceInfoProvider.get()).getToken(), "{\"active\":true}");
        click("Restore purchases");
        assertTrue(Screen.gone(activity, YEAR));
        assertTrue(((ProStatusManager) component.proStatusProvider.get()).isProActive());
    }

    @Test
    public void privacyAndTermsOpenTheirPages() {
        lastFreeSwipe();
        // Each link starts a view intent; only the presence of "privacy" or "terms" in its data
        // string is checked.
        click("Privacy policy");
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString(), privacy.getDataString().contains("privacy"));
        click("Terms of use");
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().contains("terms"));
    }

    @Test
    public void anUnknownPlanShowsTheLoadFailedText() {
        lastFreeSwipe();
        // Its only plan, "lifetime", is one the checkout does not recognise. Continue shows the
        // load-failed text and leaves purchasing false, so the screen is not left stuck
        // mid-purchase.
        PaywallViewModel model = unnamed.AppContent.INSTANCE.viewModel(activity, PaywallViewModel.class);
        model.uiState.setValue(new PaywallUiState(false, false, List.of(new PlanItem("lifetime", "Lifetime", "999 ₽", null, false)), 0, false));
        click("Continue");
        assertNotNull(node("Could not load the plans. Tap to retry."));
        assertEquals(false, model.uiState.getValue().purchasing);
    }

    @Test
    public void activationFromThePaywallTakesARegisteredCodeAndRefusesOthers() {
        lastFreeSwipe();
        click("I have an activation code");
        int asked = server.requests.get();
        // An empty code is refused without any request reaching the server. A malformed code is
        // sent and refused.
        click("Activate");
        assertNotNull(node("This activation code is not valid."));
        assertEquals(asked, server.requests.get());

        node("Activation code").onValueChange.invoke("zzzz-9999");
        click("Activate");
        assertNotNull(node("This activation code is not valid."));
        assertTrue(server.requests.get() > asked);

        // The code is registered as "ABCD1234" but typed as "abcd-1234" and still accepted, so
        // case and the hyphen do not prevent a match; the paywall then shows premium as active.
        server.registerCode("ABCD1234", "{\"active\":true,\"plan\":{\"amount\":299,\"currency\":\"RUB\",\"interval\":\"month\",\"period\":1}}");
        node("Activation code").onValueChange.invoke("abcd-1234");
        click("Activate");
        assertNotNull(Screen.of(activity).printTree(), node("Premium is active"));

        // The copy action puts the support address on the clipboard as its first item and confirms
        // with "Email copied".
        click("Copy support@mail.example");
        assertEquals("support@mail.example", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        assertNotNull(node("Email copied"));
    }

    @Test
    public void routesAndReviewProgressRoundTripThroughTheirSerializers() {
        Json json = Json.Default;
        // Both serializers come from DefaultValueFactory built with a byte code, and are used as
        // raw KSerializer. The route must decode back to an equal object.
        kotlinx.serialization.KSerializer route = (kotlinx.serialization.KSerializer) new DefaultValueFactory((byte) 23).create();
        assertEquals(Route.Archive.INSTANCE, json.decodeFromString(route, json.encodeToString(route, Route.Archive.INSTANCE)));
        // ReviewProgress's decisions field, keyed by content URI, with the decisions' serial names.
        kotlinx.serialization.KSerializer decisions = (kotlinx.serialization.KSerializer) new DefaultValueFactory((byte) 20).create();
        Map<String, ReviewDecisionEnum> marked = Map.of("content://media/external/images/media/1", ReviewDecisionEnum.DELETE);
        String text = json.encodeToString(decisions, marked);
        // The decision map must encode to exactly this object: the content URI is the key and the
        // decision's serial name "delete" is the value. It must then decode back to an equal map.
        assertEquals("{\"content://media/external/images/media/1\":\"delete\"}", text);
        assertEquals(marked, json.decodeFromString(decisions, text));
    }
}
