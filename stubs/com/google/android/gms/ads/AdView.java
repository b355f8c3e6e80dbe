// Stand-in for AdMob's banner view: a labelled box; the load answers the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdStandIn;

public class AdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
        AdStandIn.fill(this, "AdMob");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * An unset ad size or ad unit id is not checked here, whereas AdMob's loadAd throws
     * IllegalStateException for either.
     */
    public void loadAd(AdRequest request) {
        AdStandIn.post(() -> {
            if (adListener == null) {
                return;
            }
            if (AdStandIn.serves(adUnitId)) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            }
        });
    }
}
