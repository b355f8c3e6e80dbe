/*
 * Robolectric test that follows the real launch path. It resolves the package's launcher intent,
 * runs Splash_Activity, and checks that it requests StartActivity, finishes and has copied the ad
 * settings. It then builds StartActivity from the recorded intent and drains the main looper. It
 * checks that the key views are visible and that an ad view was added, then prints the visible
 * texts and renders the window to a PNG with native graphics.
 */
package kine.vpn.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its launcher icon does; the README's start command runs this test alone. It
 * prints the start screen's visible texts and saves a screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherOpensStartScreen() throws Exception {
        // Taken from the package manager, so the launch matches what the manifest declares as the
        // launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("kine.vpn.master");
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        // setup() runs the whole create-start-resume chain, so the start request made in onCreate
        // has already been recorded here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The static fields must equal the resource strings, which proves onCreate copied them
        // before finishing.
        assertEquals(splash.getString(R.string.ad_network), Splash_Activity.adNetwork);
        assertEquals(splash.getString(R.string.native_ad_id), Splash_Activity.nativeAdId);

        // Robolectric only records started activities, so the next screen is built here from that
        // same recorded intent.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // Runs the work posted to the main thread, so UI updates made after setup have landed
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.getstarted, R.id.privacy_policy, R.id.native_ad_container}) {
            assertTrue(start.findViewById(id).isShown());
        }
        // isShown alone would pass for an empty container, so the child count proves an ad view
        // was actually inserted.
        assertTrue(((ViewGroup) start.findViewById(R.id.native_ad_container)).getChildCount() > 0);

        View root = start.getWindow().getDecorView();
        System.out.println("Start screen texts:");
        printTexts(root);
        // The bitmap takes its size from the laid-out decor view, and the NATIVE graphics mode on
        // the class makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory of the test run; the target
        // folder must already exist or opening the stream throws.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Depth-first walk that prints shown TextViews, buttons included since they are TextViews;
     * isShown also checks ancestors, so texts inside hidden groups are walked past but not
     * printed.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
