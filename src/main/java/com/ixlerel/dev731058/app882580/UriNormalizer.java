package com.ixlerel.dev731058.app882580;

import android.net.Uri;

/**
 * Puts links into the form that other apps expect.
 */
final class UriNormalizer {

    /**
     * The link with its scheme in lower case; the callers' flags select nothing more here.
     */
    static Uri normalize(final Uri uri, final int flags) {
        return uri.normalizeScheme();
    }

    /**
     * A page link for a browser: lower-case scheme, and http when it has none.
     */
    static Uri toExternal(final Uri uri) {
        final Uri normalized = uri.normalizeScheme();
        return normalized.getScheme() == null ? Uri.parse("http://" + uri) : normalized;
    }
}
