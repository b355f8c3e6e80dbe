// Stand-in for AdMob's SDK start-up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    /**
     * This only logs, whereas AdMob's initialize starts the Mobile Ads SDK.
     */
    public static void initialize(Context context) {
        Log.i("MobileAds", "initialized (stand-in)");
    }
}
