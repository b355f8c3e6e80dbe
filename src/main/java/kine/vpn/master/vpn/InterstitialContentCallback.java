/*
 * AdMob full-screen callback that writes null into the screen's interstitialAd field both when the
 * ad appears and when it fails to appear, so the field is empty afterwards in either case.
 */
package kine.vpn.master.vpn;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Drops the main screen's AdMob interstitial once it has been shown: an ad shows only once.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public final UIActivity activity;

    public InterstitialContentCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("MainActivity", "The ad failed to show: " + adError.getMessage());
        // A failed show is logged and also clears the field, so the failed ad object is not kept
        // for a second attempt.
        activity.interstitialAd = null;
    }
}
