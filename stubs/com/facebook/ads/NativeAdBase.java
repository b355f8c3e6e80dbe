// Stand-in for Audience Network's native ad: a served placement loads.
package com.facebook.ads;

import unnamed.AdStandIn;

public class NativeAdBase implements Ad {
    public final String placementId;

    public NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /**
     * The media cache flag is ignored and onMediaDownloaded is never called here; Audience Network
     * reports media downloads to the native ad listener.
     */
    public void loadAd(NativeAdLoadConfigBuilder config) {
        AdStandIn.post(() -> {
            if (AdStandIn.serves(placementId)) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public enum MediaCacheFlag {
        NONE,
        ALL
    }

    public static class NativeAdLoadConfigBuilder {
        public NativeAdListener listener;
        public MediaCacheFlag mediaCacheFlag = MediaCacheFlag.NONE;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            this.mediaCacheFlag = flag;
            return this;
        }

        public NativeAdLoadConfigBuilder build() {
            return this;
        }
    }
}
