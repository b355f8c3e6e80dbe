/*
 * Full-screen landing screen that fills a native ad slot and, once the VPN state monitor reports
 * back, makes the get-started card open an interstitial before moving on to MainActivity. onCreate
 * sets up the window, the state observer, the privacy link and a native or banner ad, choosing the
 * network from the static Splash_Activity.adNetwork string. showInterstitial later branches on
 * that same string. The fields adRequest, interstitialAd and progressDialog are shared between
 * onCreate, showInterstitial and the ad callbacks, so the AdMob interstitial path depends on
 * onCreate having built adRequest first. A two-step back press ends the process.
 */
package kine.vpn.master;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.ads.banner.Cover;
import com.startapp.sdk.adsbase.StartAppAd;

import kine.vpn.master.vpn.MainActivity;

import unnamed.ExitResetTask;
import unnamed.AdMobNativeListener;
import unnamed.BaseActivity;
import unnamed.IronBannerListener;
import unnamed.FanNativeAdListener;
import unnamed.ResultCallback;
import unnamed.VpnException;
import unnamed.VpnState;
import unnamed.VpnStateMonitor;

/**
 * Entry screen that picks one of four ad networks from Splash_Activity.adNetwork and shows an interstitial
 * before handing off to MainActivity. Any value of adNetwork other than "startapp", "fan" or "iron"
 * falls through to AdMob, and adNetwork must be non-null before this activity runs.
 */
public class StartActivity extends BaseActivity {

    public static final int NO_VALUE = 0;
    /**
     * The card found in onCreate. It only becomes clickable through the state observer's
     * callbacks, never directly in onCreate.
     */
    public CardView getStartedButton;
    /**
     * Holds the AdMob interstitial between onAdLoaded and show. It is set back to null once the ad
     * is shown or loading fails, so a later tap always loads a fresh ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built once in onCreate and reused by every AdMob interstitial load in showInterstitial.
     */
    public AdRequest adRequest;

    /**
     * Set only on the "fan" branch. It stays in a field while its load runs through
     * FanNativeAdListener.
     */
    public NativeAd nativeAd;


    /**
     * Replaced on every call to showInterstitial. Each network's callbacks dismiss whichever
     * dialog the field holds at that moment.
     */
    public ProgressDialog progressDialog;
    /**
     * Set by the first back press. The second press exits only while this is still true; the task
     * posted after 2000 ms is handed this activity.
     */
    public boolean exitPressed = false;

    @Override
    public void onBackPressed() {
        // Two-step exit: first press sets the flag and shows a toast, and a second press while the
        // flag holds backgrounds the task and kills the process.
        if (exitPressed) {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } else {
            exitPressed = true;
            Toast.makeText(this, "double tap to exit!", Toast.LENGTH_SHORT).show();
            // Posted to the main looper so the delayed task runs on the UI thread, the same thread
            // that reads exitPressed here.
            new Handler(Looper.getMainLooper()).postDelayed(new ExitResetTask(this), 2000);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Passing the same value as flags and mask turns on FLAG_FULLSCREEN and leaves every other
        // window flag as it was.
        getWindow().setFlags(flag, flag);
        setContentView(R.layout.activity_start);
        this.getStartedButton = findViewById(R.id.getstarted);

        getSharedPreferences("FireVPNPro_pref", MODE_PRIVATE).edit();
        KProgressHUD hud = new KProgressHUD(this);
        hud.e(1);
        hud.d("Data Loading");
        hud.b("Please Wait");
        hud.a(true);
        hud.f = 2;
        hud.c(0.5f);

        // The button gets a click listener when a state with ordinal 1, 2 or 3 arrives, or when
        // the state can't be had. Any other state leaves it without one, so taps do nothing until
        // such a state is reported.
        // Each matching report replaces the previous listener with an identical one.
        VpnStateMonitor.observe(new ResultCallback<VpnState>() {
            @Override
            public void onError(VpnException vpnException) {
                vpnException.printStackTrace();
                getStartedButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        showInterstitial();
                    }
                });
            }

            @Override
            public void onSuccess(VpnState vpnState) {
                Log.i("StartActivitysuccess", "success" + vpnState.toString());
                // The branch depends on declaration order in VpnState. Going by the log text, 1 is
                // CONNECTED, 2 IDLE and 3 PAUSED, so reordering the enum constants changes which
                // states enable the button.
                int i = vpnState.ordinal();
                if (i == 1) {
                    Log.e("StartActivitysuccess", "success: CONNECTED");
                    getStartedButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            showInterstitial();
                        }
                    });
                } else if (i == 2) {
                    Log.e("MainActivity", "success: IDLE");
                    getStartedButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            showInterstitial();
                        }
                    });
                } else if (i == 3) {
                    Log.e("MainActivity", "success: PAUSED");
                    getStartedButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            showInterstitial();
                        }
                    });
                }
            }
        });

        LinearLayout privacyPolicy = findViewById(R.id.privacy_policy);

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://policy.example/privacy-policy.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        // Only the AdMob interstitial uses this request. The AdMob native loader below builds its
        // own.
        adRequest = new AdRequest.Builder().build();

        // Every branch fills this container: the StartApp Cover is added directly, the FAN and
        // AdMob listeners receive the activity, and the ironSource banner is inserted with
        // explicit layout params.
        FrameLayout frameLayout = findViewById(R.id.native_ad_container);
        // The comparison is exact and case-sensitive, so a value such as "Iron" or "FAN" takes the
        // AdMob branch.
        if (Splash_Activity.adNetwork.equals("startapp")) {
            Cover cover = new Cover(this);
            frameLayout.addView(cover);
        } else if (Splash_Activity.adNetwork.equals("fan")) {
            AudienceNetworkAds.initialize(this);
            // The same nativeAdId field feeds the AdMob loader below, so it must hold an id valid
            // for whichever network adNetwork selects.
            nativeAd = new NativeAd(this, Splash_Activity.nativeAdId);

            // Shows the raw native ad id as a toast every time this branch runs.
            Toast.makeText(this, "" + Splash_Activity.nativeAdId, Toast.LENGTH_SHORT).show();
            FanNativeAdListener nativeAdListener = new FanNativeAdListener(this);

            // MediaCacheFlag.ALL asks Audience Network to cache all of the ad's media as part of
            // the load, before the listener is told the ad is ready.
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                            .build());
        } else if (Splash_Activity.adNetwork.equals("iron")) {
            // Any banner left in the static Splash_Activity.ironSourceBanner is destroyed before a new one
            // replaces it. Without this, the old banner would stay alive after the reference is
            // overwritten.
            IronSource.destroyBanner(Splash_Activity.ironSourceBanner);

            // Initialised for the BANNER unit only. showInterstitial initialises ironSource again
            // for INTERSTITIAL with a different key field.
            IronSource.init(this, Splash_Activity.ironSourceAppKey, IronSource.AD_UNIT.BANNER);

            Splash_Activity.ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);


            // Index 0 makes the banner the first child of the container, so it is drawn beneath
            // any other child.
            frameLayout.addView(Splash_Activity.ironSourceBanner, 0, layoutParams);
            // The listener is attached before loadBanner so that no load result is reported before
            // a listener exists.
            Splash_Activity.ironSourceBanner.setBannerListener(new IronBannerListener(this, frameLayout));
            IronSource.loadBanner(Splash_Activity.ironSourceBanner);
        } else {
            MobileAds.initialize(this);
            AdLoader adLoader = new AdLoader.Builder(this, Splash_Activity.nativeAdId)
                    .forNativeAd(new AdMobNativeListener(this))
                    .build();
            // Each onCreate starts a new native load, so recreating the activity (for example on
            // rotation) requests another ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }


    /**
     * Shows a blocking progress dialog, then loads and shows an interstitial from the network
     * chosen by Splash_Activity.adNetwork. Every success, dismissal and failure callback ends by starting
     * MainActivity and finishing, so the user is never left on this screen.
     */
    public void showInterstitial() {

        // Indeterminate and non-cancelable from the user's side. Every branch below is responsible
        // for dismissing it.
        progressDialog = ProgressDialog.show(StartActivity.this, "Please wait...", "Retrieving data ...", true);


        if (Splash_Activity.adNetwork.equals("startapp")) {
            // StartApp has no load callback here, so the dialog is dismissed at once and
            // navigation happens before StartAppAd.showAd is called.
            progressDialog.dismiss();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();

            StartAppAd.showAd(this);
        } else if (Splash_Activity.adNetwork.equals("fan")) {
            AudienceNetworkAds.initialize(this);
            // This local is captured by the listener below, which calls show on it once loading
            // completes. interstitialAdId is the same field the ironSource and AdMob branches use.
            com.facebook.ads.InterstitialAd fbInterstitialAd = new com.facebook.ads.InterstitialAd(StartActivity.this, Splash_Activity.interstitialAdId);

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                    Log.e("StartActivity", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    Log.e("StartActivity", "Interstitial ad dismissed.");
                    // The dialog is not dismissed here because onAdLoaded already dismissed it
                    // before showing the ad.
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e("StartActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    progressDialog.dismiss();
                    // On a load error the user still moves on: the dialog is closed, MainActivity
                    // is started and this screen finishes.
                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    Log.d("StartActivity", "Interstitial ad is loaded and ready to be displayed!");
                    progressDialog.dismiss();

                    // Navigation does not happen here. It waits for onInterstitialDismissed after
                    // the user closes the ad.
                    fbInterstitialAd.show();


                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    Log.d("StartActivity", "Interstitial ad clicked!");

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("StartActivity", "Interstitial ad impression logged!");

                }
            };

            // The listener travels inside the load config, so it is in place before the load
            // begins.
            fbInterstitialAd.loadAd(
                    fbInterstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());


        } else if (Splash_Activity.adNetwork.equals("iron")) {
            // Here interstitialAdId is passed in the position where the banner branch passes
            // ironSourceAppKey.
            IronSource.init(this, Splash_Activity.interstitialAdId, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    // The dialog is dismissed before showing so it does not sit over the
                    // interstitial. Closing or failing to show then leads to MainActivity.
                    progressDialog.dismiss();
                    IronSource.showInterstitial();
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

                    progressDialog.dismiss();
                    // Load failure skips the ad entirely and continues to MainActivity.
                    startActivity(new Intent(StartActivity.this, MainActivity.class));

                    finish();
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                @Override
                public void onInterstitialAdClosed() {
                    startActivity(new Intent(StartActivity.this, MainActivity.class));

                    finish();
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    // No dismiss is needed here, because onInterstitialAdReady already closed the
                    // dialog before the show attempt.
                    startActivity(new Intent(StartActivity.this, MainActivity.class));

                    finish();
                }

                @Override
                public void onInterstitialAdClicked() {
                }
            });
        } else {
            // Uses the adRequest field built in onCreate, so it relies on onCreate having run
            // first.
            InterstitialAd.load(this, Splash_Activity.interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd ad) {
                    progressDialog.dismiss();
                    interstitialAd = ad;
                    Log.i("popAd", "onAdLoaded");

                    if (interstitialAd != null) {
                        // The callback is attached before show so that a dismissal or show failure
                        // is always observed and leads on to MainActivity.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                startActivity(new Intent(StartActivity.this, MainActivity.class));
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("TAG", "The ad failed to show.");
                                startActivity(new Intent(StartActivity.this, MainActivity.class));
                                finish();

                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was shown.");

                            }
                        });
                        interstitialAd.show(StartActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        // This path also starts MainActivity and finishes, like the other AdMob
                        // outcomes.
                        startActivity(new Intent(StartActivity.this, MainActivity.class));
                        finish();
                    }

                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    progressDialog.dismiss();
                    Log.i("popAd", loadAdError.getMessage());
                    // Cleared on failure so no stale ad is kept. The user continues to
                    // MainActivity without seeing an ad.
                    interstitialAd = null;

                    startActivity(new Intent(StartActivity.this, MainActivity.class));
                    finish();
                }
            });
        }


    }


}
