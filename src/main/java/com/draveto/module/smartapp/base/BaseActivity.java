/*
 * AppCompatActivity base that declares OnRewardListener, the callback BaseFragment.showRewardAd
 * invokes once a reward completes.
 */
package com.draveto.module.smartapp.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    public interface OnRewardListener {
        void onRewarded();
    }
}
