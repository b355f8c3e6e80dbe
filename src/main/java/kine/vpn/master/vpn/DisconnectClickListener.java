/*
 * Click handler for the dialog's disconnect button that keeps the owning screen only to pass code
 * 2 to its showInterstitialAd.
 */
package kine.vpn.master.vpn;

import android.view.View;

/**
 * Shows an interstitial, then disconnects (action 2 of showInterstitialAd).
 */
public class DisconnectClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public DisconnectClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showInterstitialAd(2);
    }
}
