// Stand-in for the VPN SDK's client: starts a session for a served country, else reports an
// error; stops it; answers its details and its traffic (none: the stand-in carries no packets).
package com.anchorfree.sdk;

import java.util.Collections;
import java.util.Locale;

import unnamed.ResultCallback;
import unnamed.ServerData;
import unnamed.SessionCallback;
import unnamed.SessionInfo;
import unnamed.VpnClient;
import unnamed.VpnException;
import unnamed.VpnState;

public class f implements VpnClient {
    public void a(SessionConfig config, SessionCallback callback) {
        k0 core = k0.c();
        k0.j.execute(() -> {
            if (config.country == null || !core.countries.contains(config.country)) {
                callback.error(new VpnException("No server for country: " + config.country));
                return;
            }
            String server = config.transport + "-" + config.country.toLowerCase(Locale.ROOT);
            core.session = new c0(new SessionInfo(config.country,
                    Collections.singletonList(new ServerData(server, config.country))));
            core.state = VpnState.CONNECTED;
            callback.complete();
        });
    }

    @Override
    public void stop(String reason, SessionCallback callback) {
        k0 core = k0.c();
        k0.j.execute(() -> {
            core.session = null;
            core.state = VpnState.IDLE;
            callback.complete();
        });
    }

    @Override
    public void getSessionInfo(ResultCallback<c0> callback) {
        c0 session = k0.c().session;
        k0.j.execute(() -> {
            if (session == null) {
                callback.onError(new VpnException("Not connected"));
            } else {
                callback.onSuccess(session);
            }
        });
    }

    @Override
    public void getTraffic(ResultCallback<long[]> callback) {
        k0.j.execute(() -> callback.onSuccess(new long[]{0L, 0L}));
    }
}
