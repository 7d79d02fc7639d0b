/*
 * Fragment base that hands its layout id to BaseFragment and gives each instance its own
 * BannerAdHelper, created with the fragment.
 */
package com.draveto.module.smartapp.app;

import com.draveto.module.smartapp.base.BaseFragment;

public class QXFragment extends BaseFragment {
    private final BannerAdHelper adHelper = new BannerAdHelper();

    public QXFragment(int layoutId) {
        super(layoutId);
    }

    public BannerAdHelper getAdHelper() {
        return adHelper;
    }
}
