/*
 * Reports the outcome of the session started after a random location was picked: it calls
 * onVpnConnected on the owning VpnConnectCallback's activity when the session completes, or
 * reports failure code h and then calls handleError.
 */
package kine.vpn.master.vpn;

import unnamed.SessionCallback;
import unnamed.VpnException;

public class VpnConnectListener implements SessionCallback {
    public final VpnConnectCallback callbackOwner;

    public VpnConnectListener(VpnConnectCallback callbackOwner) {
        this.callbackOwner = callbackOwner;
    }

    @Override
    public void complete() {
        callbackOwner.activity.onVpnConnected();
    }

    @Override
    public void error(VpnException e) {
        callbackOwner.activity.reportFailure("h");
        callbackOwner.activity.handleError(e);
    }
}
