/*
 * Base activity for the main VPN screen. onCreate registers three transports, builds or reuses one
 * shared access object for the SDK, binds the views and then calls the subclass's initVpn. VPN
 * state is turned into status text, a flag, speed labels and an animated connect icon by updateUi,
 * which runs from a 10-second poller on a main-looper handler and from stopStatusUpdates. A
 * connect or disconnect request goes through showInterstitialAd, which picks an ad network from
 * the static Splash_Activity.adNetwork string and runs the action before the ad, after it closes,
 * or when it fails, depending on the network. fetchServerIp refreshes the public-IP label through
 * a lazily built HTTP client pointed at api.ipify.org.
 */
package kine.vpn.master.vpn;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.f0;
import com.anchorfree.sdk.g0;
import com.anchorfree.sdk.h0;
import com.anchorfree.sdk.i0;
import com.anchorfree.sdk.k0;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kine.vpn.master.R;
import kine.vpn.master.Splash_Activity;

import unnamed.VpnStateMonitor;
import unnamed.BuiltInConverters;
import unnamed.RequestManager;
import unnamed.Call;
import unnamed.CallAdapter;
import unnamed.TaskContinuation;
import unnamed.PrefsHelper;
import unnamed.ApiService;
import unnamed.TransportKeys;
import unnamed.Callback;
import unnamed.OptionalConverterFactory;
import unnamed.ResultCallback;
import unnamed.ApiServiceHandler;
import unnamed.Retrofit;
import unnamed.JsonConverterFactory;
import unnamed.SessionCallback;
import unnamed.VpnState;
import unnamed.DefaultCallAdapterFactory;
import unnamed.VpnAccessInit;
import unnamed.ServerListLoader;
import unnamed.ExecutorCallAdapterFactory;
import unnamed.HttpUrl;
import unnamed.Platform;
import unnamed.IpResponse;
import unnamed.TransportConfig;
import unnamed.RetrofitHolder;
import unnamed.AnimationEndListener;
import unnamed.Tasks;
import unnamed.CountryClickListener;
import unnamed.StatusRefreshListener;
import unnamed.ToolbarBinding;
import unnamed.BaseActivity;
import unnamed.VpnException;
import unnamed.HttpClient;
import unnamed.DrawableTransition;
import unnamed.ResponseWrapper;

/**
 * Subclasses supply the six abstract hooks: start, stop, refreshStatus, observeSelectedServer,
 * initVpn and checkConnectionState. The view fields below are bound in onCreate, so code that
 * reads them before onCreate has run would get null.
 */
public abstract class UIActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static and set in onCreate from a shared map under the key "[vpnAccess]", so a recreated
     * activity reuses the same object rather than building a new one.
     */
    public static f0 vpnAccess;
    /**
     * Indexed by the i argument of animateIconChange; updateUi passes 0 in every call, so only the
     * first entry of each array is shown.
     */
    public int[] onIconIds = new int[]{R.drawable.ic_on};
    public int[] offIconIds = new int[]{R.drawable.ic_off};
    public InterstitialAd interstitialAd;
    public ImageView countryFlagImage;
    public TextView connectionStateText;
    /**
     * The icon state last shown. updateUi sets it true on CONNECTED and false on IDLE, and
     * animates only when it flips, so repeated polls of the same state do not replay the
     * animation.
     */
    public boolean connected = false;
    public TextView serverIpText;

    public TextView downloadSpeedText;

    public ImageView connectImage;

    public TextView selectedServerText;
    public ImageView selectCountryImage;

    /**
     * Holds "selected_country", which updateUi reads to pick a flag on CONNECTED and clears when
     * the state drops to IDLE after a connection.
     */
    public PrefsHelper preferenceStore;
    public TextView uploadSpeedText;
    public ProgressDialog progressDialog;
    public int selectedMode = 1;

    /**
     * Overwritten in onCreate from the "BASE_CARRIER_ID" preference, whose default is this same
     * id.
     */
    public String carrierId = "qua_android_fastvpn";

    /**
     * Created in onConnectBtnClick only when already connected; every functionInvoked == 2 path
     * dismisses it, so a disconnect request needs this dialog to exist first.
     */
    public Dialog disconnectDialog;
    /**
     * Built in onCreate and used only for the AdMob interstitial load; loadBannerAd builds its own
     * request.
     */
    public AdRequest adRequest;
    public RelativeLayout adContainer;
    /**
     * Bound to the main looper so the poller, which touches views, runs on the UI thread whichever
     * thread posts it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run refreshes the UI, asks the subclass to refresh its status, and then reposts itself
     * 10,000 ms later. The loop continues until stopStatusUpdates removes the pending post.
     */
    public final Runnable statusPoller = new Runnable() {
        @Override
        public void run() {
            updateUi("a");
            UIActivity.this.refreshStatus();
            UIActivity.this.handler.postDelayed(UIActivity.this.statusPoller, 10000);
        }
    };
    /**
     * Swaps in iconIds[i] and fades it in over 500 ms with a decelerating curve. Only the fade-in
     * goes into the set. AnimationEndListener receives the activity to act when the animation
     * ends.
     */
    public static void animateIconChange(UIActivity mainActivity, ImageView connectImage, int[] iconIds, int i, boolean z) {
        // Makes the icon visible first, since the fade-in would not be seen on a hidden view.
        connectImage.setVisibility(View.VISIBLE);
        connectImage.setImageResource(iconIds[i]);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        alphaAnimation.setDuration(500);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation1.setInterpolator(new AccelerateInterpolator());
        alphaAnimation1.setStartOffset(100308);
        alphaAnimation1.setDuration(1000);

        // false means each child animation keeps its own interpolator rather than sharing the
        // set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setRepeatCount(1);
        connectImage.setAnimation(animationSet);
        animationSet.setAnimationListener(new AnimationEndListener(mainActivity));
    }

    /**
     * Builds the HTTP client once and caches it in the static RetrofitHolder.retrofit, so later
     * calls skip the first block. The rest runs on every call: it checks the service interface,
     * creates a dynamic proxy for it, and enqueues the IP request asynchronously.
     */
    public final void fetchServerIp() {
        if (RetrofitHolder.retrofit == null) {
            Platform platform = Platform.PLATFORM;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            HttpUrl baseUrl = HttpUrl.get("https://api.ipify.org");
            List<String> pathSegments = baseUrl.pathSegments;
            // The check passes only when the last path segment is empty, that is, when the base
            // URL ends in a slash. A base such as ".../v1" would throw here before anything is
            // cached.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Gson gson = new Gson();
            converterFactories.add(new JsonConverterFactory(gson));
            HttpClient client = new HttpClient(new HttpClient.Builder());
            Executor callbackExecutor = platform.defaultCallbackExecutor();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
            // Caller-supplied adapters, none here, come first. With Java 8 types the default
            // factory is added ahead of the executor factory; without them only the executor
            // factory is added.
            adapterFactories.addAll(platform.hasJava8Types
                    ? Arrays.asList(new CallAdapter.Factory[]{DefaultCallAdapterFactory.INSTANCE, executorFactory})
                    : Collections.singletonList(executorFactory));
            // The capacity is the number of converters plus the built-in one, plus one for
            // Optional support. With one Gson converter on a Java 8 platform that is 1 + 1 + 1 =
            // 3.
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.hasJava8Types ? 1 : 0));
            // Built-in converters go first so they are tried before the Gson converter.
            allConverterFactories.add(new BuiltInConverters());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.hasJava8Types
                    ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
                    : Collections.emptyList());
            RetrofitHolder.retrofit = new Retrofit(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
        }

        Retrofit retrofit = RetrofitHolder.retrofit;
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks ApiService and every super-interface breadth-first. A type parameter on any of
        // them is rejected, and the message names the sub-interface when it is not ApiService
        // itself.
        ArrayDeque<Class<?>> interfaces = new ArrayDeque<>(1);
        interfaces.add(ApiService.class);
        while (!interfaces.isEmpty()) {
            Class<?> candidate = interfaces.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ApiService.class) {
                    message.append(" which is an interface of ");
                    message.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfaces, candidate.getInterfaces());
        }
        // With eager validation every declared method except default and static ones is parsed
        // now, so a bad declaration fails here rather than on its first call.
        if (retrofit.validateEagerly) {
            Platform platform = Platform.PLATFORM;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(platform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        // Each call on the proxy is routed to ApiServiceHandler, which turns it into a request
        // through the cached client.
        ApiService apiService = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(),
                new Class[]{ApiService.class}, new ApiServiceHandler(retrofit, ApiService.class));

        // The "json" argument goes to getIp. On failure the label falls back to the default IP
        // string resource.
        apiService.getIp("json").enqueue(new Callback<IpResponse>() {
            @Override
            public void onResponse(Call<IpResponse> call, ResponseWrapper<IpResponse> response) {
                // If the body is missing, the exception is dropped and the label keeps its previous
                // text.
                try {
                    Log.e("MainActivity", "onResponse: " + response.body.getIp());
                    serverIpText.setText(response.body.getIp());

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<IpResponse> call, Throwable t) {
                serverIpText.setText(R.string.default_server_ip_text);
            }
        });
    }

    /**
     * functionInvoked 1 starts the VPN. functionInvoked 2 dismisses disconnectDialog, stops the
     * VPN and reloads the banner into adContainer. Any other value only shows the ad. A progress
     * dialog stays up until a callback dismisses it. Any adNetwork value other than "startapp",
     * "fan" or "iron" takes the AdMob branch.
     */
    public void showInterstitialAd(final int functionInvoked) {
        progressDialog = ProgressDialog.show(UIActivity.this, "Please wait...",
                "Retrieving data ...", true);

        // StartApp does not wait for the ad: the action runs at once and the ad is shown
        // afterwards.
        if (Splash_Activity.adNetwork.equals("startapp")) {
            progressDialog.dismiss();
            if (functionInvoked == 1) {
                startVpnConnection();
            }
            if (functionInvoked == 2) {
                disconnectDialog.dismiss();
                stopVpnConnection();
                loadBannerAd(UIActivity.this, adContainer);
            }

            StartAppAd.showAd(this);

        } else if (Splash_Activity.adNetwork.equals("fan")) {
            // With Audience Network the action runs only from onInterstitialDismissed or onError.
            // onAdLoaded just shows the ad, so the action follows the user closing it.
            AudienceNetworkAds.initialize(this);
            com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(this, Splash_Activity.interstitialAdId);

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("MainActivity", "Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e("MainActivity", "Interstitial ad dismissed.");
                    progressDialog.dismiss();
                    if (functionInvoked == 1) {
                        startVpnConnection();
                    }
                    if (functionInvoked == 2) {
                        disconnectDialog.dismiss();
                        stopVpnConnection();
                        loadBannerAd(UIActivity.this, adContainer);
                    }

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e("MainActivity", "Interstitial ad failed to load: " + adError.getErrorMessage());
                    progressDialog.dismiss();
                    if (functionInvoked == 1) {
                        startVpnConnection();
                    }
                    if (functionInvoked == 2) {
                        disconnectDialog.dismiss();
                        stopVpnConnection();
                        loadBannerAd(UIActivity.this, adContainer);
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {

                        Log.d("MainActivity", "Interstitial ad is loaded and ready to be displayed!");
                        progressDialog.dismiss();
                        // The progress dialog is dismissed before the ad is shown, so it does not
                        // sit behind the full-screen ad.
                        interstitialAd.show();



                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.d("MainActivity", "Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    Log.d("MainActivity", "Interstitial ad impression logged!");
                }
            };

            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        } else if (Splash_Activity.adNetwork.equals("iron")) {
            // With ironSource, onInterstitialAdReady only shows the ad. The action runs when the
            // ad closes, when it fails to load, or when it fails to show.
            IronSource.init(UIActivity.this, Splash_Activity.interstitialAdId, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    progressDialog.dismiss();
                    IronSource.showInterstitial();
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    progressDialog.dismiss();
                    if (functionInvoked == 1) {
                        startVpnConnection();
                    }
                    if (functionInvoked == 2) {
                        disconnectDialog.dismiss();
                        stopVpnConnection();
                        loadBannerAd(UIActivity.this, adContainer);
                    }
                }

                @Override
                public void onInterstitialAdOpened() {
                }

                @Override
                public void onInterstitialAdClosed() {
                    progressDialog.dismiss();
                    if (functionInvoked == 1) {
                        startVpnConnection();
                    }
                    if (functionInvoked == 2) {
                        disconnectDialog.dismiss();
                        stopVpnConnection();
                        loadBannerAd(UIActivity.this, adContainer);
                    }
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    progressDialog.dismiss();
                    if (functionInvoked == 1) {
                        startVpnConnection();
                    }
                    if (functionInvoked == 2) {
                        disconnectDialog.dismiss();
                        stopVpnConnection();
                        loadBannerAd(UIActivity.this, adContainer);
                    }
                }

                @Override
                public void onInterstitialAdClicked() {
                }
            });


        } else {
            // With AdMob the action runs as soon as the ad loads, before it is shown, so
            // connecting or disconnecting does not wait for the user to close the ad.
            InterstitialAd.load(this, Splash_Activity.interstitialAdId, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            progressDialog.dismiss();
                            if (functionInvoked == 1) {
                                startVpnConnection();
                            }
                            if (functionInvoked == 2) {
                                disconnectDialog.dismiss();
                                stopVpnConnection();
                                loadBannerAd(UIActivity.this, adContainer);
                            }
                            // The loaded ad is kept on the activity so InterstitialContentCallback
                            // can work with it through UIActivity.
                            UIActivity.this.interstitialAd = interstitialAd;
                            Log.i("popAd", "onAdLoaded");
                            if (UIActivity.this.interstitialAd != null) {
                                UIActivity.this.interstitialAd
                                        .setFullScreenContentCallback(new InterstitialContentCallback(UIActivity.this));
                                UIActivity.this.interstitialAd.show(UIActivity.this);
                            } else {
                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                progressDialog.dismiss();
                                if (functionInvoked == 1) {
                                    startVpnConnection();
                                }
                                if (functionInvoked == 2) {
                                    disconnectDialog.dismiss();
                                    stopVpnConnection();
                                    loadBannerAd(UIActivity.this, adContainer);
                                }
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            progressDialog.dismiss();
                            Log.i("popAd", loadAdError.getMessage());
                            // Clears the activity's interstitialAd field, since the anonymous
                            // callback has no field of that name.
                            interstitialAd = null;
                            progressDialog.dismiss();
                            if (functionInvoked == 1) {
                                startVpnConnection();
                            }
                            if (functionInvoked == 2) {
                                disconnectDialog.dismiss();
                                stopVpnConnection();
                                loadBannerAd(UIActivity.this, adContainer);
                            }

                        }
                    }
            );
        }
    }

    public abstract void stopVpnConnection();


    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Removes any pending run first, so a second call does not start a second loop. The first run
     * is posted at once, and the next follows 10 seconds later.
     */
    public void startStatusUpdates() {
        stopStatusUpdates();
        handler.post(statusPoller);
    }

    /**
     * Removes the pending poll and then refreshes once, so the screen reflects the state at the
     * moment polling stops, for example on pause.
     */
    public void stopStatusUpdates() {
        handler.removeCallbacks(statusPoller);
        updateUi("aa");
    }

    public abstract void refreshStatus();

    /**
     * Issues two independent asynchronous queries, one for the VPN state and one for the selected
     * server through the subclass. tag is used only in the log line written when the icon flips to
     * connected. States outside the listed cases change nothing.
     */
    public void updateUi(final String tag) {
        VpnStateMonitor.observe(new ResultCallback<VpnState>() {
            @Override
            public void onError(VpnException e) {
                countryFlagImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
                selectedServerText.setText(R.string.select_country);
            }

            @Override
            public void onSuccess(VpnState vpnState) {
                switch (vpnState) {
                    case CONNECTED: {
                        Log.e("MainActivity", "success: CONNECTED");
                        Log.i("SELECTED_COUNTRY", "updateUI" + preferenceStore.prefs.getString("selected_country", ""));
                        try {
                            // A flag is set only when a non-blank country is stored. The code is
                            // lowercased into a resource name, so "US" becomes "drawable/us", and
                            // that name is resolved in this package with getIdentifier.
                            if (!preferenceStore.prefs.getString("selected_country", "").trim().equals("")) {
                                Resources resources = getResources();
                                StringBuilder sb = new StringBuilder();
                                sb.append("drawable/");
                                sb.append(preferenceStore.prefs.getString("selected_country", "").toLowerCase());
                                Log.i("SELECTED_COUNTRY", "updateUI" + sb.toString());

                                // Convert the string to a drawable resource
                                int flagResourceId = resources.getIdentifier(sb.toString(), null, getPackageName());

                                // Set the drawable resource
                                countryFlagImage.setImageResource(flagResourceId);

                                Log.d("ImageTwo", "success: " + resources.getIdentifier(sb.toString(), null, getPackageName()));
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        // Animates to the on icon only on the transition from disconnected.
                        if (!connected) {
                            Log.e("my_log", "updateUI" + "  : " + tag);
                            connected = true;
                            animateIconChange(UIActivity.this, connectImage, onIconIds, 0, false);
                        }

                        connectionStateText.setText("Status : Connected");
                        break;
                    }
                    // IDLE zeroes the speed labels and refetches the IP so the label shows the
                    // device's own address again. The flag and the prompt to choose a country are
                    // reset on every IDLE result.
                    case IDLE:
                        Log.e("MainActivity", "success: IDLE");
                        connectionStateText.setText("Status : Disconnected");
                        uploadSpeedText.setText("0.0 KIB");
                        downloadSpeedText.setText("0.0 KIB");
                        fetchServerIp();
                        // Only on the transition from connected: switches to the off icon and
                        // clears the stored country, so the next CONNECTED shows no flag until a
                        // country is picked again.
                        if (connected) {
                            connected = false;
                            animateIconChange(UIActivity.this, connectImage, offIconIds, 0, false);
                            preferenceStore.editor.putString("selected_country", "").apply();
                        }

                        countryFlagImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
                        selectedServerText.setText(R.string.select_country);

                        break;
                    case PAUSED:
                        Log.e("MainActivity", "success: PAUSED");

                        countryFlagImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
                        selectedServerText.setText(R.string.select_country);
                        break;
                    // All three connecting states share this branch, and its log text always says
                    // CONNECTING_PERMISSIONS. The connect drawable is loaded into img_connect
                    // through the image-loading request manager.
                    case CONNECTING_PERMISSIONS:
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS: {
                        Log.e("MainActivity", "success: CONNECTING_PERMISSIONS");
                        UIActivity activity = UIActivity.this;
                        Objects.requireNonNull(activity,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        RequestManager requestManager = com.bumptech.glide.a.b(activity).f.b(activity);
                        requestManager.as(Drawable.class).load(R.drawable.connect)
                                .into(UIActivity.this.findViewById(R.id.img_connect));

                        connectionStateText.setText("Status : Searching...");

                        countryFlagImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
                        selectedServerText.setText(R.string.select_country);
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        // Its result may arrive before or after the state callback above. runOnUiThread makes the
        // label update run on the main thread whichever thread delivers the result.
        observeSelectedServer(new ResultCallback<String>() {
                                  @Override
                                  public void onError(VpnException vpnException) {
                                      countryFlagImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
                                      selectedServerText.setText(R.string.select_country);
                                  }

                                  @Override
                                  public void onSuccess(String s) {
                                      runOnUiThread(new SelectedServerUpdater(UIActivity.this, s));
                                  }
                              }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.i("getCurrentServer", "onRegionSelected");
    }

    public abstract void startVpnConnection();

    /**
     * When connected, asks for confirmation in disconnectDialog, whose buttons use
     * CancelClickListener and DisconnectClickListener. Otherwise shows an interstitial and then
     * connects. An error from the state check is shown as a toast.
     */
    public void onConnectBtnClick(View view) {
        checkConnectionState(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isConnected) {
                if (isConnected) {
                    // A new dialog is built on each click, replacing the earlier reference that
                    // showInterstitialAd later dismisses.
                    disconnectDialog = new Dialog(UIActivity.this);
                    View inflate = UIActivity.this.getLayoutInflater().inflate(R.layout.disconnect_dialog, null);
                    disconnectDialog.setContentView(inflate);
                    UIActivity activity = UIActivity.this;
                    Objects.requireNonNull(activity,
                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                    RequestManager requestManager = com.bumptech.glide.a.b(activity).f.b(activity);
                    // The disconnect animation is decoded as a GIF into the dialog's "gif" view.
                    requestManager.as(DrawableTransition.class).apply(RequestManager.DECODE_TYPE_GIF).load(R.drawable.disconeect)
                            .into(inflate.findViewById(R.id.gif));
                    inflate.findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(UIActivity.this));
                    inflate.findViewById(R.id.disconnect).setOnClickListener(new DisconnectClickListener(UIActivity.this));
                    disconnectDialog.show();
                } else {
                    // 1 tells showInterstitialAd to start the connection.
                    UIActivity.this.showInterstitialAd(1);
                }
            }

            @Override
            public void onError(VpnException vpnException) {
                showToast(vpnException.getMessage());
            }
        });
    }

    public abstract void observeSelectedServer(ResultCallback<String> callback);



    public abstract void initVpn();

    public abstract void checkConnectionState(ResultCallback<Boolean> resultCallback);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        preferenceStore = new PrefsHelper(this);
        SharedPreferences sharedPreferences = getSharedPreferences("bookmark_list", MODE_PRIVATE);
        getApplicationContext().getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);


        adContainer = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // The carrier id and host come from the "bookmark_list" preferences. The host string is
        // added to the builder's list b, and newBuilder.a() builds the ClientInfo from it.
        carrierId = sharedPreferences.getString("BASE_CARRIER_ID", "qua_android_fastvpn");
        ClientInfo.b newBuilder = ClientInfo.newBuilder();
        String host = sharedPreferences.getString("BASE_HOST", "");
        newBuilder.b.add(host);

        newBuilder.a = carrierId;
        ClientInfo clientInfo = newBuilder.a();


        // Three transports are registered. "hydra" uses its own factory and credentials, while
        // "openvpn_tcp" and "openvpn_udp" both use the Caketube factory and credentials and differ
        // only by name.
        List<TransportConfig> transports = new ArrayList<>();


        TransportConfig hydraTransportConfig = new TransportConfig("hydra", TransportKeys.of(HydraTransportFactory.class), TransportKeys.of(HydraCredentialsSource.class));
        transports.add(hydraTransportConfig);

        TransportConfig openVpnTcpTransportConfig = new TransportConfig("openvpn_tcp", TransportKeys.of(CaketubeTransportFactory.class), TransportKeys.of(CaketubeCredentialsSource.class));
        transports.add(openVpnTcpTransportConfig);

        TransportConfig openVpnUdpTransportConfig = new TransportConfig("openvpn_udp", TransportKeys.of(CaketubeTransportFactory.class), TransportKeys.of(CaketubeCredentialsSource.class));
        transports.add(openVpnUdpTransportConfig);

        SessionCallback sessionCallback = SessionCallback.INSTANCE;

        // Register the transports, then report to the session callback
        i0 transportInitializer = k0.c().g;
        // ServerListLoader runs on the initializer's executor b. When it completes,
        // TaskContinuation reports to SessionCallback.INSTANCE on k0.j.
        Tasks.submit(new ServerListLoader(transportInitializer, transports), transportInitializer.b)
                .continueWith(new TaskContinuation(sessionCallback, 1), k0.j, null);

        h0 configBuilder = UnifiedSDKConfig.newBuilder();
        // Uses the builder's defaults; nothing is set on configBuilder before the config is built.
        UnifiedSDKConfig config = new UnifiedSDKConfig(configBuilder);
        k0.c();

        // One shared instance per key, created and initialised on first use
        Map<String, f0> instances = f0.a;
        f0 access;
        // Locking the shared map makes check-then-create atomic, so two activities starting at
        // once get the same object instead of two.
        synchronized (instances) {
            access = instances.get("[vpnAccess]");
            if (access == null) {
                // The object is stored as soon as its initialiser task is submitted; the code does
                // not wait for that task, so callers can receive it while initialisation is still
                // running.
                access = new g0(clientInfo, config);
                k0.c();
                i0 accessInitializer = k0.c().g;
                Tasks.submit(new VpnAccessInit(accessInitializer, "[vpnAccess]", clientInfo, config), accessInitializer.b);
                instances.put("[vpnAccess]", access);
            }
        }
        vpnAccess = access;

        serverIpText = findViewById(R.id.server_ip);
        connectImage = findViewById(R.id.img_connect);
        connectionStateText = findViewById(R.id.connection_state);
        LinearLayout layout = findViewById(R.id.optimal_server_btn);
        selectedServerText = findViewById(R.id.selected_server);
        selectCountryImage = findViewById(R.id.sel_country);
        countryFlagImage = findViewById(R.id.country_flag_second);
        uploadSpeedText = findViewById(R.id.uploading_speed);
        downloadSpeedText = findViewById(R.id.downloading_speed);

        // Tapping the country selector is handled by CountryClickListener, which is given this
        // activity.
        selectCountryImage.setOnClickListener(new CountryClickListener(this));

        // StatusRefreshListener observes VPN state for this activity, independent of the 10-second
        // poller.
        VpnStateMonitor.observe(new StatusRefreshListener(this));

        KProgressHUD progressHud = new KProgressHUD(this);
        progressHud.e(1);
        progressHud.d("Ads Loading");
        progressHud.b("Please Wait");
        progressHud.a(true);
        progressHud.f = 2;
        progressHud.c(0.5f);

        // Runs after vpnAccess and every view field are set, so the subclass can rely on both.
        initVpn();

        // The "primium_state" preference is written true on every create.
        preferenceStore.editor.putBoolean("primium_state", true).apply();
        fetchServerIp();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        stopStatusUpdates();
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);


    }

    @Override
    public void onResume() {
        super.onResume();

        // An error from the state check is ignored, and polling stays off.
        checkConnectionState(new ResultCallback<Boolean>() {

            @Override
            public void onError(VpnException vpnException) {
            }

            @Override
            public void onSuccess(Boolean isConnected) {
                if (isConnected) {
                    startStatusUpdates();
                }
            }
        });

    }

    @Override
    public void setTitle(CharSequence charSequence) {
        ((ToolbarBinding) getSupportActionBar()).toolbar.setTitle(charSequence);
    }


    /**
     * Puts a banner for the configured network in viewGroup, in place of the banners already there.
     * An "iron" banner that fails to load removes all of them.
     */
    public void loadBannerAd(Context context, final ViewGroup viewGroup) {
        // Existing banners are removed first so repeated calls, such as one after each disconnect,
        // do not stack banners.
        viewGroup.removeAllViews();

        if (Splash_Activity.adNetwork.equals("startapp")) {
            Banner startAppBanner = new Banner(context);
            viewGroup.addView(startAppBanner);
        } else if (Splash_Activity.adNetwork.equals("fan")) {
            final AdView adView = new AdView(context, Splash_Activity.bannerAdId, AdSize.BANNER_HEIGHT_50);
            viewGroup.addView(adView);
            adView.loadAd();
        } else if (Splash_Activity.adNetwork.equals("iron")) {
            // The ironSource banner lives in the static Splash_Activity.ironSourceBanner, so the
            // previous one is destroyed before a new one is created. context must be an Activity
            // for the casts here.
            IronSource.destroyBanner(Splash_Activity.ironSourceBanner);
            IronSource.init((Activity) context, Splash_Activity.bannerAdId, IronSource.AD_UNIT.BANNER);
            Splash_Activity.ironSourceBanner = IronSource.createBanner((Activity) context, ISBannerSize.BANNER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Inserted at index 0 at full width and wrapped height.
            viewGroup.addView(Splash_Activity.ironSourceBanner, 0, layoutParams);
            Splash_Activity.ironSourceBanner.setBannerListener(new BannerListener() {
                @Override
                public void onBannerAdLoaded() {

                }

                @Override
                public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                    viewGroup.removeAllViews();
                }

                @Override
                public void onBannerAdClicked() {

                }

                @Override
                public void onBannerAdScreenPresented() {

                }

                @Override
                public void onBannerAdScreenDismissed() {

                }

                @Override
                public void onBannerAdLeftApplication() {

                }
            });
            // Loading starts after the listener is attached, so a failure reaches
            // onBannerAdLoadFailed.
            IronSource.loadBanner(Splash_Activity.ironSourceBanner);
        } else {
            // The AdMob banner is sized to the screen width. context must be an Activity for the
            // display lookup.
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
            adView.setAdUnitId(Splash_Activity.bannerAdId);
            Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            float density = displayMetrics.density;
            // Pixels are converted to dp for the adaptive size: 1080 px at density 3.0 gives 360
            // dp. The int cast truncates, so 1080 / 2.75 = 392.7 becomes 392.
            float widthDp = displayMetrics.widthPixels / density;
            adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (int) widthDp));
            viewGroup.addView(adView);
            // A fresh request, separate from the adRequest field that the interstitial uses.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Each override only calls super, so banner events change nothing on screen.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
        }

    }

}
