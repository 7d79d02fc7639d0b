/*
 * Exercises CastRecordHistory and the history tab that lists its records. Records are saved
 * through a helper that sleeps a second after each save, so every record gets a distinct time. The
 * tests cover order, the 100-record cap, moving a repeat to the end, remove and refresh, and
 * equality of records. Through the UI they cover listing, deleting and recasting from the history
 * tab. History is emptied before each test by clearing SPUtils, and MainActivity is destroyed
 * after.
 */
package com.wellevan.castscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cast.history.CastRecordHistory;
import com.blankj.utilcode.util.SPUtils;
import app.cast.media.ImageInfo;
import app.cast.media.VideoInfo;

import com.wellevan.castscreen.datemodel.CastRecord;
import com.wellevan.castscreen.datemodel.ResourceItem;
import com.wellevan.castscreen.ui.activity.MainActivity;
import com.wellevan.castscreen.ui.fragment.CastRecordFragment;
import com.wellevan.castscreen.ui.fragment.HomeMediaCastFragment;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The history tab and the rules of CastRecordHistory. */
@RunWith(RobolectricTestRunner.class)
public class CastHistoryTest {
    /** Destroyed after each test, so its home leaves the event bus. */
    private ActivityController<MainActivity> controller;

    @After
    public void destroyMain() {
        if (controller != null) controller.pause().stop().destroy();
    }


    @Before
    public void clearHistory() {
        // SPUtils keeps its preferences object across tests
        SPUtils.getInstance().clear();
    }

    /**
     * Type 1 saves an ImageInfo and any other type a VideoInfo, each with id "7". The file URI's
     * string is passed as the last argument as well.
     */
    private static void save(int type, String name) {
        Uri uri = Uri.parse("file:///sdcard/Media/" + name);
        CastRecordHistory.saveRecord(uri, type == 1 ? ImageInfo.create("http://127.0.0.1/i", "7", name)
                : VideoInfo.create("http://127.0.0.1/v", "7", name), type, uri.toString());
        // A second between saves keeps record times apart, so the strict later-time checks and the
        // order by time cannot tie on the same millisecond.
        SystemClock.sleep(1000);
    }

    /**
     * Names come in the order getRecords returns them, which the tests below show is oldest first.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (CastRecord record : CastRecordHistory.getRecords()) names.add(record.getName());
        return names;
    }

    @Test
    public void repeatMovesToEndWithNewTimeAndAtMost100AreKept() {
        save(2, "a.mp4");
        save(2, "b.mp4");
        long firstTime = CastRecordHistory.getRecords().get(0).getTime();
        // Saving a.mp4 again replaces its record instead of adding one. The record moves after
        // b.mp4 and gets a later time.
        save(2, "a.mp4");
        assertEquals(List.of("b.mp4", "a.mp4"), names());
        assertTrue(CastRecordHistory.getRecords().get(1).getTime() > firstTime);

        // Two records plus 99 images make 101, one over the cap. The oldest, b.mp4, is dropped,
        // which leaves a.mp4 first and 98.jpg last.
        for (int i = 0; i < 99; i++) save(1, i + ".jpg");
        List<String> names = names();
        assertEquals(100, names.size());
        assertEquals("a.mp4", names.get(0));
        assertEquals("98.jpg", names.get(99));
    }

    @Test
    public void removeAndRefresh() {
        save(2, "a.mp4");
        save(2, "b.mp4");
        CastRecord a = CastRecordHistory.getRecords().get(0);
        long before = a.getTime();
        // refreshRecord gives a a later time than b's, yet a keeps its place. A stored record is
        // updated in place, not moved.
        CastRecordHistory.refreshRecord(a);
        assertEquals(List.of("a.mp4", "b.mp4"), names());
        assertTrue(CastRecordHistory.getRecords().get(0).getTime() > before);

        // The first remove returns true; the second returns false because the record is already
        // gone.
        assertTrue(CastRecordHistory.removeRecord(a));
        assertFalse(CastRecordHistory.removeRecord(a));
        assertEquals(List.of("b.mp4"), names());
        // Refreshing a record that is no longer stored adds it back at the end.
        CastRecordHistory.refreshRecord(a);
        assertEquals(List.of("b.mp4", "a.mp4"), names());
    }

    @Test
    public void recordsOfOnePathAreOneAndEqualTimesCompareEqual() {
        // The two records differ only in id ("1" and "2"). The set keeping one of them shows that
        // equals and hashCode ignore the id.
        CastRecord record = new CastRecord(2, "/sdcard/a.mp4", "1", "a.mp4", null, "file:///sdcard/a.mp4");
        CastRecord again = new CastRecord(2, "/sdcard/a.mp4", "2", "a.mp4", null, "file:///sdcard/a.mp4");
        assertEquals(1, new HashSet<>(List.of(record, again)).size());
        // Once the times match, compareTo returns 0 despite the different ids, just as a record
        // compared with itself does.
        again.setTime(record.getTime());
        assertEquals(0, record.compareTo(again));
        assertEquals(0, record.compareTo(record));
    }

    private static void idle() {
        // Advances the simulated clock 50 ms, so delayed posts due in that span run as well as
        // immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void historyTabListsDeletesAndRecastsRecords() throws Exception {
        save(2, "old.mp4");
        save(1, "photo.jpg");
        save(2, "new.mp4");
        // The three records exist before the activity is built, so the history tab finds them when
        // it loads.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Page 1 of the main pager is the history tab; false skips the scroll animation.
        main.binding.viewPager.setCurrentItem(1, false);
        idle();
        CastRecordFragment history = null;
        HomeMediaCastFragment home = null;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CastRecordFragment) history = (CastRecordFragment) f;
            if (f instanceof HomeMediaCastFragment) home = (HomeMediaCastFragment) f;
        }
        // The history pager's first child is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) history.binding.viewPager.getChildAt(0);
        RecyclerView videos = null;
        // The rows do not appear within one idle. The loop polls up to 300 times, sleeping 10 ms
        // and idling each time, until page 0's list has laid out both videos.
        for (int i = 0; i < 300 && (videos == null || videos.getChildCount() < 2); i++) {
            Thread.sleep(10);
            idle();
            RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(0);
            videos = page == null ? null : page.itemView.findViewById(R.id.recycler_record);
        }
        // This list shows the newest video first, the reverse of getRecords. The image page holds
        // the single photo.
        assertEquals("new.mp4", ((TextView) videos.getChildAt(0).findViewById(R.id.text_name)).getText());
        assertEquals("old.mp4", ((TextView) videos.getChildAt(1).findViewById(R.id.text_name)).getText());
        List<?> images = history.resourceLists.get(1).getResList();
        assertEquals(1, images.size());
        assertEquals("photo.jpg", ((CastRecord) images.get(0)).getName());

        // delete "old" after confirming
        videos.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        // Confirming the delete leaves one video row, and old.mp4 is removed from stored history
        // as well.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, videos.getAdapter().getItemCount());
        assertEquals(List.of("photo.jpg", "new.mp4"), names());

        // tap "new" and confirm: home shows it selected, and asks for a device
        videos.getChildAt(0).performClick();
        // The existing comment calls this tap a confirmation: afterwards main switches to tab 0
        // and home to its video page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        // Home's video list then holds only new.mp4, marked as selected.
        List<?> homeVideos = home.resourceLists.get(0).getResList();
        assertEquals(1, homeVideos.size());
        ResourceItem item = (ResourceItem) homeVideos.get(0);
        assertEquals("new.mp4", item.getFileName());
        assertTrue(item.isSelected());
        // No device is connected, so the cast ends with a toast whose text is read from its
        // message view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请连接设备后再投屏", toast.getText().toString());
    }
}
