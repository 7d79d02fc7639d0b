/*
 * Covers the help tab's four entries and HelpDetailActivity. Each entry starts the detail
 * activity, which must show the matching title and only its own one of four sections, and its back
 * button finishes it. Built without an intent, the detail activity finishes during setup.
 */
package com.wellevan.castscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.wellevan.castscreen.ui.activity.HelpDetailActivity;
import com.wellevan.castscreen.ui.activity.MainActivity;
import com.wellevan.castscreen.ui.fragment.CastHelpFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Each help entry opens its section; a missing help type closes the page. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    /** Destroyed after each test, so its home leaves the event bus. */
    private ActivityController<MainActivity> controller;

    @After
    public void destroyMain() {
        // Only the first test sets the controller; the second never builds MainActivity, so the
        // check avoids a null controller.
        if (controller != null) controller.pause().stop().destroy();
    }


    @Test
    public void eachEntryOpensItsSection() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Page 2 of the main pager is the help tab. Idling lets its fragment be created before the
        // lookup below.
        main.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        CastHelpFragment help = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CastHelpFragment) help = (CastHelpFragment) f;
        }
        // Entries, titles and detail sections share one index order, so entry i must show section
        // i alone.
        View[] entries = {help.binding.helpGoMirror, help.binding.helpGoLocal,
                help.binding.helpGoNull, help.binding.helpGoOther};
        String[] titles = {"镜像投屏", "本地投屏", "搜索不到设备？", "其他问题"};
        for (int i = 0; i < 4; i++) {
            entries[i].performClick();
            // Each click is read back as the next started intent, and a fresh detail activity is
            // built from it.
            Intent intent = shadowOf(main).getNextStartedActivity();
            HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, intent).setup().get();
            assertEquals(titles[i], detail.binding.tvTitle.getText().toString());
            View[] sections = {detail.binding.layoutMirror, detail.binding.layoutLocal,
                    detail.binding.layoutNull, detail.binding.layoutOther};
            for (int j = 0; j < 4; j++) {
                // Only section i may be visible for entry i; the other three must be gone.
                assertEquals(i == j ? View.VISIBLE : View.GONE, sections[j].getVisibility());
            }
            // Back finishes only the detail page; MainActivity stays for the next entry.
            detail.binding.ivBack.performClick();
            assertTrue(detail.isFinishing());
        }
    }

    @Test
    public void missingHelpTypeFinishes() {
        // No intent means no help type, and setup alone is enough to finish the page.
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
    }
}
