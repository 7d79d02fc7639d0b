/*
 * Covers three CastUtils rules. checkRewardAndShowAd shows a reward ad unless the key was rewarded
 * under 600 s ago. isFrequentCall rejects a call within 500 ms of the last accepted one.
 * buildNewPath renames a file to its id. Reward times live in MainActivity's static map, which the
 * reward test clears first, and the throttle test sets the static lastClickTime directly.
 */
package com.wellevan.castscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import app.cast.media.CastUtils;
import app.cast.media.ResultCallback;

import com.draveto.module.smartapp.base.BaseActivity;
import com.draveto.module.smartapp.base.BaseFragment;
import com.wellevan.castscreen.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reward-ad gate (600 s), the tap throttle and the id-based media path. */
@RunWith(RobolectricTestRunner.class)
public class CastUtilsTest {

    /** Holds the reward ad open until the test completes it. */
    static class AdFragment extends BaseFragment {
        /**
         * Holds the listener from the latest showRewardAd call. It stays null when no ad was
         * shown, so a test can check for an ad and grant the reward later.
         */
        BaseActivity.OnRewardListener open;
        AdFragment() {
            // Never attached to an activity; the gate only calls showRewardAd on it.
            super(0);
        }
        @Override
        public void showRewardAd(String key, BaseActivity.OnRewardListener listener) {
            open = listener;
        }
    }

    /**
     * Records the callbacks in the order they arrive: "ad" from onMessage and "result" from
     * onResult.
     */
    private final List<String> events = new ArrayList<>();

    private ResultCallback<String> callback() {
        return new ResultCallback<String>() {
            @Override
            public void onMessage(String message) {
                events.add("ad");
            }
            @Override
            public void onResult(String s) {
                events.add("result");
            }
        };
    }

    @Test
    public void rewardGateShowsAdUnlessRewardedWithin600Seconds() {
        AdFragment fragment = new AdFragment();
        // The map is static, so an entry left by another test would skip the ad.
        MainActivity.getLastSeenTimes().clear();

        // never rewarded: the ad is shown, and the time is recorded only on reward
        CastUtils.checkRewardAndShowAd(fragment, "k", callback());
        assertEquals(List.of("ad"), events);
        assertNull(MainActivity.getLastSeenTimes().get("k"));
        // Granting the reward delivers the result and stores the reward time under "k".
        fragment.open.onRewarded();
        assertEquals(List.of("ad", "result"), events);
        assertTrue(MainActivity.getLastSeenTimes().get("k") > 0);

        // rewarded 599 s ago: result at once, no ad
        events.clear();
        fragment.open = null;
        // 599 000 ms lies inside the 600 s window, so the result comes at once. open stays null,
        // which shows showRewardAd was not called.
        MainActivity.getLastSeenTimes().put("k", System.currentTimeMillis() - 599_000);
        CastUtils.checkRewardAndShowAd(fragment, "k", callback());
        assertEquals(List.of("result"), events);
        assertNull(fragment.open);

        // rewarded 601 s ago: the ad again
        events.clear();
        // 601 000 ms is past the window, so the ad is shown again.
        MainActivity.getLastSeenTimes().put("k", System.currentTimeMillis() - 601_000);
        CastUtils.checkRewardAndShowAd(fragment, "k", callback());
        assertEquals(List.of("ad"), events);
    }

    @Test
    public void frequentCallsWithin500MsAreRejectedWithoutMovingTheMark() {
        long mark = System.currentTimeMillis() - 300;
        CastUtils.lastClickTime = mark;
        // 300 ms since the mark is under 500, so the call is rejected and lastClickTime keeps its
        // value.
        assertTrue(CastUtils.isFrequentCall());
        assertEquals(mark, CastUtils.lastClickTime);
        CastUtils.lastClickTime = System.currentTimeMillis() - 600;
        // 600 ms is over 500, so the call is accepted and moves the mark to now. That makes the
        // very next call frequent.
        assertFalse(CastUtils.isFrequentCall());
        assertTrue(CastUtils.isFrequentCall());
    }

    @Test
    public void newPathNamesTheFileByIdAndKeepsTheName() {
        // The file keeps its folder and extension but takes the id as its name, giving 42.mp3. The
        // second value keeps the old name, and an empty path yields two empty strings.
        Pair<String, String> pair = CastUtils.buildNewPath("/storage/emulated/0/Music/song.mp3", "42");
        assertEquals("/storage/emulated/0/Music/42.mp3", pair.first);
        assertEquals("song.mp3", pair.second);
        Pair<String, String> empty = CastUtils.buildNewPath("", "42");
        assertEquals("", empty.first);
        assertEquals("", empty.second);
    }
}
