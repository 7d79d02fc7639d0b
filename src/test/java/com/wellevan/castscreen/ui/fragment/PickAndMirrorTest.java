package com.wellevan.castscreen.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.picker.MediaPicker;

import com.blankj.utilcode.util.UtilsTransActivity4MainProcess;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.ResourceItem;
import com.wellevan.castscreen.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Jobs 4 (pick media from a section's more-text) and 7 (mirror tab opens the cast settings). */
@RunWith(RobolectricTestRunner.class)
public class PickAndMirrorTest {
    private MainActivity main;
    private HomeMediaCastFragment home;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home = (HomeMediaCastFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        shadowOf(main.getApplication()).clearNextStartedActivities();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home pager's page (0 video, 1 image, 2 audio, 3 mirror), shown. */
    private View page(int position) {
        home.binding.viewPager.setCurrentItem(position, false);
        idle();
        RecyclerView pages = (RecyclerView) home.binding.viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent nextStarted() {
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    private static LocalMedia media(String name) {
        LocalMedia media = new LocalMedia();
        media.setFileName(name);
        media.setPath("/sdcard/Movies/" + name);
        return media;
    }

    private void assertPickerStartedFor(int mimeType) {
        Intent picker = nextStarted();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        assertEquals(mimeType, PictureSelectionConfig.getInstance().chooseMode);
    }

    @Test
    public void moreTextRunsRewardGateThenPickerAndCastsFirstPick() {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
        Map<String, Long> rewards = MainActivity.getLastSeenTimes();
        long recent = System.currentTimeMillis() - 100_000;
        rewards.put("ad_reward_mirror_video", recent);
        View moreText = page(0).findViewById(R.id.text_more);

        moreText.performClick();
        idle();
        assertEquals(recent, (long) rewards.get("ad_reward_mirror_video"));
        assertPickerStartedFor(PictureMimeType.ofVideo());

        long beforeAd = System.currentTimeMillis();
        rewards.put("ad_reward_mirror_video", beforeAd - 601_000);
        moreText.performClick();
        idle();
        assertTrue(rewards.get("ad_reward_mirror_video") >= beforeAd);
        assertPickerStartedFor(PictureMimeType.ofVideo());

        PictureSelectionConfig.listener.onResult(Arrays.asList(media("a.mp4"), media("b.mp4")));
        idle();
        List<ResourceItem> items = home.resourceLists.get(0).getResList();
        assertEquals(2, items.size());
        assertTrue(items.get(0).isSelected());
        assertFalse(items.get(1).isSelected());
        RecyclerView grid = page(0).findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void withoutStoragePickerAsksBlankjForPermissionInstead() {
        MediaPicker.startDefaultPicker(main, 2, null);
        idle();
        assertEquals(UtilsTransActivity4MainProcess.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    private ComponentName handler(String packageName, String action, boolean system) {
        ShadowPackageManager packageManager = shadowOf(main.getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        packageManager.installPackage(packageInfo);
        ComponentName component = new ComponentName(packageName, packageName + ".Settings");
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
        return component;
    }

    @Test
    public void mirrorTitleRowOpensOnlySystemCastSettings() {
        MainActivity.getLastSeenTimes().put("ad_reward_miracast", System.currentTimeMillis());
        View title = page(3).findViewById(R.id.text1);
        handler("user.display", "android.settings.WIFI_DISPLAY_SETTINGS", false);
        title.performClick();
        idle();
        assertNull(nextStarted());

        ComponentName cast = handler("system.cast", Settings.ACTION_CAST_SETTINGS, true);
        title.performClick();
        idle();
        assertEquals(cast, nextStarted().getComponent());

        ComponentName wifiDisplay = handler("system.display", "android.settings.WIFI_DISPLAY_SETTINGS", true);
        title.performClick();
        idle();
        assertEquals(wifiDisplay, nextStarted().getComponent());
    }
}
