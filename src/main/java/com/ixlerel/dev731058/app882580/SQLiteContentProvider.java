/*
 * Abstract content provider base that keeps a per-thread Boolean transaction flag.
 */
package com.ixlerel.dev731058.app882580;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {

    private final ThreadLocal<Boolean> transactionFlag = new ThreadLocal<Boolean>();
}
