/*
 * Callback for a VPN state report that passes the state's enum name as text to updateUi, for
 * example "CONNECTED".
 */
package unnamed;

import android.util.Log;

import kine.vpn.master.vpn.UIActivity;

/**
 * Refreshes the screen once the VPN state is first reported.
 */
public class StatusRefreshListener implements ResultCallback<VpnState> {
    public final UIActivity activity;

    public StatusRefreshListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(VpnState state) {
        activity.updateUi(state.name());
    }

    @Override
    public void onError(VpnException e) {
        // A failed report is only logged, and the screen keeps what it showed.
        Log.e("StatusRefreshListener", "state unavailable", e);
    }
}
