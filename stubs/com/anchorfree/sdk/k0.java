// Stand-in for the VPN SDK's core: an in-memory VPN backend. It keeps the state and the session,
// and serves the countries in `countries` (a try or a test may replace them). No tunnel is made.
package com.anchorfree.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import unnamed.VpnState;

public class k0 {
    /** Answers callbacks on the main thread. */
    public static final Executor j = r -> new Handler(Looper.getMainLooper()).post(r);
    private static k0 instance;

    public final i0 g = new i0();
    public final List<String> countries = new ArrayList<>(Arrays.asList("DE", "US", "JP"));
    public VpnState state = VpnState.IDLE;
    public c0 session;

    public static synchronized k0 c() {
        if (instance == null) {
            instance = new k0();
        }
        return instance;
    }
}
