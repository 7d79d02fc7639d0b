package com.draveto.module.smartapp.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Hosts the fragment whose class name is in the extra "extra_fragment_class_name"; the fragment
 * reads its options from this activity's intent.
 */
public class SmartFragmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String className = getIntent().getStringExtra("extra_fragment_class_name");
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), className);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment)
                    .commit();
        }
    }
}
