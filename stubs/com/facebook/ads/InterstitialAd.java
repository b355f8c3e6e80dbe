// Stand-in for Audience Network's interstitial: a served placement loads; show() reports
// displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

import unnamed.AdStandIn;

public class InterstitialAd implements Ad {
    public final String placementId;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Unlike Audience Network, this stub fetches no ad: any non-empty placement id loads, and an
     * empty one fails with no fill.
     */
    public void loadAd(LoadConfigBuilder config) {
        listener = config.listener;
        AdStandIn.post(() -> {
            if (AdStandIn.serves(placementId)) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public void show() {
        AdStandIn.post(() -> {
            listener.onInterstitialDisplayed(this);
            AdStandIn.post(() -> listener.onInterstitialDismissed(this));
        });
    }

    public static class LoadConfigBuilder {
        public InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfigBuilder build() {
            return this;
        }
    }
}
