package unnamed;

import kine.vpn.master.StartActivity;

/**
 * Disarms the double-tap exit of StartActivity once the wait after the first press is over.
 */
public class ExitResetTask implements Runnable {
    public final StartActivity activity;
    public final int id;

    public ExitResetTask(StartActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        activity.exitPressed = false;
    }
}
