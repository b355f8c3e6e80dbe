// Stand-in for AdMob's native ad view: a labelled box for the ad it is given.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdStandIn;

public class NativeAdView extends FrameLayout {
    public NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        AdStandIn.fill(this, "AdMob native");
    }
}
