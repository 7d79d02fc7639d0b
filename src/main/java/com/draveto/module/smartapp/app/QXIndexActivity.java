package com.draveto.module.smartapp.app;

import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens the main activity named by the app entry, then finishes.
 */
public class QXIndexActivity extends QXActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, QXApplication.getAppEntry().mainActivity));
        finish();
    }
}
