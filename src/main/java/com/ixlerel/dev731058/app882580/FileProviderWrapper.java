package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves files of the app's files folder, read-only, as content://<authority>/<file name>, so
 * that other apps can read what the app shares.
 */
public class FileProviderWrapper extends ReadOnlyProvider {

    public static Uri getUriForFile(final Context context, final String authority, final File file) {
        // Only the file name goes into the URI, so only files directly in the files folder can be
        // reached.
        return new Uri.Builder().scheme("content").authority(authority).appendPath(file.getName()).build();
    }

    @Override
    public ParcelFileDescriptor openFile(final Uri uri, final String mode) throws FileNotFoundException {
        // The mode argument is ignored; the file always opens read-only.
        return ParcelFileDescriptor.open(new File(getContext().getFilesDir(), uri.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
