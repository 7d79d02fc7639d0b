package com.draveto.module.smartapp.app;

import android.app.Application;

/**
 * Application base: asks the app for its entry once at start and keeps it for the launcher.
 */
public abstract class QXApplication extends Application {
    private static AppEntry appEntry;

    public abstract AppEntry createAppEntry();

    public static AppEntry getAppEntry() {
        return appEntry;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appEntry = createAppEntry();
    }
}
