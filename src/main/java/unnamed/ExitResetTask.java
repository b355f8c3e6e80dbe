/*
 * Runnable that clears StartActivity.exitPressed; once it runs, the next Back press starts the
 * double-tap cycle over.
 */
package unnamed;

import kine.vpn.master.StartActivity;

/**
 * Disarms the double-tap exit of StartActivity once the wait after the first press is over.
 */
public class ExitResetTask implements Runnable {
    public final StartActivity activity;

    public ExitResetTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.exitPressed = false;
    }
}
