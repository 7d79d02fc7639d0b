/*
 * Help detail screen that reads a help-type extra from the launching intent and shows the matching
 * one of four content sections with its title, hiding the other three. onCreate inflates the
 * binding first because setupContent touches its views, and only then sets it as the content view.
 */
package com.wellevan.castscreen.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.cast.databinding.ActivityHelpDetailBinding;

public class HelpDetailActivity extends AppCompatActivity {

    public ActivityHelpDetailBinding binding;

    public String helpType;

    private void onCloseClick(View v) {
        finish();
    }

    public final void readHelpType() {
        // A missing extra finishes the screen; setupContent still runs afterwards but returns
        // early once the back button is wired.
        helpType = getIntent().getStringExtra("EXTRA_HELP_TYPE");
        if (helpType == null) {
            finish();
        }
    }

    public final void setupContent() {
        // Wired before the null check, so the button works whatever the help type is.
        binding.ivBack.setOnClickListener(this::onCloseClick);

        if (helpType == null) {
            return;
        }

        // An unknown type matches no case and leaves the layout's default title and visibility
        // untouched.
        switch (helpType) {
            case "EXTRA_HELP_TYPE_MIRROR":
                // Each case sets its own title and makes its section the only visible one among
                // layoutMirror, layoutLocal, layoutNull and layoutOther.
                binding.tvTitle.setText("镜像投屏");
                binding.layoutMirror.setVisibility(View.VISIBLE);
                binding.layoutLocal.setVisibility(View.GONE);
                binding.layoutNull.setVisibility(View.GONE);
                binding.layoutOther.setVisibility(View.GONE);
                break;
            case "EXTRA_HELP_TYPE_LOCAL":
                binding.tvTitle.setText("本地投屏");
                binding.layoutLocal.setVisibility(View.VISIBLE);
                binding.layoutMirror.setVisibility(View.GONE);
                binding.layoutNull.setVisibility(View.GONE);
                binding.layoutOther.setVisibility(View.GONE);
                break;
            case "EXTRA_HELP_TYPE_NULL":
                binding.tvTitle.setText("搜索不到设备？");
                binding.layoutNull.setVisibility(View.VISIBLE);
                binding.layoutMirror.setVisibility(View.GONE);
                binding.layoutLocal.setVisibility(View.GONE);
                binding.layoutOther.setVisibility(View.GONE);
                break;
            case "EXTRA_HELP_TYPE_OTHER":
                binding.tvTitle.setText("其他问题");
                binding.layoutOther.setVisibility(View.VISIBLE);
                binding.layoutMirror.setVisibility(View.GONE);
                binding.layoutNull.setVisibility(View.GONE);
                binding.layoutLocal.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHelpDetailBinding.inflate(getLayoutInflater());

        readHelpType();

        setupContent();

        setContentView(binding.getRoot());
    }
}
