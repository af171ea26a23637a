/*
 * Robolectric tests, drawn with native graphics, for four behaviours: where an opened notification
 * leads, how saved notification settings reach the OneSignal flags, which items each screen's
 * options menu carries, and how the About dialog and the settings screen behave. The tests share
 * the static OneSignal fields `sound`, `subscribed`, `vibrate` and `started`, as well as the
 * application's queue of started activities. Each helper that reads that queue takes one intent
 * off it. A check must therefore read the queue right after the action it tests.
 */
package com.ixlerel.dev731058.app882580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationMenuTest {
    private static final String GALLERY = "Photogallery_1597949202_746441866c";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Asserts that OneSignal.open accepted the link, then takes the next started activity from the
     * application. The result is null when nothing was started, which is how the in-focus cases
     * show that no screen opened.
     */
    private Intent open(String url, boolean inFocus) {
        assertTrue(OneSignal.open(url, inFocus));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads the explicit component's class name, so it fails on a null intent or one with no
     * component.
     */
    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Runs the activity through its launch lifecycle with setup(), so its options menu exists
     * before the test touches it.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void tapLink(TextView text) {
        // Runs pending main-thread work before the text view's layout is read.
        shadowOf(Looper.getMainLooper()).idle();
        Spanned spanned = (Spanned) text.getText();
        // Aims one character past the start of the first URLSpan, so the touch lands inside the
        // link and not on its edge. It fails with an index error if the text holds no URLSpan.
        int off = spanned.getSpanStart(spanned.getSpans(0, spanned.length(), URLSpan.class)[0]) + 1;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(off);
        // Turns layout coordinates into view coordinates: x is the offset's horizontal position
        // plus the left padding plus one pixel, and y is the middle of that line plus the top
        // padding.
        float x = layout.getPrimaryHorizontal(off) + text.getTotalPaddingLeft() + 1;
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        // A down and an up at the same point, 10 ms apart, reach the view's movement method as a
        // tap on the span.
        text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Opens About from the options menu and returns the message view of the dialog that was shown
     * most recently.
     */
    private static TextView showAbout(Activity activity) {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        return (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
    }

    @Test
    public void openedNotificationStartsBrowserScreenOrLauncher() {
        Intent browser = open("https://example.com/news", false);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/news", browser.getDataString());
        assertEquals(Photogallery_1597949202_746441866c.class.getName(), target(open("andromo://" + GALLERY, false)));
        assertEquals(Website_1597947749_3f0ff4c57f.class.getName(), target(open(null, false)));
    }

    @Test
    public void unknownScreenFallsBackToLauncherOnlyOutOfFocus() {
        // The lower-cased screen name still opens the gallery, so matching ignores case, and it
        // does so even while the app is in focus.
        assertEquals(Photogallery_1597949202_746441866c.class.getName(), target(open("andromo://" + GALLERY.toLowerCase(), true)));
        assertEquals(Website_1597947749_3f0ff4c57f.class.getName(), target(open("andromo://Nowhere", false)));
        assertNull(open("andromo://Nowhere", true));
        assertNull(open(null, true));
        assertEquals(Website_1597947749_3f0ff4c57f.class.getName(), target(open("andromo://", false)));
        // Calls the handler that OneSignal kept at startup directly, with a result that holds
        // null, and expects the launcher screen.
        OneSignal.started.notificationOpenedHandler.notificationOpened(new OSNotificationOpenResult(null));
        assertEquals(Website_1597947749_3f0ff4c57f.class.getName(), target(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void startAppliesSavedSettingsWithDefaultsOn() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("notification_sound", false).commit();
        assertFalse(OneSignal.sound);
        OneSignal.subscribed = false;
        OneSignal.vibrate = false;
        // Rerunning onCreate applies the saved values again. The two keys never written default to
        // on and restore both flags, while the stored false for sound keeps sound off.
        app.onCreate();
        assertTrue(OneSignal.subscribed && OneSignal.vibrate);
        assertFalse(OneSignal.sound);
    }

    @Test
    public void everyScreenMenuHasAboutSettingsAndHomeToLauncher() throws Exception {
        // Each of the three screens must offer About and Settings. Its Home item must start the
        // launcher with CLEAR_TOP, so the existing launcher is reused and the activities above it
        // are closed.
        for (Class<? extends Activity> type : new Class[] {Website_1597947749_3f0ff4c57f.class,
                Photogallery_1597949202_746441866c.class, Photogallery_1597949202_746441866c_Content.class}) {
            Activity activity = start(type);
            Menu menu = shadowOf(activity).getOptionsMenu();
            assertNotNull(menu.findItem(R.id.about));
            assertNotNull(menu.findItem(R.id.preferences));
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
            Intent home = shadowOf(activity).getNextStartedActivity();
            assertEquals(Website_1597947749_3f0ff4c57f.class.getName(), target(home));
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        // Draws the viewer's share icon into a bitmap of its own size. The centre pixel must come
        // out white, and real pixel output depends on the class's NATIVE graphics mode.
        Drawable icon = shadowOf(start(Photogallery_1597949202_746441866c_Content.class)).getOptionsMenu()
                .findItem(R.id.share).getIcon();
        Bitmap picture = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, picture.getWidth(), picture.getHeight());
        icon.draw(new Canvas(picture));
        assertEquals(Color.WHITE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void aboutShowsTextWhoseLinkOpensBrowser() {
        Photogallery_1597949202_746441866c activity = start(Photogallery_1597949202_746441866c.class);
        TextView message = showAbout(activity);
        assertTrue(message.getText().toString().startsWith("HOCKEY GAME"));
        assertTrue(message.getMovementMethod() instanceof ToastLinkMovementMethod);
        tapLink(message);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/", link.getDataString());
    }

    @Test
    public void linkWithNoAppToastsFailedFormatAlsoWhenAboutShownAgain() {
        // Shows About twice, so the check covers the dialog that was shown again.
        Activity activity = start(Photogallery_1597949202_746441866c.class);
        showAbout(activity);
        TextView message = showAbout(activity);
        SpannableString text = new SpannableString("link");
        // This span fails as if no app could open the link. The toast must show failed_to_open_url
        // formatted with the span's URL "x:y".
        text.setSpan(new URLSpan("x:y") {
            @Override
            public void onClick(View widget) {
                throw new ActivityNotFoundException();
            }
        }, 0, 4, 0);
        message.setText(text);
        tapLink(message);
        assertEquals(app.getString(R.string.failed_to_open_url, "x:y"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsScreenBindsThreeBoxesAndReappliesOnChange() {
        Activity activity = start(Photogallery_1597949202_746441866c.class);
        // The Settings item must start AndromoPreferencesActivity. The test builds that screen
        // from the very intent that was started.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.preferences));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndromoPreferencesActivity.class.getName(), target(intent));
        AndromoPreferencesActivity settings = Robolectric.buildActivity(AndromoPreferencesActivity.class, intent).setup().get();
        ListView list = settings.getListView();
        // Three checkboxes, in this order, all checked because nothing has been saved in a fresh
        // test.
        String[] keys = {"notification_enabled", "notification_sound", "notification_vibrate"};
        assertEquals(keys.length, list.getAdapter().getCount());
        for (int i = 0; i < keys.length; i++) {
            CheckBoxPreference box = (CheckBoxPreference) list.getAdapter().getItem(i);
            assertEquals(keys[i], box.getKey());
            assertTrue(box.isChecked());
        }
        // Clicking position 2 toggles vibrate. After idling, the stored preference is false and
        // only the vibrate flag has dropped, while subscribed and sound stay on.
        list.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("notification_vibrate", true));
        assertTrue(OneSignal.subscribed && OneSignal.sound);
        assertFalse(OneSignal.vibrate);
        // Clicking position 0 toggles notifications as a whole, which clears the subscribed flag.
        list.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(OneSignal.subscribed);
    }
}
