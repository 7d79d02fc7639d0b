package com.draveto.module.smartapp.base;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

/**
 * Fragment base; a layout id of 0 means the subclass inflates its own view.
 * showRewardAd is a stand-in for the reward ad service: the ad completes at once.
 * reportEvent is a stand-in for the analytics service: the event is only logged.
 */
public class BaseFragment extends Fragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    public void showRewardAd(String key, BaseActivity.OnRewardListener listener) {
        LogUtils.iTag("AD", "reward ad stand-in, completed at once: " + key);
        listener.onRewarded();
    }

    public void reportEvent(String event, Map<String, Object> params) {
        LogUtils.iTag("Event", event + " " + params);
    }
}
