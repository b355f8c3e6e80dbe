// Stand-in for StartApp's Banner view: a labelled box.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.AdStandIn;

public class Banner extends FrameLayout {
    public Banner(Context context) {
        super(context);
        AdStandIn.fill(this, "StartApp Banner");
    }
}
