/*
 * It resolves the launcher activity from the package manager rather than naming a class. It then
 * pumps the main looper for a while so that work started by the activity can finish before the
 * screen is read.
 */
package com.norsalix.photoeditorlite.my_photo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norsalix.photoeditorlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * The start (README): copies the images of the folder in -Dphotos into the app's folder on a
 * mounted external storage, starts the launcher activity, prints what it shows and writes
 * target/start.png. The test command leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        // The folder name comes from the app_name string resource.
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        folder.mkdirs();
        // The photos system property must name a directory; otherwise listFiles returns null and
        // the loop throws.
        for (File photo : new File(System.getProperty("photos")).listFiles()) {
            // The match is on the lower-cased name, so "IMG.JPEG" and "x.png" are copied and
            // "x.gif" is skipped.
            if (photo.getName().toLowerCase().matches(".*\\.(jpe?g|png)")) {
                // COPY_ATTRIBUTES keeps each file's modification time, which the grid sorts by.
                // Without REPLACE_EXISTING, a second run into an existing folder throws on
                // duplicate names.
                Files.copy(photo.toPath(), new File(folder, photo.getName()).toPath(),
                        StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity app = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Three rounds, each a real 300 ms sleep for background threads followed by 300 ms of
        // main-looper time, so that posted results get delivered.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        System.out.println(((android.support.v7.widget.Toolbar) app.findViewById(R.id.gallary_toolbar)).getTitle());
        GridView grid = app.findViewById(R.id.grid_gallary);
        // getChildCount covers only cells laid out on screen, so only the visible names are
        // printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText());
        }
        View screen = app.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
