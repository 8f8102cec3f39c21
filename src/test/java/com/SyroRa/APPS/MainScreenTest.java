/*
 * Exercises MainActivity's connect button, IP readout, menu, region picker and teardown against
 * the VPN classes in c.c.j, whose state and session the tests read back as plain fields.
 * StartupHelper.init runs before each test, and the IP service URL points at a local port where
 * nothing answers, so only the test that runs its own HTTP server gets an address. The static
 * helpers build the activity, click a view and then drain the main looper, because connection
 * results and UI updates arrive as posted tasks. PremiumTest reuses idle and tap.
 */
package com.SyroRa.APPS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vpn.core.AppPreferences;
import app.vpn.core.utils.StartupHelper;

import c.c.j.Nd;
import c.c.j.Vd;
import c.c.n.n.db;

import com.SyroRa.APPS.activities.MainActivity;
import com.SyroRa.APPS.activities.MenuActivity;
import com.SyroRa.APPS.activities.ServerActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Robolectric gives each test a new Application, so this field and the preferences written
     * through it belong to one test.
     */
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startSdk() {
        StartupHelper.init(app);
        // The IP service is this machine's, where nothing answers unless a test serves it.
        new AppPreferences(app).putString("ip_service_url", "http://127.0.0.1:9/");
    }

    /**
     * setup() runs create, start and resume and makes the activity visible. The idle that follows
     * runs the tasks those callbacks posted to the main looper.
     */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * Tests compare images by the drawable resource id they were created from, not by pixels.
     */
    static int drawnFrom(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void connectThenDisconnect() {
        MainActivity main = start();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Vd vpn = Nd.b().d();

        // Vd.a sets CONNECTING_VPN and posts the switch to CONNECTED. The idle inside tap runs
        // that post, so the state is already CONNECTED when it is checked.
        tap(main.img_connect);
        assertEquals(db.CONNECTED, vpn.state);
        assertEquals("", vpn.session.config.country);
        assertEquals("US", vpn.session.credentials.country);
        assertEquals(Arrays.asList("hydra", "openvpn_tcp", "openvpn_udp"), vpn.session.config.transports);
        assertEquals(Arrays.asList("*facebook.com", "*wtfismyip.com"), vpn.session.config.bypassRule.domains);
        assertEquals(R.drawable.bg_connected, shadowOf(main.lytMainBackground.getBackground()).getCreatedFromResId());
        int frame = drawnFrom(main.img_connect);
        assertTrue(Arrays.stream(main.connectedFrames).anyMatch(f -> f == frame));
        assertEquals(View.VISIBLE, main.ipLayout.getVisibility());
        assertEquals("127.0.0.11", main.server_ip.getText().toString());
        assertEquals("United States", main.selectedServerTextView.getText().toString());
        assertEquals(R.drawable.us, drawnFrom(main.country_flag));
        assertEquals(View.GONE, main.connectProgress.getVisibility());
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The periodic UI refresh must be scheduled while connected; the last assertion of the
        // test checks that it is removed again.
        assertTrue(main.uiHandler.hasCallbacks(main.uiUpdateRunnable));

        // A second tap on the same button disconnects. Vd.b drops pending posts, returns to IDLE
        // and clears the session, so its byte counters fall back to 0. The test then expects the
        // speed labels at 0, no notification and no refresh.
        tap(main.img_connect);
        assertEquals(db.IDLE, vpn.state);
        assertNull(vpn.session);
        assertEquals(R.drawable.bg_splash, shadowOf(main.lytMainBackground.getBackground()).getCreatedFromResId());
        assertEquals("0", main.uploading_speed_textview.getText().toString());
        assertEquals("0", main.downloading_speed_textview.getText().toString());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertFalse(main.uiHandler.hasCallbacks(main.uiUpdateRunnable));
    }

    @Test
    public void noSessionWhenRefusedOrLoggedOut() {
        MainActivity main = start();
        // ZZ matches no entry of Nd.REGIONS, so Vd.a fails with "No server in ZZ". The activity
        // must show that message as a toast, hide the progress bar and leave no session.
        main.selectedCountry = "ZZ";
        tap(main.img_connect);
        assertNull(Nd.b().d().session);
        assertEquals(db.IDLE, Nd.b().d().state);
        assertEquals(View.GONE, main.connectProgress.getVisibility());
        assertEquals("No server in ZZ", ShadowToast.getTextOfLatestToast());

        // A new SDK has no user logged in.
        StartupHelper.init(app);
        // With nobody logged in, Vd.a fails before it looks at any region. This holds even for the
        // empty country, which would otherwise choose US.
        main.selectedCountry = "";
        tap(main.img_connect);
        assertNull(Nd.b().d().session);
        assertEquals(View.GONE, main.connectProgress.getVisibility());
    }

    @Test
    public void idleShowsTheAddressTheIpServiceAnswers() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The replies are served in order: first a JSON body with an address, then an empty one.
        byte[][] bodies = {"{\"ip\":\"203.0.113.7\"}".getBytes(), {}};
        // A one-element array lets the handler lambda increment a counter it captures.
        int[] requests = {0};
        server.createContext("/", exchange -> {
            byte[] body = bodies[requests[0]++];
            // For the empty reply the status is 204, and a length of -1 tells HttpServer that no
            // body follows.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 204, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            new AppPreferences(app).putString("ip_service_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            MainActivity main = start();
            awaitText(main, "203.0.113.7");
            // The next answer has no body.
            main.updateUi();
            main.server_ip.setText("");
            // A reply with no address must leave the label at the default_server_ip_text string.
            awaitText(main, app.getString(R.string.default_server_ip_text));
        } finally {
            // Stopping with no delay frees the port even when an assertion above fails.
            server.stop(0);
        }
    }

    /**
     * Polls up to 100 times at 50 ms, about five seconds in all. Each round idles the main looper
     * so that a result posted from the background request reaches the label. The final
     * assertEquals reports the actual text if the expected text never arrived.
     */
    static void awaitText(MainActivity main, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.contentEquals(main.server_ip.getText()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(text, main.server_ip.getText().toString());
    }

    @Test
    public void menuOpensAndDestroyUnbinds() {
        // The controller is kept so the test can drive onDestroy later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tap(main.findViewById(R.id.menu_btn));
        assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Destroying the activity must run its unbinder, which nulls the bound views. A second
        // unbind must then throw IllegalStateException, which the empty catch accepts.
        controller.destroy();
        assertNull(main.img_connect);
        try {
            main.unbinder.unbind();
            throw new AssertionError("a second unbind passed");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aChosenRegionIsShownAndUsedByTheNextConnect() {
        MainActivity main = start();
        tap(main.currentServerBtn);
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The picker is started for a result, so its choice comes back only through receiveResult
        // below.
        assertEquals(3000, request.requestCode);
        // Robolectric records the start but does not run the picker, so the test builds it from
        // the recorded intent.
        ActivityController<ServerActivity> controller = Robolectric.buildActivity(ServerActivity.class, request.intent).setup();
        ServerActivity servers = controller.get();
        // There is one row per entry of Nd.REGIONS (US, DE, JP), so the second row is Germany.
        assertEquals(Nd.REGIONS.size(), servers.regionsRecyclerView.getChildCount());
        View germany = servers.regionsRecyclerView.getChildAt(1);
        assertEquals("Germany", ((TextView) germany.findViewById(R.id.region_name)).getText().toString());

        germany.performClick();
        assertTrue(servers.isFinishing());
        // receiveResult hands the picker's result code and intent to main's onActivityResult,
        // because Robolectric does not pass results between activities itself.
        shadowOf(main).receiveResult(request.intent, shadowOf(servers).getResultCode(), shadowOf(servers).getResultIntent());
        idle();
        assertEquals("Germany", main.selectedServerTextView.getText().toString());
        assertEquals(R.drawable.de, drawnFrom(main.country_flag));
        tap(main.img_connect);
        // With DE in the config, Vd.a matches the second region instead of the first.
        assertEquals("DE", Nd.b().d().session.credentials.country);
        controller.destroy();
        // Destroying the picker must unbind its views too.
        assertNull(servers.regionsRecyclerView);
    }

    @Test
    public void backKeepsTheCountryAndLoggedOutOpensNothing() {
        MainActivity main = start();
        // Setting the field directly gives a known country to keep when the picker is cancelled.
        main.selectedCountry = "JP";
        tap(main.currentServerBtn);
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, request.intent).setup().get();
        // Back must finish the picker with RESULT_CANCELED, and main must keep the country it had.
        servers.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(servers).getResultCode());
        shadowOf(main).receiveResult(request.intent, shadowOf(servers).getResultCode(), shadowOf(servers).getResultIntent());
        assertEquals("JP", MainActivity.getSelectedCountry(main));

        // Empties the recorded started intents, so the check at the end sees only what the next
        // tap starts.
        shadowOf(main).clearNextStartedActivities();
        // After the new init no user is logged in, so the tap must open nothing and must ask for a
        // login in a toast.
        StartupHelper.init(app);
        tap(main.currentServerBtn);
        assertEquals("Login please", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
