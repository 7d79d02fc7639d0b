/*
 * Shows the settings screen by placing a child fragment from PayUtils into its layout, then adds a
 * banner to the settings view.
 */
package com.wellevan.castscreen.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import lib.module.settings.PayUtils;

import com.wellevan.castscreen.R;
import com.draveto.module.smartapp.app.QXFragment;

public class SettingsFragment extends QXFragment {

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only on first creation: after recreation the child fragment manager restores the earlier
        // child, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.settings_fragment_content, PayUtils.getFragment())
                    .commit();
        }
        getAdHelper().showSettingsBanner(view.findViewById(R.id.fragment_settings));
    }

}
