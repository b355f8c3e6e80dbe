/*
 * Runnable that turns a country code into its name in the device's default language through
 * Locale.getDisplayCountry and writes it to the screen's selectedServerText; MainActivity calls
 * run() directly instead of posting it.
 */
package kine.vpn.master.vpn;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Shows the country's name (e.g. "Germany" for "DE") in the selected server label; an empty
 * country leaves the label as it is.
 */
public class SelectedServerUpdater implements Runnable {
    public final UIActivity activity;
    public final String country;

    public SelectedServerUpdater(UIActivity activity, String country) {
        this.activity = activity;
        this.country = country;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty is also true for null, so a missing code never reaches Locale.
        if (!TextUtils.isEmpty(country)) {
            activity.selectedServerText.setText(new Locale("", country).getDisplayCountry());
        }
    }
}
