// Stand-in for AdMob's interstitial: show() reports shown, then dismissed; an ad shows only once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import unnamed.AdStandIn;

public class InterstitialAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;
    public boolean shown;

    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdStandIn.post(() -> {
            // Unlike AdMob, no ad is fetched: any non-empty id loads.
            if (AdStandIn.serves(adUnitId)) {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        AdStandIn.post(() -> {
            // Without a callback nothing happens here, whereas AdMob would still show the ad.
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(2, "The ad has already been shown"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            AdStandIn.post(callback::onAdDismissedFullScreenContent);
        });
    }
}
