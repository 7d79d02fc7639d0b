package com.draveto.module.smartapp.app;

import android.content.Context;

/**
 * What the app tells the framework at start: its channel name and the activity the launcher opens.
 */
public class AppEntry {
    public final Context context;
    public String channel;
    public Class<?> mainActivity;

    public AppEntry(Context context) {
        this.context = context;
    }
}
