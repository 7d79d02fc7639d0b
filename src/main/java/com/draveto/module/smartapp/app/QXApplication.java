package com.draveto.module.smartapp.app;

import android.app.Application;

import shared.kit.core.prefs.Prefs;

/**
 * Application base: asks the app for its entry once at start and keeps it for the launcher, and
 * records when the app was first opened (the member center reports the time since then).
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
        if (!Prefs.contains(this, "first_open_timestamp")) {
            Prefs.putLong(this, "first_open_timestamp", System.currentTimeMillis());
        }
    }
}
