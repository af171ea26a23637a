/*
 * Shows a swipeable gallery of photos stored as app assets, and lets the user toggle captions,
 * share a photo or set it as wallpaper. The pager adapter builds one viewer fragment for each
 * entry of the photo-files resource array. It also keeps weak references by position, so a caption
 * toggle can reach fragments that are still alive. Sharing copies the current asset into the
 * private files directory and offers it through a file-provider URI in a chooser. Wallpaper
 * requests go through the storage-permission check first. They then either write the asset stream
 * to the wallpaper manager, or save a copy under Pictures and open a set-as chooser for its
 * media-store URI.
 */
package com.ixlerel.dev731058.app882580;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1597949202_746441866c_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {

    /**
     * Static, so every instance of this activity shares it; isDrawerEnabled reads a boolean from
     * it under the key "none".
     */
    private static ActivityPreferences activityPreferences = new ActivityPreferences();

    /**
     * Context-menu items are told apart by group ID rather than item ID; onContextItemSelected
     * switches on these values, and group 2 is accepted but does nothing.
     */
    private static final int GROUP_SET_AS_WALLPAPER = 1;
    private static final int GROUP_SHARE = 3;

    Photogallery_1597949202_746441866c_Content.PhotoPagerAdapter pagerAdapter;
    // The pager widget, which handles animation and allows swiping horizontally between photos.
    PhotoViewPager pager;

    int selectedPosition = -1;
    /**
     * Read once in onCreate; while true, the starting page comes from the intent's index_position
     * extra.
     */
    private boolean restoreIndexFromIntent = true;
    /**
     * Computed once when the activity is constructed; when false, the wallpaper entries are left
     * out of both menus and setWallpaper and setAsWallpaper do nothing.
     */
    private boolean wallpaperSupported = !DeviceCapabilities.isWallpaperRestricted();
    private boolean shareSupported = true;

    /**
     * Serves as the default caption visibility and decides whether the captions options item is
     * kept.
     */
    private boolean captionsAvailable = true;

    /**
     * Builds pages on demand from the resource arrays and lets the fragment manager save and
     * destroy off-screen pages; fragmentRefs mirrors which fragments are currently instantiated.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Keys are page positions. Entries are cleared but never removed, so a lookup can return a
         * reference whose target is null, and callers must check both.
         */
        Map<Integer,WeakReference<Fragment>> fragmentRefs = new HashMap<>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            // Stays null when resources are unavailable or any of the three arrays is null.
            PhotoViewerFragment fragment = null;
            Resources res = getResources();
            if (res != null) {
                String[] photos = res.getStringArray(R.array.Photogallery_1597949202_746441866c_photo_files);
                String[] titles = res.getStringArray(R.array.Photogallery_1597949202_746441866c_photo_titles);
                String[] captions = res.getStringArray(R.array.Photogallery_1597949202_746441866c_photo_captions);
                if (photos != null && titles != null && captions != null) {
                    // For example, an entry "a.jpg" becomes the asset path
                    // "Photogallery_1597949202_746441866c/gallery_2/a.jpg"; titles and captions
                    // are read at the same index, so those arrays need at least as many entries as
                    // the photo-files array.
                    String assetPath = "Photogallery_1597949202_746441866c/gallery_2/" + photos[index];
                    // Passes the activity's current caption visibility and settings, so a newly
                    // built page matches the toggle state.
                    fragment = PhotoViewerFragment.newInstance(assetPath, titles[index], captions[index], captionsVisible, captionSettings);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            Resources res = getResources();
            // The page count is the length of the photo-files array, read from resources on every
            // call.
            return res.getStringArray(R.array.Photogallery_1597949202_746441866c_photo_files).length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already added for this position, or builds one
            // through getItem; setFragmentCaptions relies on this to look up a page.
            Object ret = super.instantiateItem(container, position);
            if (ret != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment) ret;
                WeakReference<Fragment> weakRef = fragmentRefs.get(position);
                if (weakRef != null) {
                    // The old reference is cleared before it is replaced, so each position maps to
                    // exactly one reference.
                    weakRef.clear();
                }
                fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
            }
            return ret;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Only the referent is dropped; the position key stays in the map with an empty
            // reference.
            WeakReference<Fragment> weakRef = fragmentRefs.get(position);
            if (weakRef != null) {
                weakRef.clear();
            }
        }

    }

    /**
     * Registered in onCreate for ACTION_WALLPAPER_CHANGED and unregistered in onDestroy. The toast
     * appears only while awaitingWallpaperResult is set by a direct stream write, and resetting
     * the flag limits it to one toast per attempt.
     */
    final class WallpaperChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (awaitingWallpaperResult) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                awaitingWallpaperResult = false;
            }
        }
    }

    private final BroadcastReceiver wallpaperChangedReceiver = new WallpaperChangedReceiver();
    private boolean awaitingWallpaperResult = false;

    /**
     * captionsAvailable is declared earlier, so its value is already set when this initializer
     * runs; onCreate overwrites it from saved state.
     */
    private boolean captionsVisible = captionsAvailable;
    private CaptionSettings captionSettings = null;

    @Override
    protected boolean isDrawerEnabled() {
        return activityPreferences.getBoolean(this, "none");
    }

    @Override
    public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected String getSectionName() {
        return "Photo";
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.Photogallery_1597949202_746441866c_activity_title);
    }

    @Override
    protected int getThemeStyle() {
        // Unpinned detail styles are swapped for their pinned versions, for example
        // UnpinnedNoImage becomes PinnedNoImage; any other style is returned unchanged.
        int overlayStyle = R.style.DetailOverrides_PinnedNoImage;
        int themeStyle = super.getThemeStyle();
        if (themeStyle == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            themeStyle = R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (themeStyle == R.style.DetailOverrides_UnpinnedNoImage) {
            themeStyle = overlayStyle;
        }
        return themeStyle;
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.photo_main);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setActivityTitle(R.string.Photogallery_1597949202_746441866c_activity_title);

        // A saved value wins over the default. It is set before the adapter is created, so the
        // first pages are built with the right visibility.
        captionsVisible = savedInstanceState != null ? savedInstanceState.getBoolean("CaptionState", captionsAvailable) : captionsAvailable;
        captionSettings = CaptionSettings.getInstance(this);

        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(wallpaperChangedReceiver, filter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        pager = findViewById(R.id.pager);
        // Converts 16 dp to pixels; at a density of 2.0 this gives a 32 px gap between pages.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        pager.setPageMargin(margin);
        pager.setAdapter(pagerAdapter);
        // With the activity as listener, onPageSelected and onPageScrolled keep the captions of
        // visible pages in step with captionsVisible.
        pager.setOnPageChangeListener(this);

        if (restoreIndexFromIntent) {
            Bundle intentBundle = getIntent().getExtras();
            // -1 stands for a missing extra, and then the pager stays on its first page.
            int index = intentBundle != null ? intentBundle.getInt("index_position", -1) : -1;
            if (index != -1) {
                // false jumps straight to the page without a scroll animation.
                pager.setCurrentItem(index, false);
            }
        }

        AdManager.loadAd();
    }

    @Override
    public void initAdLayout() {
        super.initAdLayout();
        AdManager.loadAd();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Items are added only for features that are supported, each in the group that
        // onContextItemSelected dispatches on.
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (wallpaperSupported) {
            menu.add(GROUP_SET_AS_WALLPAPER, Menu.NONE, Menu.NONE, R.string.photo_context_menu_wallpaper);
        }
        if (shareSupported) {
            menu.add(GROUP_SHARE, Menu.NONE, Menu.NONE, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final int position = pager.getCurrentItem();
        if (position == -1) {
            return super.onContextItemSelected(item);
        } else {
            switch (item.getGroupId()) {
                case GROUP_SET_AS_WALLPAPER:
                    if (wallpaperSupported) {
                        // The permission check ends in setWallpaper for the pager's current item,
                        // read again at that point instead of the position captured here.
                        checkStoragePermission();
                    }
                    break;

                case 2:
                    break;

                case GROUP_SHARE:
                    if (shareSupported) {
                        // A null intent means the copy or the provider URI failed, and then
                        // nothing is started.
                        final Intent shareIntent = createShareChooser(position);
                        if (shareIntent != null) {
                            startActivity(shareIntent);
                        }
                    }
                    break;

                default:
                    return super.onContextItemSelected(item);
            }
            // true marks the item as handled, including group 2, which does nothing.
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu pMenu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.photo_viewer_options_menu, pMenu);
        if (pMenu != null) {
            // Items are removed after inflation, so the menu resource can always declare them.
            if (!captionsAvailable) {
                pMenu.removeItem(R.id.captions);
            }
            if (!wallpaperSupported) {
                pMenu.removeItem(R.id.set_as_wallpaper);
            }
        }
        if (shareSupported) {
            // The share item is added in code with the R.id.share ID, so onOptionsItemSelected
            // handles it together with the inflated items.
            final MenuItem shareItem = pMenu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareItem.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
        return super.onCreateOptionsMenu(pMenu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in onCreate.
        unregisterReceiver(wallpaperChangedReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.captions:
                captionsVisible = !captionsVisible;
                int position = pager.getCurrentItem();
                // Only the current page animates the change; other live pages switch without
                // animation. Pages built later pick up the state through getItem.
                setFragmentCaptions(position, captionsVisible, true);
                for (int i = 0, count = pagerAdapter.getCount(); i < count; i++) {
                    // The reference, or its target, may be missing for pages that were never built
                    // or have been destroyed.
                    WeakReference<Fragment> weakRef = pagerAdapter.fragmentRefs.get(i);
                    PhotoViewerFragment fragment = null;
                    if (weakRef != null) {
                        fragment = (PhotoViewerFragment) weakRef.get();
                    }
                    if (i != position && fragment != null) {
                        fragment.setCaptionsVisible(captionsVisible, false);
                    }
                }
                result = true;
                break;

            case R.id.set_as_wallpaper:
                checkStoragePermission();
                result = true;
                break;

            case R.id.share:
                final Intent shareIntent = createShareChooser(pager.getCurrentItem());
                // createShareChooser can return null when the copy fails or the path is empty.
                if (shareIntent != null) {
                    startActivity(shareIntent);
                }
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onPageSelected(int newIndex) {
        pager.d = null;
        // The newly selected page gets its captions set without animation.
        setFragmentCaptions(newIndex, captionsVisible, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        // While scrolling, both the outgoing page and the incoming one are synced.
        // setFragmentCaptions ignores a position + 1 that is out of range.
        setFragmentCaptions(position, captionsVisible, false);
        setFragmentCaptions(position + 1, captionsVisible, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so a saved caption state is applied again from the same
        // "CaptionState" key.
        if (savedInstanceState != null) {
            captionsVisible = savedInstanceState.getBoolean("CaptionState", captionsAvailable);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            // Stored under the same "CaptionState" key that onCreate and onRestoreInstanceState
            // read.
            outState.putBoolean("CaptionState", captionsVisible);
        }
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    /**
     * Sets the captions in the photo at [index] to visible or not depending on userVisible.
     */
    private void setFragmentCaptions(int index, boolean userVisible, boolean animated) {
        // Indices outside the page range are ignored; for example, on the last of five pages,
        // position + 1 = 5 fails the check.
        if (index >= 0 && index < pagerAdapter.getCount()) {
            // instantiateItem returns the existing fragment when there is one, and it also
            // refreshes that position's entry in fragmentRefs.
            PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(pager, index);
            if (fragment != null) {
                fragment.setCaptionsVisible(userVisible, animated);
            }
        }
    }

    /**
     * Asset file helper
     */
    private static void copyAssetToFile(AssetFileDescriptor afd, File file) throws IOException {
        // Copies the whole asset into the file and overwrites any earlier contents. Errors are
        // printed and rethrown, so the caller decides how to recover.
        InputStream in = null;
        OutputStream out = null;

        try {
            in = new BufferedInputStream(afd.createInputStream());
            out = new BufferedOutputStream(new FileOutputStream(file));

            // Copies in chunks of 8192 bytes until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Input is closed before output; closing the buffered output stream also flushes its
            // remaining bytes to the file.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    private static String uniqueFileUri(String parentfolder, String filename, String fileext) {
        String filestring = filename + fileext;
        int i = 0;
        File file = new File(parentfolder, filestring);
        while (file.exists()) {
            filestring = filename + ++i + fileext;
            file = new File(parentfolder, filestring);
        }
        return "file://" + parentfolder + File.separator + filestring;
    }

    /**
     * Looks up the media-store row whose DATA column equals the file's absolute path and returns
     * its content URI. If no row exists and the file does, it inserts a row and returns the new
     * URI; otherwise it returns null.
     */
    private static Uri queryMediaUri(Context context, File imageFile) {
        final String filePath = imageFile.getAbsolutePath();
        final Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            // A row ID of 42 gives the external images content URI with "/42" appended.
            final int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        }
        if (cursor != null) {
            cursor.close();
        }
        if (imageFile.exists()) {
            final ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

    private Uri saveImageToPictures(final int index, final boolean hasWallpaperType) {
        Uri outUri = null;
        final String assetName = getPhotoPath(index);
        if (assetName != "") {
            final Uri fileuri = Uri.parse(assetName);
            if (null != fileuri) {
                String filename = fileuri.getLastPathSegment();
                // The extension includes the dot, for example ".png". A name with no dot has an
                // empty extension.
                String fileext = filename.lastIndexOf(".") < 0 ? "" : filename.substring(filename.lastIndexOf("."));
                String filetitle;
                // Wallpaper copies are named "wallpaper" plus the asset's extension; if the last
                // path segment is empty, ".jpg" is used.
                if (hasWallpaperType) {
                    filetitle = "wallpaper";
                    if (null == filename || ("".equals(filename))) {
                        filetitle = "wallpaper";
                        fileext = ".jpg";
                    } else {
                        fileext = filename.lastIndexOf(".") < 0 ? "" : filename.substring(filename.lastIndexOf("."));
                        filetitle = "wallpaper";
                    }
                } else { // regular image
                    filetitle = "image";
                    if (null == filename || ("".equals(filename))) {
                        filetitle = "image";
                        fileext = ".jpg";
                    } else {
                        filetitle = filename;
                    }
                }

                File galleryFolder;
                String parentfolder;
                // From API level 8 the public Pictures directory is used; older levels build the
                // same location from the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    galleryFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "HOCKEY GAME");
                } else {
                    galleryFolder = new File(Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "HOCKEY GAME");
                }
                if (!galleryFolder.exists()) {
                    galleryFolder.mkdirs();
                }
                parentfolder = galleryFolder.getAbsolutePath();
                String inImageUri = null;
                if (null != parentfolder) {
                    // uniqueFileUri picks a free name, so an earlier copy is never overwritten.
                    inImageUri = uniqueFileUri(parentfolder, filetitle, fileext);
                }
                if (null != inImageUri) {
                    outUri = Uri.parse(inImageUri);
                }
                File imageFile = null;
                if (null != outUri) {
                    imageFile = new File(outUri.getPath());
                }
                if (null != imageFile) {
                    try {
                        AssetFileDescriptor inputAFD = getResources().getAssets().openFd(assetName);
                        copyAssetToFile(inputAFD, imageFile);
                        // The scan broadcast lets media apps and the media store see the new file.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outUri));

                    } catch (IOException e) {
                        // On a copy failure the error is printed and the URI is still returned to
                        // the caller.
                        e.printStackTrace();
                    }
                }
            }
        }

        return outUri;
    }

    /**
     * Both buttons use the same listener, which tells them apart by the button value it receives.
     */
    private void showMessageDialog(String message, android.content.DialogInterface.OnClickListener actionListener) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton(android.R.string.ok, actionListener)
                .setNegativeButton(android.R.string.cancel, actionListener);
        builder.create().show();
    }

    private Intent createShareIntent(final int index) {
        Intent share = null;
        if (shareSupported) {
            share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            final String assetName = getPhotoPath(index);
            if (assetName != "") {
                // The extension comes from the asset path itself, and is empty for a path with no
                // dot.
                final String fileExt = assetName.lastIndexOf(".") < 0 ? "" : assetName.substring(assetName.lastIndexOf("."));

                // The name is the current time in milliseconds plus the asset's extension, for
                // example 12345.png, so repeated shares use different files.
                final String fileName = System.currentTimeMillis() + fileExt;

                // Copy the asset into a private file and share it through the file provider.
                try {
                    final InputStream stream = getAssets().open(assetName);

                    final File sharedTempFile = new File(getFilesDir(), fileName);

                    // copy the image into the private files directory
                    byte[] buffer = new byte[1024];
                    FileOutputStream fos = new FileOutputStream(sharedTempFile);
                    int count;
                    // Copies in chunks of 1024 bytes and stops as soon as a read returns 0 or -1.
                    while ((count = stream.read(buffer, 0, 1024)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    stream.close();

                    // The authority is the package name plus ".provider", and a provider must be
                    // declared with that authority.
                    final Uri uriToImage = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", sharedTempFile);

                    // The read grant lets the receiving app open the content URI without having
                    // storage access itself.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(android.content.Intent.EXTRA_STREAM, uriToImage);
                } catch (Exception e) {
                    // Any failure, including from the file provider, yields null, so callers start
                    // no activity.
                    share = null;
                }
            } else {
                share = null;
            }
        }
        return share;
    }

    private Intent createShareChooser(final int index) {
        Intent chooser = null;
        if (shareSupported) {
            final Intent intent = createShareIntent(index);
            if (intent != null) {
                // Wraps the send intent so the user picks the target app each time.
                chooser = Intent.createChooser(intent, getString(R.string.share_using));
            }
        }
        return chooser;
    }

    private String getPhotoPath(final int index) {
        String assetName = "";
        final String assets[] = getResources().getStringArray(R.array.Photogallery_1597949202_746441866c_photo_files);
        // Returns "" for an index out of range or an empty array entry, and callers test for that
        // before using the path.
        if (index >= 0 && index < assets.length && !"".equals(assets[index])) {
            assetName = "Photogallery_1597949202_746441866c/gallery_2/" + assets[index];
        }
        return assetName;
    }

    /**
     * Request code that onRequestPermissionsResult matches to resume the wallpaper flow.
     */
    private static final int REQUEST_PERMISSION_STORAGE = 2;
    /**
     * Set before the rationale dialog is shown, because the dialog's listener reads it when the
     * user confirms.
     */
    private int storagePermissionRequestCode;

    private void setWallpaper(final int index) {
        if (wallpaperSupported) {
            // Writes the stream directly only on API levels below 9 and without stream support.
            // Every other case goes through the system's set-as chooser.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperFallback.hasStreamSupport()) {
                final String assetName = getPhotoPath(index);
                if (assetName != "") {
                    try {
                        // Set before the write so the wallpaper-changed broadcast produces the
                        // success toast.
                        awaitingWallpaperResult = true;
                        final InputStream stream = getResources().getAssets().open(assetName);
                        WallpaperManager.getInstance(this).setStream(stream);
                        stream.close();
                    } catch (IOException e) {
                        // Cleared on failure so a later wallpaper change from elsewhere does not
                        // show the success toast.
                        awaitingWallpaperResult = false;
                        /*
                         * Fail gracefully.
                         */
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                setAsWallpaper(index);
            }
        }
    }

    /**
     * Saves a wallpaper-named copy of the asset to Pictures, resolves its media-store URI and
     * offers it through a set-as chooser. If no app handles the chooser, it uses WallpaperFallback
     * or writes the asset directly.
     */
    private void setAsWallpaper(final int index) {
        if (wallpaperSupported) {
            final String assetName = getPhotoPath(index);
            if (assetName != "") {
                // wallpaperSupported is true at this point, so the copy is saved under the
                // "wallpaper" name.
                Uri inImageUri = saveImageToPictures(index, wallpaperSupported);
                File tempFile = new File(inImageUri.getPath());
                Uri completeUri = queryMediaUri(this, tempFile);
                if (null != completeUri) {
                    final Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(completeUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // Read and write grants let the chosen app open the media-store URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    final Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // The new-task flag lets the chooser start as its own task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                        startActivity(chooser);

                    } catch (ActivityNotFoundException e) {
                        // Reached when no installed app can handle the set-as intent.
                        if (WallpaperFallback.shouldUseFallback()) {
                            WallpaperFallback.openFallback(this);
                        } else {
                            try {
                                if (assetName != "") {
                                    try {
                                        // Same direct write as in setWallpaper, with the same flag
                                        // handling for the success toast.
                                        awaitingWallpaperResult = true;
                                        InputStream inputStream = getResources().getAssets().open(assetName);
                                        WallpaperManager.getInstance(this).setStream(inputStream);
                                        inputStream.close();
                                    } catch (IOException e2) {
                                        awaitingWallpaperResult = false;
                                        /*
                                         * Fail gracefully.
                                         */
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException e2) {
                                // ignored
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for storage write permission when it is missing, showing a rationale dialog first if
     * the platform advises one. When the permission is already granted, it sets the current page
     * as wallpaper at once.
     */
    private void checkStoragePermission() {
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        storagePermissionRequestCode = REQUEST_PERMISSION_STORAGE;

        // Check whether we have the storage write permission.
        int permissionState = ContextCompat.checkSelfPermission(this, permission);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                showMessageDialog(getString(R.string.file_save_permission_request),
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the OK button starts the request; Cancel closes the dialog
                                // and nothing else happens.
                                if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                                    ActivityCompat.requestPermissions(Photogallery_1597949202_746441866c_Content.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
                                }
                            }
                        }
                );
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
            }
        } else {
            // Permission is already granted, so the current page is used at once.
            final int position = pager.getCurrentItem();
            setWallpaper(position);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // Check if the only required permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                final int position = pager.getCurrentItem();
                setWallpaper(position);
            }
        } else {
            // Other request codes are passed on to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
