// Stand-in for Audience Network's native ad template: renders a labelled box.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import unnamed.AdStandIn;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return AdStandIn.placeholder(context, "Audience Network native");
    }
}
