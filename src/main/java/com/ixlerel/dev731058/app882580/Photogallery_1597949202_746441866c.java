/*
 * Shows the gallery's bundled asset photos as a grid of square thumbnails. A tap opens a separate
 * content screen for the chosen position, and a long press offers set-as-wallpaper and share. The
 * activity sizes thumbnails from the display and builds a GalleryAdapter whose view holders report
 * taps through ColorCallback.onPhotoSelected. The holders also fill context menus, using the
 * adapter position as the item id and the group id as the action. Setting a wallpaper first needs
 * write-storage permission, then copies the asset into the public Pictures folder, registers it
 * with MediaStore and offers an attach-data chooser, or writes the asset straight to
 * WallpaperManager. The wallpaperPending flag links a direct stream write to the receiver
 * registered in onCreate, which shows a success toast when the wallpaper-changed broadcast
 * arrives.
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Photogallery_1597949202_746441866c extends AndromoActivity implements ColorCallback {


	
	/*
	 * Adapter that shows the gallery thumbnails
	 */
	
	public static final class GalleryAdapter extends RecyclerView.Adapter {
		
		
		/**
		 * Thumbnail file names read from fileArrayRes in the constructor; their count is the item
		 * count. The activity uses the same position to index a separate array in getPhotoPath for
		 * wallpaper and share.
		 */
		String[] filenames;
		private int thumbnailSize;
		/**
		 * Shared instance from CaptionSettings.getInstance, used here only to look up cached
		 * thumbnail drawables by path.
		 */
		private CaptionSettings cache = null;
		Resources resources;
		int fileArrayRes = R.array.Photogallery_1597949202_746441866c_photo_index_files;
		
		
		@Override
        public final int getItemCount() {
            return filenames.length;
        }

		@Override
		public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
			ThumbnailViewHolder vh = (ThumbnailViewHolder) holder;
			// vh.thumbnail is null when the inflated layout has no R.id.thumbnail view, and then
			// the row stays empty.
			if (null != vh && null != vh.thumbnail) {
				// The tag is set to the path before the lookup and is cleared only on a cache hit,
				// so a view still waiting on a load keeps the path of its latest binding. The task
				// is passed along with the path to loadCachedDrawable.
				final String galleryPhotoPath = "Photogallery_1597949202_746441866c/gallery_2/" + filenames[position];
				final ImageLoadTask task = new ImageLoadTask(vh.thumbnail, galleryPhotoPath);
				vh.thumbnail.setTag(galleryPhotoPath);
				final BitmapDrawable cachedImage = cache.loadCachedDrawable(galleryPhotoPath, task);
				if (cachedImage != null) {
					vh.thumbnail.setImageDrawable(cachedImage);
					vh.thumbnail.setTag(null);
				}
			}
		}
		
		private final LayoutInflater inflater;
	
		/**
		 * The cache and the file names are fetched once here, so the list does not change while
		 * this adapter lives.
		 */
		public GalleryAdapter(final Context context, int thumbnailSize, final ColorCallback callback) {
			super();
			inflater = LayoutInflater.from(context);
			cache = CaptionSettings.getInstance(context);
			resources = context.getResources();
			filenames = resources.getStringArray(fileArrayRes);
			this.thumbnailSize = thumbnailSize;
			this.callback = callback;
		}
		
		private ColorCallback callback;

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
			 // Passing the parent with attachToRoot false gives the row its parent's layout params
			 // while leaving the attaching to RecyclerView.
			 View view = LayoutInflater.from(parent.getContext())
			          .inflate(R.layout.index_grid_entry, parent, false);
			 return new ThumbnailViewHolder(view, thumbnailSize, callback);
		}
		public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
			
			/**
			 * Clicks are always wired, but the context menu listener is set only when wallpaper or
			 * sharing is enabled. The thumbnail is forced square at the computed size.
			 */
			public ThumbnailViewHolder(final View view, final int thumbnailSize, final ColorCallback callback) {
				super(view);
				this.callback = callback;
				view.setOnClickListener(this);
				if (wallpaperSupported || shareSupported)
					view.setOnCreateContextMenuListener(this);
				thumbnail = view.findViewById(R.id.thumbnail);
				if (thumbnail != null)
					thumbnail.setLayoutParams(new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize));
			}

			private ColorCallback callback;
			public ImageView thumbnail = null;

			@Override
			public final void onClick(View view) {
				if (callback != null) {
					// getAdapterPosition can return -1 while a layout is pending, and that value
					// is passed on unchanged.
					callback.onPhotoSelected(getAdapterPosition());
				}
			}
			
			@Override
			public final void onCreateContextMenu(
					final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
				// The menu item id carries the adapter position and the group id the action;
				// onContextItemSelected reads both back.
				int pos =getAdapterPosition();

				menu.setHeaderTitle(R.string.photo_context_menu_title);
				if (wallpaperSupported) {	
					menu.add(
							CONTEXT_MENU_GROUP_ID_SET_AS_WALLPAPER,
							pos,
							Menu.NONE,								
							R.string.photo_context_menu_wallpaper);
				}

				if (shareSupported) {		        
					menu.add(
							CONTEXT_MENU_GROUP_ID_SHARE,
							pos,
							Menu.NONE,								
							R.string.photo_context_menu_share);
				}
			}			 
		}
		
	}
	
	/**
	 * Set just before a direct WallpaperManager stream write and cleared on failure or when the
	 * change broadcast arrives.
	 */
	private boolean wallpaperPending = false;

    /**
     * Static flags computed once per class load and read by the static view holder class as well
     * as the activity.
     */
    private static boolean wallpaperSupported = !DeviceCapabilities.isWallpaperRestricted();
    private static boolean shareSupported = true;

	private final static int CONTEXT_MENU_GROUP_ID_SET_AS_WALLPAPER = 1;
	/**
	 * No menu entry in this class uses this group; onContextItemSelected just consumes it.
	 */
	private final static int CONTEXT_MENU_GROUP_ID_WHICH_HANDLER = 2;
	private final static int CONTEXT_MENU_GROUP_ID_SHARE = 3;

	/**
	 * Also copied into permissionRequestCode, which the rationale dialog uses for its request.
	 */
	private static final int WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;
	
	private final BroadcastReceiver wallpaperChangedReceiver = new WallpaperReceiver();
	
	final class WallpaperReceiver extends BroadcastReceiver {

    	@Override
    	public final void onReceive(Context context, Intent intent) {
    		// Only a pending direct write produces the toast, so wallpaper changes made elsewhere
    		// stay silent.
    		if (wallpaperPending) {
    			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
    			wallpaperPending = false;
    		}
    	}    		
    }

	private Uri copyPhotoToPictures(final int position, boolean asWallpaper) {
		final String photoPath = getPhotoPath(position);
		
		File outputFile = null;
		
		if (photoPath != "") {
			final Uri inputUri = Uri.parse(photoPath);
			if (inputUri != null) {
				// The copied file keeps the asset's own name unless it is for a wallpaper, in
				// which case only the extension is kept.
				String inputFileName = inputUri.getLastPathSegment();
				// The extension includes the dot, for example ".png" from "beach.png", and is empty
				// for a name with no dot.
				String inputFileNameExt = inputFileName.lastIndexOf(".") < 0 ? "" : inputFileName.substring(inputFileName.lastIndexOf("."));
				String base = inputFileName;
				String baseExt = inputFileNameExt;
				// Example: asset "beach.png" as wallpaper gives base "wallpaper" and ext ".png",
				// and uniqueFileUri then picks wallpaper.png, wallpaper1.png and so on.
				if (asWallpaper) {
					if (inputFileName != null && !"".equals(inputFileName)) {
						base = "wallpaper";
						baseExt = inputFileNameExt;
					}
					else {
						base = "wallpaper";
						baseExt = ".jpg";
					}
				}
				else {
					if (inputFileName == null || "".equals(inputFileName)) {
						base = "image";
						baseExt = ".jpg";						
					}
				}
		        File destDir;
		        // Before Froyo there is no public-directory API, so the same Pictures subfolder
		        // path is built by hand from the storage root.
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
		            destDir = new File(Environment.getExternalStoragePublicDirectory(
		                    Environment.DIRECTORY_PICTURES), File.separator + "HOCKEY GAME");
		        } else {
		            destDir = new File(Environment.getExternalStorageDirectory()
		                    + File.separator + Environment.DIRECTORY_PICTURES + File.separator
		                    + "HOCKEY GAME");
		        }				
		        // The result of mkdirs is not checked; if the folder cannot be made, the copy
		        // below throws and the IOException is caught.
		        if (!destDir.exists()) {
		        	destDir.mkdirs();
		        }
		        
                String destDirFile = destDir.getAbsolutePath();
                if (destDirFile != null) {
                	destDirFile = uniqueFileUri(destDirFile, base, baseExt);
		        }
                Uri destUri = null;
                if (destDirFile != null) {
                	destUri = Uri.parse(destDirFile);
                	if (destUri != null) {
                		outputFile = new File(destUri.getPath());
                	}
                }
                if (outputFile != null) {
    	            try {
						copyAssetToFile(getResources().getAssets().openFd(photoPath), outputFile);

		                // Notify the media scanner of the new file
		                Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destUri);
		                sendBroadcast(scanFileIntent);
						
		            } catch (IOException e) {
		                e.printStackTrace();
		            }
                }
				return destUri;
			}
		}
		return null;	
	}
	
	/**
	 * Finds the MediaStore row whose DATA column equals the file path and returns its content Uri,
	 * for example EXTERNAL_CONTENT_URI/42 for id 42. Without a row it inserts one if the file
	 * exists, and it returns null if the file is missing.
	 */
	private static Uri queryMediaUri(final Context context, final File file) {
		final String filePath = file.getAbsolutePath();

		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] {
					MediaStore.Images.Media._ID
				},
				MediaStore.Images.Media.DATA + "=? ",
				new String[] {
					filePath
				}, null);

		// The cursor is closed on both branches before anything is returned.
		if (cursor != null && cursor.moveToFirst()) {

			final int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
			final int id = cursor.getInt(idIndex);
			Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
			cursor.close();
			
			return uri;

		} else {
			if (cursor != null) {
				cursor.close();
			}

			if (file.exists()) {
				final ContentValues values = new ContentValues();

				values.put(MediaStore.Images.Media.DATA, filePath);

				return context.getContentResolver().insert(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			} else {
				return null;
			}
		}
	}
	
	private static String uniqueFileUri(String destDir, String fileName, String fileNameExt) {
		
		String name = fileName + fileNameExt;
	    File file = new File(destDir, name);

	    int n = 0;
	    while (file.exists()) {
	    	n++;
	    	name = fileName + n + fileNameExt;
	    	file = new File(destDir, name);
	    }

	    return "file://" + destDir + File.separator + name;
	}
	
    /**
     * This copies the whole asset in 8 KB chunks. Both streams are closed on every path unless
     * closing the input fails, and any IOException is passed on to the caller after being logged.
     */
    private static void copyAssetToFile(
            final AssetFileDescriptor inputAssetFd,
            final File destinationFile )
         throws IOException
    {
    	BufferedInputStream is = null;
    	BufferedOutputStream os = null;
        try
        {

            is = new BufferedInputStream(inputAssetFd.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(destinationFile));
            
            byte[] buf = new byte[8192];
            
            while (true) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                os.write(buf, 0, len);
            }

	    } catch (IOException e) {
	        e.printStackTrace();
	        // Rethrown after logging so the caller sees the failure; the finally block still
	        // closes the streams first.
	        throw(e);
        } finally {
			try {
				if (is != null)
					is.close();
				if (os != null)
					os.close();
			} catch (IOException e) {
				e.printStackTrace();	
				throw(e);
			}
        }
    }
    
    @SuppressWarnings("deprecation")
	private void setWallpaper(final int index) {
        if (wallpaperSupported) {
            // Gingerbread and later, or devices with stream support, go through the chooser;
            // otherwise the asset stream is written directly to WallpaperManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperFallback.hasStreamSupport()) {
                setWallpaperViaChooser(index);
            } else {
                final String photoAssetPath = getPhotoPath(index);
                if (photoAssetPath != "") {
                    InputStream wallpaperStream = null;
                    try {
                        // The flag must be true before setStream so that the resulting broadcast
                        // finds it set and shows the toast.
                        wallpaperPending = true;
                        wallpaperStream = getResources().getAssets().open(photoAssetPath);
                        WallpaperManager.getInstance(this).setStream(wallpaperStream);
                        wallpaperStream.close();
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
    
	/**
	 * Caller must already hold write-storage permission, because copyPhotoToPictures writes into
	 * public external storage.
	 */
	private void setWallpaperViaChooser(final int index) {
        if (wallpaperSupported) {

            final String photoAssetPath = getPhotoPath(index);
            if (photoAssetPath != "") {

				// wallpaperSupported is true on this path, so the copy is always named as a
				// wallpaper.
				final Uri photoUri = copyPhotoToPictures(index, wallpaperSupported);
				// Converts the file Uri to a MediaStore content Uri so the chosen app can read it
				// through the granted permission.
				final Uri mediaPath = queryMediaUri(this, new File(photoUri.getPath()));
				if (mediaPath != null) {
					Intent setIntent = new Intent(Intent.ACTION_ATTACH_DATA);
					setIntent.setDataAndType(mediaPath, "image/*");
					setIntent.putExtra("mimeType", "image/*");
					setIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					Intent chooser = Intent.createChooser(setIntent, getString(R.string.set_as_chooser_title));
					// NEW_TASK lets the chooser start as its own task rather than inside this
					// activity's stack.
					chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					try {
						startActivity(chooser);
					} catch (ActivityNotFoundException e) {
						// With no app to take the attach-data intent, the fallback helper is used,
						// or else the asset is written directly as in setWallpaper.
						if (WallpaperFallback.shouldUseFallback()) {
							WallpaperFallback.openFallback(this);
						} else {
							InputStream wallpaperStream = null;
							try {
								if (photoAssetPath != "") {
									try {
										wallpaperPending = true;
										wallpaperStream = getResources().getAssets().open(photoAssetPath);
										WallpaperManager.getInstance(this).setStream(wallpaperStream);
										wallpaperStream.close();
									} catch (IOException e1) {
										wallpaperPending = false;
										Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									}
								}
							}
							catch (NullPointerException err) {}
						}
					}
				}
            }
        }
    }

	/**
	 * The index is not range-checked, so a position outside the photo_files array throws. Example:
	 * entry "beach.jpg" gives "Photogallery_1597949202_746441866c/gallery_2/beach.jpg", and an
	 * empty entry gives "".
	 */
	private String getPhotoPath(final int index) {

		String galleryFiles[] = getResources().getStringArray(R.array.Photogallery_1597949202_746441866c_photo_files);

		final String gallery_2_FilePath = galleryFiles[index];
		if (!"".equals(gallery_2_FilePath)) {
		    return "Photogallery_1597949202_746441866c" + File.separator + "gallery_2" + File.separator + gallery_2_FilePath;
		}
		return "";
	}

	protected RecyclerView recyclerView;
	protected RecyclerView.LayoutManager layoutManager;
	GalleryAdapter adapter;

	/**
	 * -1 means not yet resolved; onCreate fills it from ActivityHelper once.
	 */
	int activityIndex = -1;


	private int thumbnailSize = 0;
	private int columnCount = 0;
	/**
	 * Never reassigned in this class, so the grid branch with spacing is the one taken.
	 */
	private int layoutType = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperChangedReceiver, wallpaperFilter);
		if (activityIndex == -1)
			activityIndex = ActivityHelper.getActivityIndex(this);

		setActivityTitle(R.string.Photogallery_1597949202_746441866c_activity_title);

		recyclerView = findViewById(R.id.recycler);
		if (recyclerView != null) {
			WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
			Display display = manager.getDefaultDisplay();

			// Starts from a third of the smaller screen side, rounds the column count up and then
			// shrinks thumbnails to fill the width. Example: 1920x1080 gives min(640,360)=360,
			// then 1920/360=5, which is below 5.33 so 6 columns, then 1920/6=320 px.
			thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			columnCount = display.getWidth() / thumbnailSize;
			if (columnCount < (double) display.getWidth() / thumbnailSize)
				columnCount++;

			thumbnailSize = display.getWidth() / columnCount;

			// Optimize list
			recyclerView.setHasFixedSize(true);

			// Set layout
			switch (this.layoutType) {
				default:
					layoutManager = new LinearLayoutManager(this);
					break;
				case 0:
					layoutManager = new LinearLayoutManager(this);
					break;
				case 1:
					layoutManager = new GridLayoutManager(this, columnCount);
					break;
			}
			recyclerView.setLayoutManager(layoutManager);

			// Create the thumbnail adapter
			adapter = new GalleryAdapter(this, thumbnailSize, this);

            // Add spacing between items for the grid layout type
            if (this.layoutType == 1) { // Grid layout
                recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0F));
            }

            recyclerView.setAdapter(adapter);
		}

		AdManager.loadAd();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in onCreate, so the two calls stay paired across the
		// activity's life.
		unregisterReceiver(wallpaperChangedReceiver);	
	}
	


	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
		
	@Override
	protected boolean shouldShowToolbar() {
		return false;
	}
	
	@Override
	protected boolean isDrawerEnabled() {
	    return activityPreferences.getBoolean(this, "none");
	}

	private static AndromoActivity.ActivityPreferences activityPreferences = new AndromoActivity.ActivityPreferences();
	
	/**
	 * Kept so the permission result callback knows which photo the wallpaper request was for.
	 */
	private int selectedPosition;
    int permissionRequestCode;


    @Override
    protected void setLayout() {
        setContentView(R.layout.photo_index_main);
    }

    @Override
    protected String getSectionName() {
        return "Photo Index";
    }

    @Override
	protected String getTitleText() {
		return getString(R.string.Photogallery_1597949202_746441866c_activity_title);
	}

    @Override
	public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}	

	@Override
	public void initAdLayout() {
		super.initAdLayout();
		AdManager.loadAd();
	}
	
	@Override
	public void onPhotoSelected(final int position) {
		try {
            // The content activity is looked up by name at run time; if the class is missing, the
            // exception is swallowed and the tap does nothing.
            Class<?> clazz = Class.forName("com.ixlerel.dev731058.app882580.Photogallery_1597949202_746441866c_Content");
            Intent intent = new Intent(this, clazz);
			// CLEAR_TOP reuses an existing content screen in the task instead of stacking another
			// one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("index_position", position);
			ContentLauncher.launch(this, intent);
		} catch(ClassNotFoundException e) {

		}
		
	}

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// The item id is the adapter position set in onCreateContextMenu. INVALID_POSITION and
		// RecyclerView's NO_POSITION are both -1, so a stale position falls through to super.
		final int position = item.getItemId();
		if (position != ListView.INVALID_POSITION) {
			switch (item.getGroupId()) {
				case CONTEXT_MENU_GROUP_ID_SHARE:
					if (shareSupported) {
						Intent intent = null;
						if (shareSupported) {					
							intent = new Intent(android.content.Intent.ACTION_SEND);
							intent.setType("image/jpeg");				
							final String photoAssetPath = getPhotoPath(position);
							if (photoAssetPath != "") {
								intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(
										"content://com.ixlerel.dev731058.app882580.provider.FileAssetProvider/"
					                    .concat(photoAssetPath)));
								intent = Intent.createChooser(intent, getString(R.string.share_using));
							} else {
								intent = null;
							}
						}
						if (intent != null)
							this.startActivity(intent);						
					}
					return true;
				case CONTEXT_MENU_GROUP_ID_WHICH_HANDLER:
					return true;
				case CONTEXT_MENU_GROUP_ID_SET_AS_WALLPAPER:
					if (wallpaperSupported) {		        			  
					    // The position is stored before any permission request because the grant
					    // arrives later in onRequestPermissionsResult.
					    selectedPosition = position;
						permissionRequestCode = WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE;
						
				        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				                != PackageManager.PERMISSION_GRANTED) {

				            // Should we show an explanation?
				            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
				                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				                // Show an explanation to the user; the permission is requested
				                // again once the user confirms.

								DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Only OK requests the permission; Cancel closes the
										// dialog and no wallpaper is set.
										if (which == DialogInterface.BUTTON_POSITIVE) {
											// OK button pressed
											ActivityCompat.requestPermissions(Photogallery_1597949202_746441866c.this,
							                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
							                        permissionRequestCode);
										}
									}
								};
								AlertDialog.Builder builder = new AlertDialog.Builder(this);
								builder.setMessage(getString(R.string.file_save_permission_request))
										.setPositiveButton(android.R.string.ok, clickListener)
										.setNegativeButton(android.R.string.cancel, clickListener);
								builder.create().show();

				            } else {
				                // No explanation needed, we can request the permission.

				                ActivityCompat.requestPermissions(this,
				                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
										WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE);
				            }
				        }
				        else {
				        	// Permission is already held, so the wallpaper is set right away.
				        	setWallpaper(selectedPosition);
				        }
					}
					return true;
				default:
					return super.onContextItemSelected(item);
					
			}
		}
		return super.onContextItemSelected(item);
	}	
	
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        switch (requestCode) {
	        // An empty result array means the request was cancelled; without a grant, nothing
	        // happens and no message is shown.
	        case WRITE_EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE: {
	            // If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0
	                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

	                // permission was granted
	            	setWallpaper(selectedPosition);
	                
	            }
	            return;
	        }
	        default: {
	            // Other request codes
	
	            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	            return;
	        }
        }
    }	
	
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

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
        
} // end of Photogallery Activity subclass
