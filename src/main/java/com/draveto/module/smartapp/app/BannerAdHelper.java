package com.draveto.module.smartapp.app;

import android.view.ViewGroup;

import com.blankj.utilcode.util.LogUtils;

/**
 * Stand-in for the banner ad service: it shows nothing and leaves the container empty.
 */
public class BannerAdHelper {
    public void showBanner(String adKey, ViewGroup container) {
        LogUtils.iTag("AD", "banner stand-in, nothing shown: " + adKey);
    }

    public void showSettingsBanner(ViewGroup container) {
        LogUtils.iTag("AD", "settings banner stand-in, nothing shown");
    }
}
