/*
 * IronSource banner listener whose only action is on a failed load: it removes every child view
 * from the container passed in at construction. All other banner events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

/**
 * Clears the banner's container when the banner fails to load.
 */
public class IronBannerListener implements BannerListener {
    public final Activity activity;
    /**
     * The container is fixed when the listener is made, so one listener serves one banner slot.
     */
    public final FrameLayout container;

    public IronBannerListener(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onBannerAdLoaded() {
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        container.removeAllViews();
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
}
