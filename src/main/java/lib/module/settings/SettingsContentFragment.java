/*
 * Inflates the settings member layout and wires its one entry to open the member center inside the
 * fragment-hosting activity. The fragment class name, a mode and a position travel as intent
 * extras.
 */
package lib.module.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.style.meitastyle.user.ui.VipCenterFragment;
import com.wellevan.castscreen.R;

/**
 * The settings content: its one entry opens the member center.
 */
public class SettingsContentFragment extends Fragment {

    public SettingsContentFragment() {
        super(R.layout.fragment_settings_member);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each click starts a new activity. requireActivity throws if the fragment has been
        // detached by the time the click arrives.
        view.findViewById(R.id.settings_member_center).setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), SmartFragmentActivity.class);
            intent.putExtra("extra_fragment_class_name", VipCenterFragment.class.getName());
            intent.putExtra("extra_mode", 1);
            intent.putExtra("extra_position", "settings");
            startActivity(intent);
        });
    }
}
