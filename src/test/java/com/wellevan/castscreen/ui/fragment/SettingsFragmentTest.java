/*
 * Checks the fourth tab of MainActivity. Selecting it and running the main looper must show the
 * member center entry with the text 会员中心. Clicking that entry must start SmartFragmentActivity
 * with VipCenterFragment as the fragment class, mode 1 and position "settings".
 */
package com.wellevan.castscreen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.draveto.module.smartapp.base.SmartFragmentActivity;
import com.draveto.module.smartapp.style.meitastyle.user.ui.VipCenterFragment;
import com.wellevan.castscreen.R;
import com.wellevan.castscreen.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The 我的 tab shows the settings content, whose entry opens the member center. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /** Destroyed after each test, so its home leaves the event bus. */
    private ActivityController<MainActivity> controller;

    @After
    public void destroyMain() {
        // The controller is null when building the activity failed before it was assigned.
        if (controller != null) controller.pause().stop().destroy();
    }


    @Test
    public void mineTabOpensMemberCenter() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Index 3 is the fourth tab. The idle runs work queued by the tab change, so the settings
        // view is attached before it is looked up.
        main.binding.tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();

        TextView entry = main.findViewById(R.id.settings_member_center);
        assertTrue(entry.isShown());
        assertEquals("会员中心", entry.getText().toString());
        entry.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(VipCenterFragment.class.getName(), next.getStringExtra("extra_fragment_class_name"));
        assertEquals(1, next.getIntExtra("extra_mode", 0));
        assertEquals("settings", next.getStringExtra("extra_position"));
    }
}
