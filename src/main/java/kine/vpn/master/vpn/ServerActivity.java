/*
 * Lists VPN server regions beside an ad and hands the chosen server back to the calling activity
 * as its result. In onCreate, the network named in Splash_Activity.adNetwork decides which ad
 * loads, and a VpnStateMonitor observer hides the ad container for some VPN states. The region
 * list starts hidden behind a progress bar while the server list is requested from the SDK
 * instance registered as [vpnAccess], and ServerLoadCallback receives the reply. A tapped row goes
 * through RegionAdapter's listener to selectionListener, which turns the entry into JSON with
 * Gson, sets RESULT_OK and finishes.
 */
package kine.vpn.master.vpn;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.sdk.f0;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.google.gson.Gson;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.startapp.sdk.ads.banner.Mrec;

import java.util.Objects;

import kine.vpn.master.R;
import kine.vpn.master.Splash_Activity;

import unnamed.BaseActivity;
import unnamed.FanNativeAdListener;
import unnamed.IronBannerListener;
import unnamed.AdMobNativeListener;
import unnamed.ResultCallback;
import unnamed.ServerEntry;
import unnamed.ServerLoadCallback;
import unnamed.VpnException;
import unnamed.VpnState;
import unnamed.VpnStateMonitor;

public class ServerActivity extends BaseActivity {
    public RecyclerView regionList;
    public RegionAdapter regionAdapter;
    public NativeAd nativeAd;

    public ProgressBar progressBar;
    public RelativeLayout nativeMediaContainer;
    public ServerSelector selectionListener;// On New Selection Listener


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_server);
        KProgressHUD progressHud = new KProgressHUD(this);
        progressHud.e(1);
        progressHud.d("Fetching Server List..");
        progressHud.b("Please Wait");
        progressHud.a(true);
        progressHud.f = 2;
        progressHud.c(0.5f);
        nativeMediaContainer = findViewById(R.id.nativemedia);
        FrameLayout backgroundFrame = findViewById(R.id.native_ad_container);
        // Splash_Activity.adNetwork must be non-null here or equals throws; any value other than
        // startapp, fan or iron falls through to the AdMob native path.
        if (Splash_Activity.adNetwork.equals("startapp")){
            Mrec mrec = new Mrec(ServerActivity.this);
            backgroundFrame.addView(mrec);
        }
        else if (Splash_Activity.adNetwork.equals("fan")){
            // The Audience Network native ad uses the same Splash_Activity.nativeAdId as the AdMob
            // branch and loads with FanNativeAdListener bound to this activity and
            // MediaCacheFlag.ALL, which caches all of the ad's media.
            nativeAd = new NativeAd(this, Splash_Activity.nativeAdId);
            FanNativeAdListener listener = new FanNativeAdListener(ServerActivity.this);
            NativeAdBase.NativeAdLoadConfigBuilder builder = nativeAd.buildLoadAdConfig().withAdListener(listener)
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL);
            nativeAd.loadAd(
                    builder.build());
        }
        else if (Splash_Activity.adNetwork.equals("iron")){
            // The banner is held in a static field of Splash_Activity, so any banner left by an
            // earlier screen is destroyed before a new one tied to this activity replaces it;
            // IronBannerListener gets the frame the banner was added to.
            IronSource.destroyBanner(Splash_Activity.ironSourceBanner);
            IronSource.init(this, Splash_Activity.ironSourceAppKey , IronSource.AD_UNIT.BANNER);
            Splash_Activity.ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            backgroundFrame.addView(Splash_Activity.ironSourceBanner, 0, layoutParams);
            Splash_Activity.ironSourceBanner.setBannerListener(new IronBannerListener(this,backgroundFrame));
            IronSource.loadBanner(Splash_Activity.ironSourceBanner);
        }
        else {
            MobileAds.initialize(this);
            AdLoader adLoader = new AdLoader.Builder(this, Splash_Activity.nativeAdId)
                    .forNativeAd(new AdMobNativeListener(ServerActivity.this)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        VpnStateMonitor.observe(new ResultCallback<VpnState>() {
            @Override
            public void onError( VpnException vpnException) {
                vpnException.printStackTrace();
            }
            @Override
            public void onSuccess( VpnState state) {
                Log.i("StartActivitysuccess", "success" + state.toString());
                // The switch branches on the enum's ordinal, so the cases depend on the order in
                // which VpnState declares its values; ordinals 1 and 3 hide the ad container, 2
                // only logs, and any other state changes nothing.
                switch (state.ordinal()) {
                    case 1:
                        Log.e("StartActivitysuccess", "success: CONNECTED");
                        nativeMediaContainer.setVisibility(View.GONE);
                        break;
                    case 2:
                        Log.e("MainActivity", "success: IDLE");
                        break;
                    case 3:
                        nativeMediaContainer.setVisibility(View.GONE);
                        break;
                }
            }
        });
        regionList = findViewById(R.id.regions_recycler_view);
        progressBar = findViewById(R.id.regions_progress);
        // This is assigned before the adapter is created, so the requireNonNull check in the
        // adapter's callback holds for every click.
        this.selectionListener = new ServerSelector() {
            @Override
            public void onNewServerSelected(ServerEntry serverEntry) {
                Log.d("onRegionSelected", "onRegionSelected");
                Intent intent = new Intent();
                Bundle resultBundle = new Bundle();
                // The entry is stored as Gson JSON under key Country_data inside a Bundle extra
                // that is also named Bundle; whatever reads the result must use both keys.
                resultBundle.putString("Country_data", new Gson().toJson(serverEntry));
                intent.putExtra("Bundle", resultBundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        };

        regionList.setHasFixedSize(true);
        regionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        regionAdapter = new RegionAdapter(new RegionAdapter.RegionSelectListener() {
            @Override
            public void onRegionSelected( ServerEntry serverEntry) {
                Objects.requireNonNull(ServerActivity.this.selectionListener);
                ServerActivity.this.selectionListener.onNewServerSelected(serverEntry);
            }
        }, this);

        regionList.setAdapter(regionAdapter);
        // The list is made invisible rather than gone, which keeps its layout space while the
        // progress bar shows.
        progressBar.setVisibility(View.VISIBLE);
        regionList.setVisibility(View.INVISIBLE);

        f0 sdk = f0.a.get("[vpnAccess]");
        // This throws NullPointerException with this message if no SDK instance was registered
        // under that name before this screen opened.
        Objects.requireNonNull(sdk, "Cannot find initialized sdk instance with name [vpnAccess]");
        sdk.b().a(new ServerLoadCallback(this));
    }


    public interface ServerSelector {
        void onNewServerSelected(ServerEntry serverEntry);
    }
}
