/*
 * Audience Network listener that draws a loaded native ad with the SDK's NativeAdView.render
 * template and swaps the result into native_ad_container; a load error is only logged and leaves
 * the container as it was.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import kine.vpn.master.R;

/**
 * Puts a loaded Audience Network native ad into the screen's native_ad_container.
 */
public class FanNativeAdListener implements NativeAdListener {
    public final Activity activity;

    public FanNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        FrameLayout container = activity.findViewById(R.id.native_ad_container);
        container.removeAllViews();
        // The cast relies on this listener being attached to a NativeAd, because the SDK hands the
        // loaded ad back as the general Ad type.
        container.addView(NativeAdView.render(activity, (NativeAd) ad));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("FanNativeAdListener", "Native ad failed to load: " + adError.getErrorMessage());
    }

    /**
     * Media downloads, clicks and impressions need no handling here.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
