// Stand-in for Audience Network's SDK start-up.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    /**
     * This only logs, whereas Audience Network's initialize starts its SDK.
     */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized (stand-in)");
    }
}
