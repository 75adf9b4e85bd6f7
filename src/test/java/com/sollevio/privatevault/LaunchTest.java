/*
 * Starts the app the way the launcher does and records where it lands: it builds the splash
 * activity, advances the main looper past its wait, then builds whatever activity the splash
 * started using the splash's own intent. The reached screen is drawn into a bitmap and written as
 * a PNG, its name is printed, and only then is the screen checked to be IntroActivity, so the
 * screenshot is saved even when the check fails.
 */
package com.sollevio.privatevault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sollevio.privatevault.ui.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android does: the launcher activity, the main looper run past the splash, then the
 * screen it starts. Prints that screen's name and saves a PNG of it (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void freshLaunchReachesIntro() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Ten seconds of looper time is enough for the splash to start its next screen; less could
        // leave no started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass fails at once if the started component is not an Activity.
        Class<? extends Activity> reached = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(reached, next).setup().get();
        // Lets work posted during the new screen's setup run before it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Reached: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        // Native graphics mode makes draw() produce real pixels; the decor view must have been
        // laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The "screenshot" system property overrides the output path; the parent folder must
        // already exist or the stream cannot be opened.
        File png = new File(System.getProperty("screenshot", "target/launch.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        assertEquals(IntroActivity.class, reached);
    }
}
