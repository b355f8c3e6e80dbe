// Part of the small HTTP replacement (see Retrofit): what the platform offers.
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Platform {
    public static final Platform PLATFORM = new Platform(Build.VERSION.SDK_INT >= 24);
    public final boolean hasJava8Types;

    public Platform(boolean hasJava8Types) {
        this.hasJava8Types = hasJava8Types;
    }

    /** Runs callbacks on the main thread. */
    public Executor defaultCallbackExecutor() {
        return r -> new Handler(Looper.getMainLooper()).post(r);
    }
}
