package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Decodes one asset image off the main thread, keeps it in the image cache and hands it to its
 * listener. The default listener shows it in the view only while the view's tag is still this
 * path, so a late result for a view that was bound to another photo is dropped.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, BitmapDrawable> implements ImageLoader.OnImageLoadedListener {
    private final WeakReference<ImageView> viewRef;
    private final Context context;
    private final String assetPath;
    /**
     * Defaults to this task's own onImageLoaded; ImageLoader replaces it before the task runs.
     */
    ImageLoader.OnImageLoadedListener listener = this;

    public ImageLoadTask(final ImageView view, final String assetPath) {
        // Weak, so a pending load does not keep a closed screen's view alive.
        viewRef = new WeakReference<ImageView>(view);
        // The application context, so the task holds no activity.
        context = view.getContext().getApplicationContext();
        this.assetPath = assetPath;
    }

    @Override
    protected BitmapDrawable doInBackground(final Void... params) {
        // A missing or unreadable asset yields null.
        try (InputStream in = context.getAssets().open(assetPath)) {
            return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(final BitmapDrawable loaded) {
        // decodeStream gives a null bitmap for data it cannot decode; such results are neither
        // cached nor delivered.
        if (loaded != null && loaded.getBitmap() != null) {
            CaptionSettings.getInstance(context).put(assetPath, loaded);
            listener.onImageLoaded(loaded);
        }
    }

    @Override
    public void onImageLoaded(final BitmapDrawable loaded) {
        final ImageView view = viewRef.get();
        if (view != null && assetPath.equals(view.getTag())) {
            view.setImageDrawable(loaded);
            // Clearing the tag marks the view as filled, so any later result for the same path is
            // ignored.
            view.setTag(null);
        }
    }
}
