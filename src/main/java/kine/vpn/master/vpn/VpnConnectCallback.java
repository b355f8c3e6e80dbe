/*
 * Starts a VPN session for MainActivity once the request for server locations returns. On success
 * it picks a random location, saves it as the selected country and starts the session, and
 * VpnConnectListener reports the outcome. On error, or when the list is empty, it starts the same
 * session with the country already selected and reports failures as i instead of h. Both paths
 * pass the given servers and add an exclusion rule named bypass built from bypassList.
 */
package kine.vpn.master.vpn;

import com.anchorfree.sdk.SessionConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import unnamed.LocationInfo;
import unnamed.ResultCallback;
import unnamed.ServerListResponse;
import unnamed.SessionCallback;
import unnamed.TunnelConfig;
import unnamed.VpnClient;
import unnamed.VpnException;

public class VpnConnectCallback implements ResultCallback<ServerListResponse> {

    public final MainActivity activity;
    public final ArrayList servers;
    public final LinkedList bypassList;

    public VpnConnectCallback(MainActivity activity, ArrayList servers, LinkedList bypassList) {
        this.activity = activity;
        this.servers = servers;
        this.bypassList = bypassList;
    }

    @Override
    public void onError(VpnException e) {
        VpnClient client = UIActivity.vpnAccess.a();
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.d = "m_ui";
        // The list is cleared before filling so the builder holds exactly the servers passed to
        // this callback.
        builder.o.clear();
        builder.o.addAll(servers);
        builder.b(activity.selectedCountry);
        builder.i = "hydra";
        TunnelConfig.RuleSource ruleSource = TunnelConfig.RuleSource.create();
        builder.b.add(new TunnelConfig.ExclusionRule("bypass", ruleSource.type, bypassList));
        ((com.anchorfree.sdk.f) client).a(builder.build(), new SessionCallback() {
            @Override
            public void error(VpnException e) {
                // Code i marks a failure on this fallback path, while VpnConnectListener reports h
                // for the random-pick path.
                activity.reportFailure("i");
                activity.handleError(e);
            }

            @Override
            public void complete() {
                activity.onVpnConnected();
            }
        });
    }

    @Override
    public void onSuccess(ServerListResponse serverListResponse) {
        List<LocationInfo> locationInfoList = serverListResponse.getLocations();
        int size = locationInfoList.size();
        // An empty list has nothing to pick from: the current country is used, as on failure.
        if (size == 0) {
            // onError never reads its argument, so null is passed.
            onError(null);
            return;
        }
        // Picks one location uniformly at random; with 3 locations the index is 0, 1 or 2.
        activity.selectedCountry = locationInfoList.get(new Random().nextInt(size)).getCountry();
        // The pick is stored under selected_country with apply, which updates the in-memory
        // preferences at once and writes to disk in the background.
        activity.preferenceStore.editor.putString("selected_country", activity.selectedCountry).apply();
        VpnClient client = UIActivity.vpnAccess.a();
        SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.d = "m_ui";
        builder.o.clear();
        builder.o.addAll(servers);
        builder.b(activity.selectedCountry);
        builder.i = "hydra";
        TunnelConfig.RuleSource ruleSource = TunnelConfig.RuleSource.create();
        builder.b.add(new TunnelConfig.ExclusionRule("bypass", ruleSource.type, bypassList));
        ((com.anchorfree.sdk.f) client).a(builder.build(), new VpnConnectListener(this));
    }
}
