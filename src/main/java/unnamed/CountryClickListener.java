package unnamed;

import android.content.Intent;
import android.view.View;

import kine.vpn.master.vpn.ServerActivity;
import kine.vpn.master.vpn.UIActivity;

/**
 * Opens the region list; its pick comes back to the screen's onActivityResult.
 */
public class CountryClickListener implements View.OnClickListener {
    /**
     * The code the result comes back with; the receiving screen gets it as requestCode.
     */
    public static final int REQUEST_REGION = 1;
    public final UIActivity activity;

    public CountryClickListener(UIActivity activity) {
        this.activity = activity;
    }

    /**
     * startActivityForResult delivers the answer to the launching UIActivity, not to this
     * listener.
     */
    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, ServerActivity.class), REQUEST_REGION);
    }
}
