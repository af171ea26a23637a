package com.ixlerel.dev731058.app882580;

import android.net.Uri;

/**
 * Sorts and prints the links that a web page opens.
 */
final class UriHelper {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * An andromo://<screen> link to one of the app's screens.
     */
    static boolean isAppLink(final Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    /**
     * A page bundled with the app.
     */
    static boolean isInternal(final Uri uri) {
        // The string compare is case-sensitive, so only this exact prefix counts as internal.
        return uri.toString().startsWith(ASSET_PREFIX);
    }

    /**
     * The link as a person reads it, with escaped characters decoded.
     */
    static String getDisplayUrl(final Uri uri) {
        return Uri.decode(uri.toString());
    }

    /**
     * A bundled page's path without the asset folder prefix.
     */
    static String toDisplayText(final String url) {
        return url.startsWith(ASSET_PREFIX) ? url.substring(ASSET_PREFIX.length()) : url;
    }

    /**
     * A tel: link with only the number's dial characters kept.
     */
    static Uri toDialUri(final Uri uri) {
        // tel:(555) 123-4567 keeps 5551234567; +, *, #, comma and semicolon also stay.
        return Uri.fromParts("tel", uri.getSchemeSpecificPart().replaceAll("[^0-9+*#,;]", ""), null);
    }
}
