package com.draveto.module.smartapp.style.meitastyle.user.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellevan.castscreen.R;

import shared.kit.core.feature.member.common.pay.vip.VipStore;

/**
 * Stand-in for the sign-in screen (no account service here): the user is marked signed in only
 * when tapping its sign-in button, then the screen closes with RESULT_OK.
 */
public class UserCenterStartFragment extends Fragment {

    public UserCenterStartFragment() {
        super(R.layout.fragment_user_center_start);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView state = view.findViewById(R.id.user_center_state);
        state.setText(VipStore.isLoggedIn(requireContext())
                ? R.string.member_signed_in : R.string.member_not_signed_in);
        view.findViewById(R.id.user_center_login).setOnClickListener(v -> {
            VipStore.setLoggedIn(requireContext(), true);
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        });
    }
}
