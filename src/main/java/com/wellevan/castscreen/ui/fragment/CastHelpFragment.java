/*
 * Shows a help menu of four entries and opens HelpDetailActivity with a string extra that names
 * the help topic to display. onCreateView inflates the binding and wires the four entries to this
 * fragment's onClick. onViewCreated then places a banner in the binding's ad container, so the
 * binding must already exist when that runs.
 */
package com.wellevan.castscreen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cast.databinding.CastHelpBinding;

import com.wellevan.castscreen.R;
import com.wellevan.castscreen.ui.activity.HelpDetailActivity;
import com.draveto.module.smartapp.app.QXFragment;

public class CastHelpFragment extends QXFragment implements View.OnClickListener {

    /**
     * Set in onCreateView and null before then, so bindListeners and onViewCreated depend on
     * running after it.
     */
    public CastHelpBinding binding;

    public CastHelpFragment() {
        super(0);
    }

    public static CastHelpFragment newInstance() {
        return new CastHelpFragment();
    }

    public final void bindListeners() {
        binding.helpGoLocal.setOnClickListener(this);
        binding.helpGoMirror.setOnClickListener(this);
        binding.helpGoNull.setOnClickListener(this);
        binding.helpGoOther.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The intent is built before the switch. Each of the four wired ids adds the same extra
        // key with its own value, so the key stays fixed and only the value picks the topic.
        Intent intent = new Intent(getActivity(), HelpDetailActivity.class);
        int id = v.getId();
        switch (id) {
            case R.id.helpGoLocal:
                intent.putExtra("EXTRA_HELP_TYPE",
                        "EXTRA_HELP_TYPE_LOCAL");

                break;
            case R.id.helpGoMirror:
                intent.putExtra("EXTRA_HELP_TYPE",
                        "EXTRA_HELP_TYPE_MIRROR");

                break;
            case R.id.helpGoNull:
                intent.putExtra("EXTRA_HELP_TYPE",
                        "EXTRA_HELP_TYPE_NULL");

                break;
            case R.id.helpGoOther:
                intent.putExtra("EXTRA_HELP_TYPE",
                        "EXTRA_HELP_TYPE_OTHER");
                break;
        }
        startActivity(intent);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without the passed container; the returned root is attached by the fragment
        // framework, not here.
        binding = CastHelpBinding.inflate(getLayoutInflater());
        bindListeners();
        return binding.getRoot();
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getAdHelper().showBanner("ad_banner_help", binding.adContainer);
    }
}
