/*
 * Application subclass that gives the base framework an entry naming the main activity and a fixed
 * channel string, and sets up the utility library at startup.
 */
package com.wellevan.castscreen;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.draveto.module.smartapp.app.AppEntry;

import com.wellevan.castscreen.ui.activity.MainActivity;
import com.draveto.module.smartapp.app.QXApplication;

public class MyApp extends QXApplication {

    @Override
    public AppEntry createAppEntry() {
        AppEntry entry = new AppEntry(getApplicationContext());
        entry.channel = "huawei";
        entry.mainActivity = MainActivity.class;
        return entry;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this);

        // Turns LogUtils output off app-wide, including the tagged logs written by the search
        // screen.
        LogUtils.getConfig().setLogSwitch(false);
    }
}
