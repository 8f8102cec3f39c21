/*
 * Draws real frames in NATIVE graphics mode so each decor view can be rendered into a bitmap. The
 * second activity is built from the intent the splash recorded, not from a fixed class.
 */
package com.SyroRa.APPS;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.SyroRa.APPS.activities.SplashActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, with Robolectric as its host: the splash, then, after its
 * 3-second timer, the MainActivity it starts. Saves each screen to target/*.png. Not a test:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "target/splash.png");
        // Uses the same wait-then-idle as LaunchTest, so the splash's timed start is recorded
        // before it is read.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash started " + next.getComponent().getShortClassName());
        // The class comes from the recorded component, so the saved screen is whatever the splash
        // really started. asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save(main, "target/main.png");
    }

    static void save(Activity activity, String file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so the decor must already be measured and
        // laid out when this runs.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument is ignored for lossless PNG. FileOutputStream throws if the
            // target folder does not exist, and try-with-resources closes the file even when
            // compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ": " + file);
    }
}
