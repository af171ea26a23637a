package com.ixlerel.dev731058.app882580;

import android.app.Application;
import android.content.Context;

/**
 * The app's process start: sets up push notifications and keeps the application context for the
 * device checks.
 */
public class AndromoApplication extends Application {
    private static Context appContext;

    static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before NotificationHandler.init, so getAppContext already answers during it; it is
        // null until this runs.
        appContext = this;
        NotificationHandler.init(this);
    }
}
