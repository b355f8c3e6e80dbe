/*
 * AdMob native-ad callback: each loaded ad is wrapped in a new NativeAdView created on the given
 * activity and then swapped into the container.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kine.vpn.master.R;

/**
 * Puts a loaded AdMob native ad into the screen's native_ad_container.
 */
public class AdMobNativeListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    public AdMobNativeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(nativeAd);
        // The container is looked up on every load, so the activity's layout must contain
        // native_ad_container or findViewById returns null.
        FrameLayout container = activity.findViewById(R.id.native_ad_container);
        // Clearing first means a later load replaces the earlier ad, leaving exactly one ad view
        // in the container.
        container.removeAllViews();
        container.addView(adView);
    }
}
