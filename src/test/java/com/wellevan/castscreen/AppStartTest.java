/*
 * Checks start-up under Robolectric. IndexActivity, once set up, starts MainActivity and finishes
 * itself. MainActivity, built from that same intent, must show four tabs; each tab's custom view
 * carries the expected title and a drawable above the text. The controller is kept in a field so
 * the teardown can take MainActivity through pause, stop and destroy.
 */
package com.wellevan.castscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.wellevan.castscreen.ui.activity.IndexActivity;
import com.wellevan.castscreen.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher opens MainActivity with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** Destroyed after each test, so its home leaves the event bus. */
    private ActivityController<MainActivity> controller;

    @After
    public void destroyMain() {
        // Null when a test stops before building MainActivity. The calls go pause, then stop, then
        // destroy, which is the order of the lifecycle.
        if (controller != null) controller.pause().stop().destroy();
    }


    @Test
    public void launcherOpensMainWithFourTabs() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Robolectric records the started intent but launches nothing, so MainActivity is built by
        // hand from this intent below.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(index.isFinishing());

        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        // Runs the work that setup posted to the main looper, so the tabs are read only after it
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        String[] titles = {"首页", "投屏记录", "帮助中心", "我的"};
        assertEquals(4, main.binding.tabLayout.getTabCount());
        for (int i = 0; i < 4; i++) {
            TextView tab = (TextView) main.binding.tabLayout.getTabAt(i).getCustomView();
            assertEquals(titles[i], tab.getText().toString());
            // getCompoundDrawables returns left, top, right and bottom, so index 1 is the drawable
            // above the tab's text.
            assertTrue(tab.getCompoundDrawables()[1] != null);
        }
    }
}
