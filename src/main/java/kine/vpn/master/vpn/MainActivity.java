/*
 * Concrete main screen built on UIActivity's overridable hooks. initVpn binds the server label,
 * restores the last country from preferences and sends connect-icon clicks through
 * onConnectBtnClick, while the overridden start, stop, state, server and status hooks do the VPN
 * work. A connect hands a fresh VpnConnectCallback to the VPN layer, onVpnConnected starts status
 * updates and a completed stop ends them. The chosen country is kept both in selectedCountry and
 * in the "selected_country" preference, and onActivityResult updates the two together.
 */
package kine.vpn.master.vpn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import kine.vpn.master.R;

import unnamed.ResultCallback;
import unnamed.ServerEntry;
import unnamed.SessionCallback;
import unnamed.VpnException;
import unnamed.VpnState;
import unnamed.VpnStateMonitor;

/**
 * The main screen: connects to a random served country or to the one picked in ServerActivity,
 * disconnects, and shows the session's server and traffic.
 */
public class MainActivity extends UIActivity {
    /**
     * Country code of the chosen region; it starts as the empty string, which is also the
     * preference default read in initVpn.
     */
    public String selectedCountry = "";
    public String serverName;
    public TextView serverNameText;

    @Override
    public void initVpn() {
        serverNameText = findViewById(R.id.server_name);
        // Reads back the value onActivityResult saved, so the pick survives a restart; a missing
        // key gives the empty string.
        selectedCountry = preferenceStore.prefs.getString("selected_country", "");
        // The screen is its own listener, so every tap on the connect icon arrives in onClick
        // below.
        connectImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click the screen listens to goes to the base class's onConnectBtnClick together
        // with the view that was tapped.
        onConnectBtnClick(view);
    }

    /** No fixed servers and no bypassed domains. */
    public VpnConnectCallback newConnectCallback() {
        // Each call builds new empty lists, so one attempt's lists are never shared with the next.
        return new VpnConnectCallback(this, new ArrayList<>(), new LinkedList<>());
    }

    @Override
    public void startVpnConnection() {
        // The outcome of the connect is handled by the VpnConnectCallback passed here rather than
        // by a return value.
        vpnAccess.b().a(newConnectCallback());
    }

    @Override
    public void stopVpnConnection() {
        // The string "m_ui" is passed to stop as it stands; on success polling stops, on failure
        // handleError shows the message and switches the UI to "error".
        vpnAccess.a().stop("m_ui", new SessionCallback() {
            @Override
            public void complete() {
                stopStatusUpdates();
            }

            @Override
            public void error(VpnException e) {
                handleError(e);
            }
        });
    }

    @Override
    public void checkConnectionState(ResultCallback<Boolean> resultCallback) {
        VpnStateMonitor.observe(new ResultCallback<VpnState>() {
            @Override
            public void onSuccess(VpnState state) {
                // Only CONNECTED maps to true, so states such as IDLE or UNKNOWN all report false.
                resultCallback.onSuccess(state == VpnState.CONNECTED);
            }

            @Override
            public void onError(VpnException e) {
                resultCallback.onError(e);
            }
        });
    }

    @Override
    public void observeSelectedServer(ResultCallback<String> callback) {
        // ServerInfoCallback receives the session info together with the caller's callback.
        vpnAccess.a().getSessionInfo(new ServerInfoCallback(this, callback));
    }

    @Override
    public void refreshStatus() {
        vpnAccess.a().getTraffic(new ResultCallback<long[]>() {
            @Override
            public void onSuccess(long[] traffic) {
                // Each counter is divided by 1024 and printed with one decimal in the US locale:
                // 1536 gives "1.5 KIB" and 0 gives "0.0 KIB", with a dot even on devices that use
                // a decimal comma; index 0 feeds upload, index 1 download.
                uploadSpeedText.setText(String.format(Locale.US, "%.1f KIB", traffic[0] / 1024.0));
                downloadSpeedText.setText(String.format(Locale.US, "%.1f KIB", traffic[1] / 1024.0));
            }

            @Override
            public void onError(VpnException e) {
                // A failed read is only logged, and both labels keep their last text.
                Log.e("MainActivity", "traffic unavailable", e);
            }
        });
    }

    public void onVpnConnected() {
        startStatusUpdates();
    }

    public void reportFailure(String tag) {
        Log.e("MainActivity", "session start failed: " + tag);
    }

    public void handleError(VpnException e) {
        showToast(e.getMessage());
        updateUi("error");
    }

    /** Applies the region picked in ServerActivity and connects to it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or a missing result intent leaves the current country and session
        // unchanged.
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        Bundle bundle = intent.getBundleExtra("Bundle");
        // The pick comes back as JSON under "Country_data" inside the "Bundle" extra; only the
        // country of its location is used.
        ServerEntry entry = new Gson().fromJson(bundle.getString("Country_data"), ServerEntry.class);
        selectedCountry = entry.location.getCountry();
        // apply() writes the value to storage, so initVpn can restore it the next time the screen
        // is created.
        preferenceStore.editor.putString("selected_country", selectedCountry).apply();
        // run() is called directly, so the label changes on this thread before the connect below
        // starts.
        new SelectedServerUpdater(this, selectedCountry).run();
        // The error branch of VpnConnectCallback starts the session for selectedCountry.
        newConnectCallback().onError(null);
    }
}
