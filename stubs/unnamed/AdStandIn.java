// Shared by the ad network stand-ins (AdMob, Audience Network, ironSource, StartApp), which serve no
// real ads: loads answer on the main thread, an ad for a non-empty id or key and a load error for an
// empty one, and ad views show a plain labelled box.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {
    private AdStandIn() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean serves(String id) {
        return id != null && !id.isEmpty();
    }

    /** A grey box with the network's name, standing where the ad would be drawn. */
    public static TextView placeholder(Context context, String network) {
        TextView view = new TextView(context);
        view.setText("Ad · " + network);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    public static void fill(FrameLayout frame, String network) {
        frame.addView(placeholder(frame.getContext(), network));
    }
}
