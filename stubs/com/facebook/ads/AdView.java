// Stand-in for Audience Network's banner view: a labelled box.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import unnamed.AdStandIn;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        AdStandIn.fill(this, "Audience Network");
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /**
     * This only logs, whereas Audience Network's banner reports the load to an ad listener.
     */
    public void loadAd() {
        Log.i("AdView", AdStandIn.serves(placementId) ? "banner loaded" : "No fill");
    }
}
