// Stand-in for the VPN SDK's completion callback. INSTANCE only logs the outcome.
package unnamed;

import android.util.Log;

public interface SessionCallback {
    SessionCallback INSTANCE = new SessionCallback() {
        @Override
        public void complete() {
            Log.i("SessionCallback", "complete");
        }

        @Override
        public void error(VpnException e) {
            Log.e("SessionCallback", "error", e);
        }
    };

    void complete();

    void error(VpnException e);
}
