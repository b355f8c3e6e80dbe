// Stand-in for StartApp's Cover view: a labelled box.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdStandIn;

public class Cover extends FrameLayout {
    public Cover(Context context) {
        super(context);
        AdStandIn.fill(this, "StartApp Cover");
    }
}
