/*
 * Starts the given intent from the given context when run, so an activity launch can be passed
 * around as a Runnable.
 */
package com.ixlerel.dev731058.app882580;

import android.content.Context;
import android.content.Intent;

public final class StartActivityRunnable implements Runnable {
    private final Context context;
    private final Intent intent;

    public StartActivityRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        context.startActivity(intent);
    }
}
