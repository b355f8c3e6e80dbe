// Stand-in for StartApp's Mrec view: a labelled box.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdStandIn;

public class Mrec extends FrameLayout {
    public Mrec(Context context) {
        super(context);
        AdStandIn.fill(this, "StartApp Mrec");
    }
}
