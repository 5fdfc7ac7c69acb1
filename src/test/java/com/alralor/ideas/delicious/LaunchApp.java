/*
 * Launches the app's start screen under Robolectric on a 360 by 640 dp xhdpi screen, draws its
 * decor view into a bitmap and writes that bitmap as a PNG under target.
 */
package com.alralor.ideas.delicious;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, and saves its first screen (not a test; see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends ScreenTestBase {

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View screen = activity.getWindow().getDecorView();
        // The view's width and height are in pixels, and xhdpi scales each dp by 2. A width or
        // height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the test run's working directory; getAbsoluteFile makes the
        // printed path complete.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + activity.getClass().getSimpleName() + " written to " + png);
    }
}
