/*
 * Click handler for the dialog's cancel button that only dismisses activity.disconnectDialog and
 * touches no session state.
 */
package kine.vpn.master.vpn;

import android.view.View;

/**
 * Closes the disconnect dialog; the VPN stays connected.
 */
public class CancelClickListener implements View.OnClickListener {
    public final UIActivity activity;

    public CancelClickListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.disconnectDialog.dismiss();
    }
}
