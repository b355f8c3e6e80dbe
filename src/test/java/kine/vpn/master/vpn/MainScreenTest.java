/*
 * Robolectric tests of MainActivity against the state field reached through k0.c(). They cover the
 * public IP and its fallback text, connect and disconnect through every ad network with and
 * without an interstitial id, cancel in the disconnect dialog, traffic polling tied to connection
 * and resume, a failed session start, and a session with no servers. The helpers launch a fresh
 * screen, connect, and answer the disconnect dialog, draining the main looper after each action so
 * callbacks have run before the assertions.
 */
package kine.vpn.master.vpn;

import static kine.vpn.master.TestSupport.idle;
import static kine.vpn.master.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.anchorfree.sdk.c0;
import com.anchorfree.sdk.k0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kine.vpn.master.R;
import kine.vpn.master.TestSupport;
import unnamed.RetrofitHolder;
import unnamed.SessionInfo;
import unnamed.VpnState;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        // Same baseline as the start-screen tests, since both change the same statics.
        TestSupport.reset("admob", "main_interstitial");
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static int imageRes(MainActivity main, int id) {
        // Compares the resource id the drawable was created from, so ic_on and ic_off can be told
        // apart without comparing pixels.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void connect(MainActivity main) {
        main.findViewById(R.id.img_connect).performClick();
        idle();
        assertEquals(VpnState.CONNECTED, k0.c().state);
        // The connect flow picks and saves the country, so the test reads it back instead of
        // fixing one; it must be one of k0.c().countries.
        String country = main.preferenceStore.prefs.getString("selected_country", "");
        assertTrue(country, k0.c().countries.contains(country));
        assertEquals("Status : Connected", text(main, R.id.connection_state));
        assertEquals(R.drawable.ic_on, imageRes(main, R.id.img_connect));
        // For "DE" this looks up drawable/de and expects the server name "hydra-de".
        assertEquals(main.getResources().getIdentifier("drawable/" + country.toLowerCase(), null,
                main.getPackageName()), imageRes(main, R.id.country_flag_second));
        assertEquals("hydra-" + country.toLowerCase(), text(main, R.id.server_name));
    }

    /** Clicks connect while connected and answers the dialog with the given button. */
    private static Dialog answerDisconnectDialog(MainActivity main, int button) {
        // A click while connected must open a dialog; the gif view confirms it is the disconnect
        // dialog.
        main.findViewById(R.id.img_connect).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.gif));
        // The button is looked up in the dialog, because its views belong to the dialog's window
        // rather than the activity's.
        dialog.findViewById(button).performClick();
        idle();
        return dialog;
    }

    @Test
    public void showsPublicIpOrDefaultTextOnFailure() throws Exception {
        MainActivity main = launch();
        // The IP comes from an HTTP call run on the client's executor, so idleUntil keeps draining
        // the looper until the label changes.
        idleUntil(() -> TestSupport.IP.equals(text(main, R.id.server_ip)));
        assertEquals(TestSupport.IP, text(main, R.id.server_ip));
        // Lets every request of the launch answer first, so none lands after the failure.
        RetrofitHolder.retrofit.client.executor.shutdown();
        // Waits up to 10 s for the executor to drain, and fails if it has not.
        assertTrue(RetrofitHolder.retrofit.client.executor.awaitTermination(10, TimeUnit.SECONDS));
        idle();

        int closedPort;
        // Binds a free port and closes it at once, leaving a port nothing listens on, so the next
        // request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The test relies on fetchServerIp reading RetrofitHolder.retrofit afresh, since only the
        // holder changes here.
        RetrofitHolder.retrofit = TestSupport.retrofitFor("http://127.0.0.1:" + closedPort + "/");
        main.fetchServerIp();
        // On the refused connection the label is expected to show the default_server_ip_text
        // string.
        String fallback = main.getString(R.string.default_server_ip_text);
        idleUntil(() -> fallback.equals(text(main, R.id.server_ip)));
        assertEquals(fallback, text(main, R.id.server_ip));
    }

    @Test
    public void connectsAndDisconnectsThroughEachAdNetworkEvenWhenTheAdFails() throws Exception {
        // Four networks times two ids make eight full connect-disconnect rounds; the empty id
        // makes the interstitial fail.
        for (String network : new String[]{"admob", "fan", "iron", "startapp"}) {
            for (String adId : new String[]{"main_interstitial", ""}) {
                TestSupport.reset(network, adId);
                MainActivity main = launch();
                connect(main);

                Dialog dialog = answerDisconnectDialog(main, R.id.disconnect);
                assertFalse(network + adId, dialog.isShowing());
                assertEquals(VpnState.IDLE, k0.c().state);
                assertEquals("Status : Disconnected", text(main, R.id.connection_state));
                assertEquals("0.0 KIB", text(main, R.id.uploading_speed));
                assertEquals("0.0 KIB", text(main, R.id.downloading_speed));
                assertEquals(R.drawable.ic_off, imageRes(main, R.id.img_connect));
                // The default is null, so a missing key fails the check instead of passing as
                // empty.
                assertEquals("", main.preferenceStore.prefs.getString("selected_country", null));
                // The banner container must still hold an ad view after the round.
                assertTrue(((ViewGroup) main.findViewById(R.id.adView)).getChildCount() > 0);
            }
        }
    }

    @Test
    public void cancelKeepsTheVpnConnected() {
        MainActivity main = launch();
        connect(main);
        // Cancel only closes the dialog; the state and the status text stay connected.
        Dialog dialog = answerDisconnectDialog(main, R.id.cancel);
        assertFalse(dialog.isShowing());
        assertEquals(VpnState.CONNECTED, k0.c().state);
        assertEquals("Status : Connected", text(main, R.id.connection_state));
    }

    @Test
    public void pollsTrafficOnlyWhileConnectedAndResumed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        // Nothing polls before a connection exists.
        assertFalse(main.handler.hasCallbacks(main.statusPoller));

        connect(main);
        assertTrue(main.handler.hasCallbacks(main.statusPoller));
        ((TextView) main.findViewById(R.id.uploading_speed)).setText("stale");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("0.0 KIB", text(main, R.id.uploading_speed));

        // Pausing removes the pending poller and resuming queues it again, so nothing polls while
        // the screen is in the background.
        controller.pause();
        assertFalse(main.handler.hasCallbacks(main.statusPoller));
        controller.resume();
        idle();
        assertTrue(main.handler.hasCallbacks(main.statusPoller));
    }

    @Test
    public void failedSessionStartTellsTheUserAndStaysIdle() {
        MainActivity main = launch();
        // FR is expected to have no server, and calling the error branch directly attempts a
        // session for it.
        main.selectedCountry = "FR";
        main.newConnectCallback().onError(null);
        idle();
        assertEquals("No server for country: FR", ShadowToast.getTextOfLatestToast());
        assertEquals(VpnState.IDLE, k0.c().state);
        // The failed start leaves the off icon and disconnected text, with the reason only in a
        // toast.
        assertEquals("Status : Disconnected", text(main, R.id.connection_state));
        assertEquals(R.drawable.ic_off, imageRes(main, R.id.img_connect));
    }

    @Test
    public void sessionWithNoServersStillShowsItsCountry() {
        // State and session are set before launch, so the screen finds a connected session with
        // country DE and an empty server list on its first check; the label still gets the country
        // name, "Germany" under the English default locale.
        k0.c().state = VpnState.CONNECTED;
        k0.c().session = new c0(new SessionInfo("DE", Collections.emptyList()));
        MainActivity main = launch();
        assertEquals("Germany", text(main, R.id.selected_server));
    }
}
