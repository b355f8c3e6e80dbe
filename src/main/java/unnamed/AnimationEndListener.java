/*
 * Animation listener that only writes debug log lines; it changes no views or state and reads the
 * screen's connected flag just to include it in the end message.
 */
package unnamed;

import android.util.Log;
import android.view.animation.Animation;

import kine.vpn.master.vpn.UIActivity;

/**
 * Logs the connect icon's fade-in as it starts and ends.
 */
public class AnimationEndListener implements Animation.AnimationListener {
    public final UIActivity activity;

    public AnimationEndListener(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        Log.d("AnimationEndListener", "icon animation started");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // connected is read when the animation ends, so the log shows the state at that moment.
        Log.d("AnimationEndListener", "icon animation ended, connected: " + activity.connected);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
