package com.ixlerel.dev731058.app882580;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Base of the app's providers that only hand out files to read: the type comes from the file
 * extension, and there are no rows to query or change.
 */
public abstract class ReadOnlyProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // There is nothing to set up; true reports that the provider loaded.
        return true;
    }

    @Override
    public String getType(final Uri uri) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        // No table is served; callers get null, not an empty cursor.
        return null;
    }

    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return null;
    }

    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        // Nothing is ever deleted or changed, so the count is zero.
        return 0;
    }

    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        return 0;
    }
}
