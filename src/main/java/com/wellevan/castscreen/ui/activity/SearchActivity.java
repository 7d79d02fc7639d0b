/*
 * Device search screen: it starts discovery through the cast manager, lists the devices found, and
 * on a tap posts the chosen device on the event bus and closes. A refresh icon spins while
 * searching, and a delayed task on the device list swaps the searching view for an empty view if
 * the timeout passes while the searching view is still shown. Refresh and search-again restart
 * discovery and re-arm that task; clean-up cancels the task and the animation and stops the
 * browser.
 */
package com.wellevan.castscreen.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import lib.utils.EventBusHelper;
import com.blankj.utilcode.util.LogUtils;

import app.cast.CastManager;
import app.cast.adapter.DeviceAdapter;
import app.cast.databinding.ActivitySearchBinding;
import app.cast.media.CastUtils;

import com.wellevan.castscreen.R;
import com.wellevan.castscreen.base.BaseActivity;

import org.jupnp.model.meta.Device;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    public ObjectAnimator rotationAnimator;
    public long timeoutMillis;
    public ActivitySearchBinding binding;
    public CastManager castManager;
    public DeviceAdapter adapter;
    public Runnable emptyViewRunnable;

    private void updateEmptyView() {
        // The spinner stops whether or not the empty view ends up shown.
        stopRotation();


        // If the searching view is already hidden, for example because a device was found, the
        // empty view stays hidden and nothing else changes.
        boolean vgSearchingHidden = binding.vgSearching.getRoot().getVisibility() == View.GONE;
        LogUtils.iTag("DLNA", "setEmptyViewRunnable,vgSearching visible:" + !vgSearchingHidden);
        if (vgSearchingHidden) return;

        binding.vgSearching.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCleanUp() {
        super.onCleanUp();

        if (emptyViewRunnable != null) {
            binding.rvDevices.removeCallbacks(emptyViewRunnable);
            emptyViewRunnable = null;
        }
        try {
            rotationAnimator.cancel();
            rotationAnimator = null;
        } catch (Exception e) {
            // the animator may already be gone
        }
        castManager.stopBrowser();
    }

    @Override
    public void onClick(View v) {
        if (CastUtils.isFrequentCall()) return;

        switch (v.getId()) {
            // back button
            case R.id.iv_back:
                finish();
                break;
            // search-again buttons
            case R.id.iv_refresh:
            case R.id.btn_search_again:
                restartSearch();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 30 seconds; restartSearch passes it to search in seconds, 30000 / 1000 = 30.
        timeoutMillis = 30 * 1000;

        initViews();
        startSearch();
    }


    public final void startSearch() {
        castManager = CastManager.getInstance();
        // The adapter must already exist here, so initViews has to run before this; onCreate keeps
        // that order.
        castManager.init(getApplication(), adapter);
        startRotation();
    }

    public final void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.ivRefresh.setOnClickListener(this);
        binding.layoutEmpty.btnSearchAgain.setOnClickListener(this);
        adapter = new DeviceAdapter(this, null);
        adapter.setListener(new DeviceAdapter.DeviceListener() {
            @Override
            public void onDeviceClicked(Device<?, ?, ?> item) {
                if (item == null) return;
                EventBusHelper.post("TAG_CONNECT_DEVICE", item);
                finish();
            }

            @Override
            public void onDeviceFound(Device<?, ?, ?> item) {
                // A found device hides both the searching and empty views, so a later timeout run
                // sees the searching view gone and does nothing more.
                binding.vgSearching.getRoot().setVisibility(View.GONE);
                binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                if (emptyViewRunnable != null) {
                    // Re-posts the timeout task; any run of it after this point only stops the
                    // spinner, because the searching view is already hidden.
                    binding.rvDevices.postDelayed(emptyViewRunnable, timeoutMillis);
                }
            }
        });
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDevices.setAdapter(adapter);
        // removeCallbacks matches by instance, so this same Runnable must be reused for every post
        // and removal.
        emptyViewRunnable = this::updateEmptyView;

        binding.rvDevices.postDelayed(emptyViewRunnable, timeoutMillis);
    }

    public final void restartSearch() {
        // Shows the searching view and spinner again before searching, then replaces any pending
        // timeout task with a fresh one so the full timeout counts from now.
        binding.vgSearching.getRoot().setVisibility(View.VISIBLE);
        startRotation();
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
        castManager.search((int) (timeoutMillis / 1000));
        binding.rvDevices.removeCallbacks(emptyViewRunnable);
        binding.rvDevices.postDelayed(emptyViewRunnable, timeoutMillis);
    }

    public void startRotation() {
        // Built once and reused; after onCleanUp sets it to null, a later call would build a new
        // one.
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(binding.ivRefresh, "rotation", 0f, 360f);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setDuration(1000);
        }
        rotationAnimator.start();
    }

    public void stopRotation() {
        if (rotationAnimator != null) {
            // end, unlike cancel, jumps the rotation to its final 360 degrees, leaving the icon
            // upright.
            rotationAnimator.end();
        }
    }
}
