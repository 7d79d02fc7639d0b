/*
 * Robolectric tests that drive MainActivity's home fragment. Each test sets up a fresh activity,
 * finds the home fragment under tag f0, and clears earlier started intents and the picker's click
 * guard. Tests click views on pager pages and then run the main looper before checking which
 * activity started, what the picker was configured for and what the section lists hold. The cast
 * test also starts a StandInRenderer and MediaStoreStandIn and polls them while running the
 * looper. tearDown destroys the activity, clears SPUtils and stops any renderer.
 */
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

import app.cast.CastManager;
import app.cast.adapter.ResourceAdapter;
import app.picker.MediaPicker;

import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.wellevan.castscreen.MediaStoreStandIn;
import com.wellevan.castscreen.R;
import com.wellevan.castscreen.datemodel.ResourceItem;
import com.wellevan.castscreen.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.Device;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import tv.StandInRenderer;

/** Picking media from a section's more-text, and the mirror tab opening the cast settings. */
@RunWith(RobolectricTestRunner.class)
public class PickAndMirrorTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private HomeMediaCastFragment home;
    private StandInRenderer tv;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        // Looked up after the idle, so fragments added by queued transactions are present.
        home = (HomeMediaCastFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // Drops activities started during setup, so nextStarted in each test sees only intents
        // caused by its own clicks.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        // With lastClickTime at zero, the first picker open in a test passes the 800 ms repeat
        // guard.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    @After
    public void tearDown() {
        // destroyed, home leaves the event bus and unbinds the cast service; SPUtils outlives tests
        controller.pause().stop().destroy();
        SPUtils.getInstance().clear();
        // Only the cast test sets tv. JUnit makes a new instance for each test method, so tv is
        // null after the other tests.
        if (tv != null) tv.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home pager's page (0 video, 1 image, 2 audio, 3 mirror), shown. */
    private View page(int position) {
        home.binding.viewPager.setCurrentItem(position, false);
        idle();
        // The pager's first child holds its pages as view holders. The page must have been bound
        // at position by the time of the lookup, or the holder is null and itemView throws.
        RecyclerView pages = (RecyclerView) home.binding.viewPager.getChildAt(0);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent nextStarted() {
        return shadowOf(main.getApplication()).getNextStartedActivity();
    }

    private static LocalMedia media(String name) {
        LocalMedia media = new LocalMedia();
        media.setFileName(name);
        // The URI ends in the first character of the name, so media("1.mp4") gives
        // .../video/media/1, the row id that the cast test adds to MediaStoreStandIn.
        media.setPath("content://media/external/video/media/" + name.charAt(0));
        return media;
    }

    private void assertPickerStartedFor(int mimeType) {
        Intent picker = nextStarted();
        // The started component must be a PictureSelector activity, and the shared selection
        // config must hold the requested mime type.
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        assertEquals(mimeType, PictureSelectionConfig.getInstance().chooseMode);
    }

    private void grantStorage() {
        // Grants the three storage and media permissions the picker path checks. Without them the
        // picker path goes to the permission request shown in the test further down.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
    }

    @Test
    public void moreTextRunsRewardGateThenPickerAndListsPicksFirstSelected() {
        grantStorage();
        // The shared map of reward times decides the gate. An entry 100 s old (100_000 ms) must
        // leave the time as it is and open the picker directly.
        Map<String, Long> rewards = MainActivity.getLastSeenTimes();
        long recent = System.currentTimeMillis() - 100_000;
        rewards.put("ad_reward_mirror_video", recent);
        View moreText = page(0).findViewById(R.id.text_more);

        moreText.performClick();
        idle();
        // The unchanged time shows that no reward step ran for the recent entry.
        assertEquals(recent, (long) rewards.get("ad_reward_mirror_video"));
        assertPickerStartedFor(PictureMimeType.ofVideo());

        long beforeAd = System.currentTimeMillis();
        // At 601 s old the entry counts as expired, so the click has to refresh it to at least
        // beforeAd and still open the picker.
        rewards.put("ad_reward_mirror_video", beforeAd - 601_000);
        // PictureSelector ignores an open within 800 ms of the last one
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        moreText.performClick();
        idle();
        assertTrue(rewards.get("ad_reward_mirror_video") >= beforeAd);
        assertPickerStartedFor(PictureMimeType.ofVideo());

        // Delivers two picks through the picker's static result listener, as a user's choice
        // would, and they land in section 0.
        PictureSelectionConfig.listener.onResult(Arrays.asList(media("a.mp4"), media("b.mp4")));
        idle();
        List<ResourceItem> items = home.resourceLists.get(0).getResList();
        assertEquals(2, items.size());
        // Of the two picks, only the first comes back marked selected.
        assertTrue(items.get(0).isSelected());
        assertFalse(items.get(1).isSelected());
        RecyclerView grid = page(0).findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, grid.getVisibility());
        // The grid must have laid out a view for each of the two picks after the idle.
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void aNewRowOrANewListOfASectionIsShown() {
        RecyclerView pages = (RecyclerView) home.binding.viewPager.getChildAt(0);
        List<ResourceItem> picked = new ArrayList<>();
        picked.add(new ResourceItem(2, "a.mp4", "content://media/external/video/media/1", true));
        home.resourceLists.get(0).setResList(picked);
        home.adapter.refreshAll();
        RecyclerView grid = page(0).findViewById(R.id.recycler_view);
        assertEquals(1, grid.getAdapter().getItemCount());

        ResourceAdapter.SectionViewHolder row =
                (ResourceAdapter.SectionViewHolder) home.adapter.onCreateViewHolder(pages, 2);
        home.adapter.onBindViewHolder(row, 0);
        assertEquals(1, row.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void firstPickIsCastToTheConnectedTv() throws Exception {
        grantStorage();
        // A random name keeps this renderer apart from any device left over from other tests.
        String name = "Pick TV " + UUID.randomUUID();
        tv = StandInRenderer.start(name);
        AtomicReference<Device<?, ?, ?>> found = new AtomicReference<>();
        // The listener keeps only the device whose friendly name matches.
        CastManager.getInstance().init(main.getApplication(), new OnDeviceRegistryListener() {
            @Override
            public void onDeviceAdded(Device<?, ?, ?> device) {
                if (name.equals(device.getDetails().getFriendlyName())) found.set(device);
            }

            @Override
            public void onDeviceRemoved(Device<?, ?, ?> device) {
            }

            @Override
            public void onDeviceUpdated(Device<?, ?, ?> device) {
            }
        });
        // Polls up to 300 times at 50 ms, about 15 s, and runs the main looper each round so
        // callbacks posted to it are run.
        for (int i = 0; i < 300 && found.get() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        home.connectDevices(found.get());
        // Installed after connecting, with the two video rows that the picked URIs resolve to.
        MediaStoreStandIn.install();
        MediaStoreStandIn.add("video", 1, "/sdcard/Movies/first.mp4", null);
        MediaStoreStandIn.add("video", 2, "/sdcard/Movies/second.mp4", null);

        home.pickMedia(2);
        PictureSelectionConfig.listener.onResult(Arrays.asList(media("1.mp4"), media("2.mp4")));
        // The expected URL joins the directory of row 1's path, /sdcard/Movies, with the picked
        // file name 1.mp4, not the row's own name first.mp4. Only the first pick is expected to be
        // sent.
        String url = CastManager.getInstance().getServerUrl() + "/video/sdcard/Movies/1.mp4";
        // Waits the same way until the renderer has recorded the SetAVTransportURI request for
        // that URL.
        for (int i = 0; i < 300 && !tv.received.contains("SetAVTransportURI " + url); i++) {
            Thread.sleep(50);
            idle();
        }
        // On failure, the message lists every request the renderer received.
        assertTrue(tv.received.toString(), tv.received.contains("SetAVTransportURI " + url));
    }

    @Test
    public void withoutStoragePickerAsksBlankjForPermissionInstead() {
        MediaPicker.startDefaultPicker(main, 2, null);
        idle();
        assertEquals(UtilsTransActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A second, empty poll shows that the picker was not started as well.
        assertNull(nextStarted());
    }

    /**
     * Installs a package with one activity that answers action in the default category, flagged as
     * a system app when system is true. It returns that component for comparison with started
     * intents.
     */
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
        // Implicit startActivity intents only match filters that include CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
        return component;
    }

    @Test
    public void mirrorTitleRowOpensOnlySystemCastSettings() {
        // Set to now, like the recent video entry above, so the click is not held by the reward
        // gate.
        MainActivity.getLastSeenTimes().put("ad_reward_miracast", System.currentTimeMillis());
        View title = page(3).findViewById(R.id.text1);
        // A non-system app handling the wifi display action must be passed over, so nothing
        // starts.
        handler("user.display", "android.settings.WIFI_DISPLAY_SETTINGS", false);
        title.performClick();
        idle();
        assertNull(nextStarted());

        // With a system app handling ACTION_CAST_SETTINGS, the click opens that app.
        ComponentName cast = handler("system.cast", Settings.ACTION_CAST_SETTINGS, true);
        title.performClick();
        idle();
        assertEquals(cast, nextStarted().getComponent());

        // Once a system app also handles the wifi display action, it is chosen over the cast
        // settings app, which is still installed.
        ComponentName wifiDisplay = handler("system.display", "android.settings.WIFI_DISPLAY_SETTINGS", true);
        title.performClick();
        idle();
        assertEquals(wifiDisplay, nextStarted().getComponent());
    }
}
