/*
 * Runs the app's launch path under Robolectric with native graphics on a 360x640dp xxhdpi screen.
 * IndexActivity is set up, and the intent it starts is given to a new MainActivity. Pending
 * main-thread work is then run, and the decor view is drawn into a bitmap that is written out as a
 * PNG.
 */
package com.wellevan.castscreen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.wellevan.castscreen.ui.activity.IndexActivity;
import com.wellevan.castscreen.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (not part of the default test run): launches the app in its host, Robolectric,
 * from its launcher, follows the intent it starts to MainActivity and saves the screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertNotNull("the launcher started nothing", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs work queued during setup, so it has taken effect before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View root = main.getWindow().getDecorView();
        // Sized from the decor view after setup. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file goes to the target folder of the working directory,
        // which must already exist for the stream to open.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: " + main.getClass().getName() + " shown, screen saved to " + file.getAbsolutePath());
    }
}
