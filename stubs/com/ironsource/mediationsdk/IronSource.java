// Stand-in for ironSource's SDK: loads answer for a non-empty app key, an interstitial shows only
// once it is ready, and showing reports opened, shown, then closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import unnamed.AdStandIn;

public class IronSource {
    public static String appKey;
    public static InterstitialListener interstitialListener;
    public static boolean interstitialReady;

    public enum AD_UNIT {
        BANNER,
        INTERSTITIAL
    }

    /**
     * Only the key is kept; the activity and ad units are ignored, whereas ironSource initializes
     * its SDK for the listed ad units.
     */
    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        appKey = key;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        if (banner == null) {
            return;
        }
        banner.destroyed = true;
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        boolean served = AdStandIn.serves(appKey);
        AdStandIn.post(() -> {
            if (banner.destroyed || banner.listener == null) {
                return;
            }
            if (served) {
                banner.listener.onBannerAdLoaded();
            } else {
                banner.listener.onBannerAdLoadFailed(new IronSourceError(606, "No fill"));
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        boolean served = AdStandIn.serves(appKey);
        AdStandIn.post(() -> {
            interstitialReady = served;
            if (served) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
            }
        });
    }

    public static void showInterstitial() {
        InterstitialListener listener = interstitialListener;
        if (!interstitialReady) {
            AdStandIn.post(() -> listener.onInterstitialAdShowFailed(new IronSourceError(509, "No ads to show")));
            return;
        }
        interstitialReady = false;
        AdStandIn.post(() -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            AdStandIn.post(listener::onInterstitialAdClosed);
        });
    }
}
