/*
 * Checks the gallery grid and the photo viewer under Robolectric: thumbnails, grid geometry per
 * screen size, cache use when a cell is rebound, tap to open, paging, and the Captions item across
 * recreation. Image checks wait for the background decode, then compare pixels with the asset
 * decoded afresh.
 */
package com.ixlerel.dev731058.app882580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    private static final String DIR = "Photogallery_1597949202_746441866c/gallery_2/";

    @Before
    public void emptyImageCache() throws Exception {
        // Clearing the singleton gives each test an empty image cache, so an image cached by an
        // earlier test cannot skip the background load that a test waits for.
        final Field instance = CaptionSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void gridShowsOneSquareDecodedThumbnailPerIndexEntry() throws Exception {
        final Photogallery_1597949202_746441866c g = Robolectric.buildActivity(Photogallery_1597949202_746441866c.class).setup().get();
        final String[] files = g.getResources().getStringArray(R.array.Photogallery_1597949202_746441866c_photo_index_files);
        // Every index entry has a laid-out cell, and each cell's thumbnail matches its file.
        assertEquals(files.length, g.recyclerView.getChildCount());
        for (int i = 0; i < files.length; i++) {
            assertShows(thumb(g, i), files[i]);
        }
        // The grid has four columns of 80 px. The first cell sits 4 px in, 2 of them from the
        // list's padding, which equals the 4 px gap between neighbouring cells.
        assertGrid(g, 4, 80);
        assertEquals(2, g.recyclerView.getPaddingLeft());
        assertEquals(4, g.recyclerView.getChildAt(0).getLeft());
        assertEquals(4, g.recyclerView.getChildAt(1).getLeft() - g.recyclerView.getChildAt(0).getRight());
    }

    @Test
    public void columnCountAndThumbnailSizeFollowTheDisplay() throws Exception {
        // The qualifiers are set before each build, so each activity lays out for that screen: 300
        // dp wide gives 3 columns of 100 px, and 470 dp wide gives 5 of 94 px.
        RuntimeEnvironment.setQualifiers("w300dp-h600dp");
        assertGrid(Robolectric.buildActivity(Photogallery_1597949202_746441866c.class).setup().get(), 3, 100);
        RuntimeEnvironment.setQualifiers("w470dp-h320dp");
        assertGrid(Robolectric.buildActivity(Photogallery_1597949202_746441866c.class).setup().get(), 5, 94);
    }

    @Test
    public void thumbnailBindUsesCacheAndDropsLateLoadOfReboundView() throws Exception {
        // An adapter for 80 px cells, bound by hand so the test chooses which holder is reused.
        final Photogallery_1597949202_746441866c.GalleryAdapter adapter =
                new Photogallery_1597949202_746441866c.GalleryAdapter(RuntimeEnvironment.getApplication(), 80, null);
        // With an empty cache, the first bind shows nothing yet and leaves the path in the tag for
        // the load to match; waiting for jersey.jpg to show also caches it.
        final ImageView x = bind(adapter, null, 1).thumbnail;
        assertNull(x.getDrawable());
        assertEquals(DIR + "jersey.jpg", x.getTag());
        final BitmapDrawable jersey = assertShows(x, "jersey.jpg");
        final RecyclerView.ViewHolder y = bind(adapter, null, 0);
        // Holder y first starts a load of rink.jpg at position 0 and is then rebound to position
        // 1. The cached jersey image is set at once and the tag is cleared.
        final ImageView thumbnail = bind(adapter, y, 1).thumbnail;
        assertSame(jersey, thumbnail.getDrawable());
        assertNull(thumbnail.getTag());
        // Waiting until a new cell shows rink.jpg gives y's earlier rink load time to finish.
        // Since y's tag no longer names rink.jpg, y must still show jersey.
        assertShows(bind(adapter, null, 0).thumbnail, "rink.jpg");
        assertSame(jersey, thumbnail.getDrawable());
    }

    @Test
    public void tappingThirdThumbnailOpensViewerOnThirdPhoto() throws Exception {
        final Photogallery_1597949202_746441866c g = Robolectric.buildActivity(Photogallery_1597949202_746441866c.class).setup().get();
        assertTrue(g.recyclerView.getChildAt(2).performClick());
        final Intent started = shadowOf(g).getNextStartedActivity();
        assertEquals(Photogallery_1597949202_746441866c_Content.class.getName(), started.getComponent().getClassName());
        assertPage(start(started), 2);
    }

    @Test
    public void viewerShowsPhotoTitleCaptionAndFollowsPaging() throws Exception {
        final Photogallery_1597949202_746441866c_Content a = start(viewerIntent(-1));
        assertPage(a, 0);
        // Hiding the next page's caption first means the later visibility check passes only if
        // turning to that page shows the caption again.
        caption(a, 1).setVisibility(View.GONE);
        final long t = SystemClock.uptimeMillis();
        // A drag from x 250 to x 50 within 100 ms turns to the next page.
        a.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 100, 0));
        a.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 100, 0));
        a.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 100, 0));
        assertPage(a, 1);
        caption(a, 2).setVisibility(View.GONE);
        a.pager.setCurrentItem(2, false);
        assertPage(a, 2);
    }

    @Test
    public void captionsItemHidesAndShowsCaptionsOfLivePages() throws Exception {
        // Opened on page 1, the Captions item must hide and then show the captions of pages 0, 1
        // and 2.
        final Photogallery_1597949202_746441866c_Content a = start(viewerIntent(1));
        tapCaptions(a);
        assertCaptions(a, View.GONE, 0, 1, 2);
        tapCaptions(a);
        assertCaptions(a, View.VISIBLE, 0, 1, 2);
    }

    @Test
    public void captionChoiceSurvivesRecreation() throws Exception {
        final ActivityController<Photogallery_1597949202_746441866c_Content> c =
                Robolectric.buildActivity(Photogallery_1597949202_746441866c_Content.class, viewerIntent(0)).setup();
        // Captions are hidden on page 3 and the activity is then recreated. The new instance must
        // keep page 3 and its neighbour, page 2, hidden.
        c.get().pager.setCurrentItem(3, false);
        tapCaptions(c.get());
        final Photogallery_1597949202_746441866c_Content old = c.get();
        final Photogallery_1597949202_746441866c_Content a = c.recreate().get();
        assertNotSame(old, a);
        idle();
        assertCaptions(a, View.GONE, 2, 3);
        // Tapping again stays on page 3 and shows the captions, so the recreated activity also
        // knew that captions were hidden.
        tapCaptions(a);
        assertPage(a, 3);
        assertCaptions(a, View.VISIBLE, 2);
    }

    private static Intent viewerIntent(final int index) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photogallery_1597949202_746441866c_Content.class);
        return index < 0 ? intent : intent.putExtra("index_position", index);
    }

    private static Photogallery_1597949202_746441866c_Content start(final Intent intent) {
        final Photogallery_1597949202_746441866c_Content a =
                Robolectric.buildActivity(Photogallery_1597949202_746441866c_Content.class, intent).setup().get();
        // Runs the main looper's queued work so that pages and image callbacks are done before any
        // check.
        idle();
        return a;
    }

    private static void tapCaptions(final Photogallery_1597949202_746441866c_Content a) {
        // Sends the Captions item through the options panel path, as a tap on it would; the call
        // must report it handled.
        assertTrue(a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(a).getOptionsMenu().findItem(R.id.captions)));
    }

    private static View page(final Photogallery_1597949202_746441866c_Content a, final int i) {
        return ((Fragment) a.pagerAdapter.instantiateItem(a.pager, i)).getView();
    }

    private static View caption(final Photogallery_1597949202_746441866c_Content a, final int i) {
        return page(a, i).findViewById(R.id.caption_layout);
    }

    private static void assertCaptions(final Photogallery_1597949202_746441866c_Content a, final int visibility, final int... pages) {
        for (int i : pages) {
            assertEquals("page " + i, visibility, caption(a, i).getVisibility());
        }
    }

    /**
     * A page is right when it is current, its texts are the i-th entries of the title and caption
     * arrays, its caption is shown, and its photo matches the i-th file.
     */
    private static void assertPage(final Photogallery_1597949202_746441866c_Content a, final int i) throws Exception {
        assertEquals(i, a.pager.getCurrentItem());
        final View p = page(a, i);
        assertEquals(a.getResources().getStringArray(R.array.Photogallery_1597949202_746441866c_photo_titles)[i],
                ((TextView) p.findViewById(R.id.title)).getText().toString());
        assertEquals(a.getResources().getStringArray(R.array.Photogallery_1597949202_746441866c_photo_captions)[i],
                ((TextView) p.findViewById(R.id.caption)).getText().toString());
        assertEquals(View.VISIBLE, caption(a, i).getVisibility());
        assertShows((ImageView) p.findViewById(R.id.photo),
                a.getResources().getStringArray(R.array.Photogallery_1597949202_746441866c_photo_files)[i]);
    }

    /**
     * Every thumbnail is size px in its layout and when measured. Exactly the first columns cells
     * share the first cell's top, so one row holds columns cells.
     */
    private static void assertGrid(final Photogallery_1597949202_746441866c g, final int columns, final int size) {
        idle();
        for (int i = 0; i < g.recyclerView.getChildCount(); i++) {
            final ImageView t = thumb(g, i);
            assertEquals(size, t.getLayoutParams().width);
            assertEquals(size, t.getHeight());
            assertEquals(size, t.getWidth());
            assertEquals("item " + i, i < columns, g.recyclerView.getChildAt(i).getTop() == g.recyclerView.getChildAt(0).getTop());
        }
    }

    private static ImageView thumb(final Photogallery_1597949202_746441866c g, final int i) {
        return (ImageView) g.recyclerView.getChildAt(i).findViewById(R.id.thumbnail);
    }

    private static Photogallery_1597949202_746441866c.GalleryAdapter.ThumbnailViewHolder bind(
            final Photogallery_1597949202_746441866c.GalleryAdapter adapter, final RecyclerView.ViewHolder reuse, final int position) {
        final RecyclerView.ViewHolder holder = reuse != null ? reuse
                : adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, position);
        return (Photogallery_1597949202_746441866c.GalleryAdapter.ThumbnailViewHolder) holder;
    }

    private static BitmapDrawable assertShows(final ImageView view, final String file) throws Exception {
        // Decoding runs on a background thread and posts back to the main looper. This loop
        // therefore polls up to 300 times, 10 ms apart, running queued main-thread work each time.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        final BitmapDrawable shown = (BitmapDrawable) view.getDrawable();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(DIR + file)) {
            // sameAs compares the pixels with the asset decoded anew; the shown drawable is
            // returned for identity checks.
            assertTrue(file, shown != null && shown.getBitmap().sameAs(BitmapFactory.decodeStream(in)));
        }
        return shown;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
