/*
 * Robolectric tests for sharing a gallery photo and setting it as wallpaper, from both the grid
 * and the full-screen viewer. The helpers drive the UI as a user would: they build an activity,
 * click a menu item or long-press and pick a dialog entry, answer the permission request or the
 * rationale dialog, and send wallpaper-changed broadcasts. The checks take the next started
 * activity, unwrap the chooser and compare bytes with the gallery asset at that index. The
 * wallpaper tests first insert MediaStore rows for wallpaper.jpg, wallpaper1.jpg and so on under
 * Pictures/HOCKEY GAME, so the Uri that is offered can be matched to a file written there.
 */
package com.ixlerel.dev731058.app882580;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShareWallpaperTest {
    /**
     * Asset folder of the gallery's photos. Joined with a name from the photo_files array, it
     * gives the asset path.
     */
    private static final String GALLERY = "Photogallery_1597949202_746441866c/gallery_2/";
    /**
     * Label of the context-dialog entry that sets a wallpaper, matched by text in longPress.
     */
    private static final int WALLPAPER = R.string.photo_context_menu_wallpaper;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void viewerShareSendsTheCurrentPhotoThroughTheFileProvider() throws Exception {
        // The viewer opens on photo 2 and its share item sends photo 2. After the pager jumps to
        // photo 1 without animation, the long-press share sends photo 1.
        Photogallery_1597949202_746441866c_Content viewer = viewer(2);
        click(viewer, R.id.share);
        shared(viewer, 2);
        viewer.pager.setCurrentItem(1, false);
        longPress(viewer.findViewById(R.id.photo), R.string.photo_context_menu_share);
        shared(viewer, 1);
        // Turns the app's files directory into an ordinary file. Sharing from the viewer must then
        // start no activity at all.
        File files = viewer.getFilesDir();
        for (File file : files.listFiles()) {
            assertTrue(file.delete());
        }
        assertTrue(files.delete() && files.createNewFile());
        click(viewer, R.id.share);
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }

    @Test
    public void gridShareSendsTheAssetThroughFileAssetProvider() throws Exception {
        Activity grid = grid();
        // Grid sharing streams straight from the assets. The Uri's path is the asset path under
        // FileAssetProvider's authority, and the bytes are those of photo 1.
        longPress(cell(grid, 1), R.string.photo_context_menu_share);
        Uri stream = chosen(grid, Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + app.getPackageName() + ".provider.FileAssetProvider/" + GALLERY + "jersey.jpg", stream.toString());
        assertArrayEquals(asset(1), read(app.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void setWallpaperWritesANewFileEachTimeAndOffersItsMediaStoreUri() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // The rows are created in the order of the names the code writes: each wallpaper set takes
        // the next free name. Grid photo 3 gives wallpaper.jpg, viewer photo 2 gives
        // wallpaper1.jpg and grid photo 0 gives wallpaper2.jpg. The chooser's ATTACH_DATA data
        // must be that file's row.
        Uri[] rows = {indexed("wallpaper.jpg"), indexed("wallpaper1.jpg"), indexed("wallpaper2.jpg")};
        Activity grid = grid();
        longPress(cell(grid, 3), WALLPAPER);
        offered(grid, rows[0], "wallpaper.jpg", 3);
        Activity viewer = viewer(2);
        click(viewer, R.id.set_as_wallpaper);
        offered(viewer, rows[1], "wallpaper1.jpg", 2);
        longPress(cell(grid, 0), WALLPAPER);
        offered(grid, rows[2], "wallpaper2.jpg", 0);
    }

    @Test
    public void withoutPermissionItAsksWithRationaleWhenDue() throws Exception {
        Uri[] rows = {indexed("wallpaper.jpg"), indexed("wallpaper1.jpg")};
        Activity grid = grid();
        longPress(cell(grid, 0), WALLPAPER);
        // Without the permission, the first attempt asks at once. A denial starts nothing and
        // writes no file.
        answer(grid, PackageManager.PERMISSION_DENIED);
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertFalse(picture("wallpaper.jpg").exists());
        // Once a rationale is due, the explanation dialog comes first. Declining it starts
        // nothing. Accepting it leads to the request, and a grant then writes and offers the file.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        longPress(cell(grid, 0), WALLPAPER);
        rationale(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(grid).getNextStartedActivity());
        longPress(cell(grid, 0), WALLPAPER);
        rationale(AlertDialog.BUTTON_POSITIVE);
        answer(grid, PackageManager.PERMISSION_GRANTED);
        offered(grid, rows[0], "wallpaper.jpg", 0);
        // The viewer follows the same rationale path, and its file takes the next name,
        // wallpaper1.jpg.
        Activity viewer = viewer(1);
        longPress(viewer.findViewById(R.id.photo), WALLPAPER);
        rationale(AlertDialog.BUTTON_POSITIVE);
        answer(viewer, PackageManager.PERMISSION_GRANTED);
        offered(viewer, rows[1], "wallpaper1.jpg", 1);
    }

    @Test
    public void noChooserAppFallsBackToPickerOrStreamAndToastsOnce() throws Exception {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Makes starting an activity that nothing resolves throw. With no app for the chooser, the
        // viewer must set the wallpaper itself and start nothing.
        shadowOf(app).checkActivities(true);
        indexed("wallpaper.jpg");
        indexed("wallpaper1.jpg");
        Activity viewer = viewer(1);
        // A wallpaper-changed broadcast before any set shows no toast.
        changed(0);
        click(viewer, R.id.set_as_wallpaper);
        assertNull(shadowOf(viewer).getNextStartedActivity());
        // The system wallpaper must equal the decoded photo 1.
        assertTrue(BitmapFactory.decodeByteArray(asset(1), 0, asset(1).length).sameAs(wallpapers().getBitmap(WallpaperManager.FLAG_SYSTEM)));
        // The counts are cumulative: after the set, the first broadcast shows one toast and the
        // second adds none.
        changed(1);
        changed(1);
        assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "picker";
        picker.activityInfo.name = "picker.Picker";
        // Once a picker resolves ACTION_SET_WALLPAPER, setting from the grid starts that picker
        // instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SET_WALLPAPER), picker);
        Activity grid = grid();
        longPress(cell(grid, 0), WALLPAPER);
        assertEquals(Intent.ACTION_SET_WALLPAPER, shadowOf(grid).getNextStartedActivity().getAction());
    }

    @Test
    public void wallpaperEntriesFollowWhatTheDeviceAllows() {
        // The wallpaper menu item appears only while the device supports wallpapers and allows
        // setting them.
        assertNotNull(shadowOf(viewer(0)).getOptionsMenu().findItem(R.id.set_as_wallpaper));
        wallpapers().setIsWallpaperSupported(false);
        assertNull(shadowOf(viewer(0)).getOptionsMenu().findItem(R.id.set_as_wallpaper));
        wallpapers().setIsWallpaperSupported(true);
        wallpapers().setIsSetWallpaperAllowed(false);
        Activity viewer = viewer(0);
        assertNull(shadowOf(viewer).getOptionsMenu().findItem(R.id.set_as_wallpaper));
        // With setting disallowed, the long-press dialog keeps a single entry.
        assertTrue(viewer.findViewById(R.id.photo).performLongClick());
        assertEquals(1, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }

    private Activity grid() {
        return Robolectric.buildActivity(Photogallery_1597949202_746441866c.class).setup().get();
    }

    private Photogallery_1597949202_746441866c_Content viewer(int index) {
        // The viewer opens at the photo given by the index_position extra.
        return Robolectric.buildActivity(Photogallery_1597949202_746441866c_Content.class, new Intent().putExtra("index_position", index)).setup().get();
    }

    /**
     * Runs the item through the activity's options menu and asserts it was handled.
     */
    private static void click(Activity activity, int item) {
        assertTrue(shadowOf(activity).getOptionsMenu().performIdentifierAction(item, 0));
    }

    /**
     * Child view at that index of the grid's RecyclerView.
     */
    private static View cell(Activity grid, int position) {
        return ((RecyclerView) grid.findViewById(R.id.recycler)).getChildAt(position);
    }

    /**
     * Long-presses, then clicks every entry of the resulting dialog whose text equals the label,
     * so nothing is clicked if no entry matches. It idles afterwards so the posted work runs.
     */
    private void longPress(View view, int label) {
        assertTrue(view.performLongClick());
        ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(app.getString(label))) {
                list.performItemClick(null, i, 0);
            }
        }
        idle();
    }

    private void rationale(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog must carry the file-save rationale text before the chosen button is pressed.
        assertEquals(app.getString(R.string.file_save_permission_request), shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    private static void answer(Activity activity, int result) {
        // The permission request shows up as the next started activity, and it must ask for
        // storage write access alone. The result is fed back as the system would send it, with one
        // grant value.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent(request).putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {result}));
        idle();
    }

    private void changed(int toasts) {
        // Sends the broadcast, lets the receivers run, then checks the total number of toasts
        // shown so far in the test.
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * Asserts that a chooser was started and returns the intent inside it after checking that
     * intent's action.
     */
    private static Intent chosen(Activity activity, String action) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        return intent;
    }

    private void shared(Activity viewer, int index) throws Exception {
        Uri stream = chosen(viewer, Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri must be the FileProvider-style authority "<package>.provider" followed by a
        // single path segment, and its content must equal the asset at that index.
        assertEquals("content://" + app.getPackageName() + ".provider/" + stream.getLastPathSegment(), stream.toString());
        assertArrayEquals(asset(index), read(app.getContentResolver().openInputStream(stream)));
    }

    private void offered(Activity activity, Uri row, String name, int index) throws Exception {
        // The offered data must be the pre-inserted row, and both the file under Pictures and the
        // stream read through that row must hold the asset's bytes.
        Uri data = chosen(activity, Intent.ACTION_ATTACH_DATA).getData();
        assertEquals(row, data);
        assertArrayEquals(asset(index), Files.readAllBytes(picture(name).toPath()));
        assertArrayEquals(asset(index), read(app.getContentResolver().openInputStream(data)));
    }

    // The media index a device keeps of files written to Pictures.
    private Uri indexed(String name) {
        // Inserts an empty row, then sets its DATA column to the file's path, and returns the
        // row's Uri.
        Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, picture(name).getAbsolutePath());
        app.getContentResolver().update(row, values, null, null);
        return row;
    }

    /**
     * Location under the public Pictures directory, inside a HOCKEY GAME folder.
     */
    private static File picture(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HOCKEY GAME/" + name);
    }

    private ShadowWallpaperManager wallpapers() {
        return shadowOf(app.getSystemService(WallpaperManager.class));
    }

    private byte[] asset(int index) throws Exception {
        // Looks up the file name at that index in the gallery's photo_files array and reads that
        // asset.
        return read(app.getAssets().open(GALLERY + app.getResources().getStringArray(R.array.Photogallery_1597949202_746441866c_photo_files)[index]));
    }

    private static byte[] read(InputStream in) throws Exception {
        // Closes the stream after reading it fully.
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }

    /**
     * Runs the main-thread work queued by clicks, results and broadcasts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
