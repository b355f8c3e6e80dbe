// Stand-in for the VPN SDK's state access: answers the stand-in backend's current state once.
package unnamed;

import com.anchorfree.sdk.k0;

public class VpnStateMonitor {
    public static void observe(ResultCallback<VpnState> callback) {
        k0.j.execute(() -> callback.onSuccess(k0.c().state));
    }
}
