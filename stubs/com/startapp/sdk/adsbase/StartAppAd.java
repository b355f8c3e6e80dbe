// Stand-in for StartApp's interstitial: nothing is shown; the call is logged.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartAppAd", "interstitial shown (stand-in) over " + context.getClass().getSimpleName());
    }
}
