// Stand-in for ironSource's banner view: a labelled box.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

import unnamed.AdStandIn;

public class IronSourceBannerLayout extends FrameLayout {
    public BannerListener listener;
    public boolean destroyed;

    public IronSourceBannerLayout(Context context) {
        super(context);
        AdStandIn.fill(this, "ironSource");
    }

    /**
     * The stub stores the listener but never calls it.
     */
    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
