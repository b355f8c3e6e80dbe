/*
 * Robolectric tests of StartActivity, with the shared statics reset before each case. They check
 * that native ads fill the container for every network, that get-started opens MainActivity after
 * every interstitial outcome, that the privacy link produces a view intent, and that the first
 * Back press arms exit for exactly two seconds. open() builds a fresh screen and drains the main
 * looper before returning it.
 */
package kine.vpn.master;

import static kine.vpn.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anchorfree.sdk.k0;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kine.vpn.master.vpn.MainActivity;
import unnamed.VpnState;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws Exception {
        // Every case starts from AdMob with a non-empty interstitial id, the VPN state IDLE and
        // the IP client aimed at the local test server.
        TestSupport.reset("admob", "main_interstitial");
    }

    private static StartActivity open() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return start;
    }

    private static int adViews(StartActivity start) {
        return ((ViewGroup) start.findViewById(R.id.native_ad_container)).getChildCount();
    }

    @Test
    public void nativeAdOfEachNetworkLandsInTheContainer() throws Exception {
        // reset runs inside the loop, so each network starts from clean statics and a fresh
        // screen.
        for (String network : new String[]{"admob", "fan", "iron", "startapp"}) {
            TestSupport.reset(network, "main_interstitial");
            assertTrue(network, adViews(open()) > 0);
        }
        TestSupport.reset("iron", "main_interstitial");
        // The empty key is set after reset, which would otherwise restore a non-empty one; the
        // assertion shows that no ad view is then added.
        Splash_Activity.ironSourceAppKey = "";
        assertEquals(0, adViews(open()));
    }

    @Test
    public void getStartedWaitsForAStateThenEachAdOutcomeOpensMain() throws Exception {
        // The state is set before open, so the screen sees UNKNOWN during setup and leaves the
        // button without a listener.
        k0.c().state = VpnState.UNKNOWN;
        assertNull(shadowOf(open().getStartedButton).getOnClickListener());

        // network, interstitial id, whether the show fails: dismissed, failed load, failed show
        String[][] cases = {{"admob", "main_interstitial", ""}, {"admob", "", ""}, {"fan", "main_interstitial", ""},
                {"fan", "", ""}, {"iron", "main_interstitial", ""}, {"iron", "", ""},
                {"iron", "main_interstitial", "show fails"}, {"startapp", "main_interstitial", ""}};
        for (String[] c : cases) {
            TestSupport.reset(c[0], c[1]);
            StartActivity start = open();
            start.getStartedButton.performClick();
            // For ordinary cases, draining the looper lets the ad flow finish; for the
            // show-failure case the test calls IronSource's failure callback itself with an error
            // code and message.
            if (c[2].isEmpty()) {
                idle();
            } else {
                IronSource.interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show"));
            }
            // Every outcome must end the same way, with MainActivity requested and StartActivity
            // finishing; the joined case text labels a failing assertion.
            Intent next = shadowOf(start).getNextStartedActivity();
            assertNotNull(String.join(",", c), next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(start.isFinishing());
        }
    }

    @Test
    public void privacyPolicyOpensThePolicyPage() {
        StartActivity start = open();
        // Only the recorded intent is checked, since Robolectric does not open a browser.
        start.findViewById(R.id.privacy_policy).performClick();
        Intent view = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://policy.example/privacy-policy.html", view.getDataString());
    }

    @Test
    public void firstBackArmsExitForTwoSeconds() {
        StartActivity start = open();
        // onBackPressed is called directly; the toast text and the exitPressed flag show that the
        // first press only arms exit.
        start.onBackPressed();
        assertEquals("double tap to exit!", ShadowToast.getTextOfLatestToast());
        assertTrue(start.exitPressed);
        // Advancing 1999 ms leaves the flag set and one more millisecond clears it, which fixes
        // the delay of the reset at exactly 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(start.exitPressed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(start.exitPressed);
        // The activity is still open afterwards, because one press alone does not finish it.
        assertFalse(start.isFinishing());
    }
}
