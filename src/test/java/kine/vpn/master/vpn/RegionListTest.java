/*
 * Robolectric tests of the region picker. One test follows the whole path: the main screen starts
 * it for a result, the list is filled from the stub backend's countries, a picked row finishes it
 * with RESULT_OK, and the main screen ignores a cancel but stores, shows and connects to an
 * accepted pick. The other test checks the native ad area for each ad network and VPN state. The
 * stub VPN core k0.c() is a process-wide singleton, so tests set its state directly and read it
 * back.
 */
package kine.vpn.master.vpn;

import static kine.vpn.master.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anchorfree.sdk.k0;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import kine.vpn.master.R;
import kine.vpn.master.TestSupport;
import unnamed.VpnState;

@RunWith(RobolectricTestRunner.class)
public class RegionListTest {

    @Before
    public void setUp() throws Exception {
        // Every test begins after this call with the "admob" network; the ad test repeats it for
        // each network and state it tries.
        TestSupport.reset("admob", "main_interstitial");
    }

    private static ServerActivity openRegions(Intent intent) {
        // Callers assert on the loaded list as soon as this returns, so idle() must follow setup.
        // The stub backend answers through k0.j, which posts to the main looper.
        ServerActivity server = Robolectric.buildActivity(ServerActivity.class, intent).setup().get();
        idle();
        return server;
    }

    @Test
    public void pickedRegionIsStoredShownAndConnected() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.sel_country).performClick();
        // The click has to start ServerActivity for a result. The same request intent is used
        // later both to open the picker and to deliver results back to main.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ServerActivity.class.getName(), request.intent.getComponent().getClassName());

        ServerActivity server = openRegions(request.intent);
        assertEquals(View.GONE, server.findViewById(R.id.regions_progress).getVisibility());
        assertEquals(View.VISIBLE, server.regionList.getVisibility());
        // Three rows match the three countries the stub core serves by default (DE, US, JP).
        // Germany first and Japan last shows that the order is kept and that codes are shown as
        // country names.
        assertEquals(3, server.regionList.getChildCount());
        assertEquals("Germany", ((TextView) server.regionList.getChildAt(0).findViewById(R.id.region_title)).getText());
        assertEquals("Japan", ((TextView) server.regionList.getChildAt(2).findViewById(R.id.region_title)).getText());

        // Clicking the first row must finish the picker with RESULT_OK. Its result intent is kept
        // in the shadow and delivered to main below.
        server.regionList.getChildAt(0).performClick();
        assertTrue(server.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(server).getResultCode());

        // A cancel with no data must leave the VPN idle and store nothing. The "" default means an
        // absent key and an empty value both pass.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(VpnState.IDLE, k0.c().state);
        assertEquals("", main.preferenceStore.prefs.getString("selected_country", ""));

        // Delivering the picker's result should save "DE", show "Germany" and connect. The stub
        // client stores the requested country in the session details, so the last check proves the
        // connection used the picked country.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(server).getResultIntent());
        idle();
        assertEquals("DE", main.preferenceStore.prefs.getString("selected_country", ""));
        assertEquals("Germany", ((TextView) main.findViewById(R.id.selected_server)).getText());
        assertEquals(VpnState.CONNECTED, k0.c().state);
        assertEquals("DE", k0.c().session.d.getCountry());
    }

    @Test
    public void nativeAdOfEachNetworkIsHiddenWhileConnectedOrPaused() throws Exception {
        // Four networks times three states gives twelve cases. Each one resets the support state
        // and opens a fresh picker.
        for (String network : new String[]{"admob", "fan", "iron", "startapp"}) {
            for (VpnState state : new VpnState[]{VpnState.IDLE, VpnState.CONNECTED, VpnState.PAUSED}) {
                TestSupport.reset(network, "main_interstitial");
                // The state is written to the shared stub core before the screen opens, so the
                // screen sees it from the start.
                k0.c().state = state;
                ServerActivity server = openRegions(new Intent());
                // The ad container must get a child for every network, even when the ad is hidden.
                // The message names the failing network.
                assertTrue(network, ((ViewGroup) server.findViewById(R.id.native_ad_container)).getChildCount() > 0);
                // The native view is visible only in IDLE and GONE when CONNECTED or PAUSED. The
                // message joins network and state, for example "fanPAUSED".
                assertEquals(network + state, state == VpnState.IDLE ? View.VISIBLE : View.GONE,
                        server.findViewById(R.id.nativemedia).getVisibility());
            }
        }
    }
}
