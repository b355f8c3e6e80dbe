/*
 * Runs once at launch: onCreate copies five ad settings from string resources into public static
 * fields, starts StartActivity and then calls finish(), so Back from the next screen does not come
 * back here. The static fields are global mutable state, so they must be filled before the screens
 * that read them are created, and the tests overwrite them directly.
 */
package kine.vpn.master;

import android.content.Intent;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import unnamed.BaseActivity;

/**
 * Launcher. Reads the ad settings from the app's resources into the fields the screens read, then
 * opens StartActivity. adNetwork is "admob", "fan", "iron" or "startapp".
 */
public class Splash_Activity extends BaseActivity {
    public static String adNetwork;
    public static String bannerAdId;
    public static String interstitialAdId;
    public static String nativeAdId;
    public static String ironSourceAppKey;
    /**
     * Not filled from resources here; TestSupport.reset sets it back to null between test cases.
     */
    public static IronSourceBannerLayout ironSourceBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adNetwork = getString(R.string.ad_network);
        bannerAdId = getString(R.string.banner_ad_id);
        interstitialAdId = getString(R.string.interstitial_ad_id);
        nativeAdId = getString(R.string.native_ad_id);
        ironSourceAppKey = getString(R.string.iron_source_app_key);
        startActivity(new Intent(this, StartActivity.class));
        finish();
    }
}
