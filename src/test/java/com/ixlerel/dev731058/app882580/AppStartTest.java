/*
 * Runs the app under Robolectric as the launcher would. It checks the application class and the
 * push setup, then finds the single launcher activity and starts it. It checks that activity's
 * title and writes a PNG of its window.
 */
package com.ixlerel.dev731058.app882580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: the app as the launcher opens it. Prints the screen's title and saves a picture of
 * it as target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void launcherOpensFirstScreenOfTheClassArray() throws Exception {
        final android.content.Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AndromoApplication);
        // The application's start must have left a recorded OneSignal start with a handler for
        // opened notifications.
        assertTrue(OneSignal.started != null && OneSignal.started.notificationOpenedHandler != null);

        final Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        final List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Exactly one activity of this package answers the launcher intent, and it must be the
        // class that ActivityHelper maps from the first entry of activity_000_classes.
        assertEquals(1, launchers.size());
        final String className = launchers.get(0).activityInfo.name;
        assertEquals(ActivityHelper.getActivityClassName(app, app.getResources().getStringArray(R.array.activity_000_classes)[0]), className);

        final Intent launch = new Intent(main).setClassName(app, className);
        // setup takes the activity through create, start and resume, so the title checked below is
        // the one set during creation.
        final Activity activity = (Activity) Robolectric.buildActivity(Class.forName(className).asSubclass(Activity.class), launch)
                .setup().get();
        System.out.println("Launcher screen title: " + activity.getTitle());
        assertEquals(app.getString(R.string.Website_1597947749_3f0ff4c57f_activity_title), activity.getTitle().toString());

        final View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured window still gets a
        // 1 by 1 picture.
        final Bitmap picture = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The path is relative to the working directory the tests run in.
        final File out = new File("target/launcher.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Launcher screen picture: " + out.getAbsolutePath());
    }
}
