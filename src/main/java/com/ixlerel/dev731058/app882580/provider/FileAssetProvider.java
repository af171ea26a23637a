/*
 * Opens a bundled asset for a content URI by turning the URI's path into an asset path.
 */
package com.ixlerel.dev731058.app882580.provider;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.ixlerel.dev731058.app882580.ReadOnlyProvider;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Serves the app's bundled assets, read-only, as content://<authority>/<asset path>.
 */
public class FileAssetProvider extends ReadOnlyProvider {

    @Override
    public AssetFileDescriptor openAssetFile(final Uri uri, final String mode) throws FileNotFoundException {
        try {
            return getContext().getAssets().openFd(uri.getPath().substring(1));
        } catch (IOException e) {
            throw new FileNotFoundException(uri.toString());
        }
    }
}
