/*
 * Base activity whose onCleanUp hook runs once, at whichever comes first: onStop while the
 * activity is finishing, or onDestroy.
 */
package com.wellevan.castscreen.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.draveto.module.smartapp.app.QXActivity;

public class BaseActivity extends QXActivity {

    /**
     * Set before onCleanUp runs, so the later of the two lifecycle calls finds it true and does
     * nothing.
     */
    public boolean cleanedUp;

    public void cleanUp() {
        if (!cleanedUp) {
            cleanedUp = true;
            onCleanUp();
        }
    }

    public void onCleanUp() {
        // To Override By Child Class
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        cleanUp();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        if (isFinishing()) {
            cleanUp();
        }
        super.onStop();
    }
}
