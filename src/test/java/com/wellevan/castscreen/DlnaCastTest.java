/*
 * Runs DLNA end to end over loopback. Each test starts a StandInRenderer under a fresh random
 * name, finds it from SearchActivity and connects home to it. Tests then cast an image from the
 * home tab, drive playback and volume, and check what the renderer received. UPnP replies arrive
 * on other threads, so waitFor polls while running the main looper. setUp zeroes the tap throttle,
 * and tearDown destroys MainActivity, stops the renderer and unbinds CastManager's service.
 */
package com.wellevan.castscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cast.CastManager;
import app.cast.history.CastRecordHistory;
import app.cast.media.CastUtils;

import com.wellevan.castscreen.datemodel.CastRecord;
import com.wellevan.castscreen.datemodel.ResourceItem;
import com.wellevan.castscreen.ui.activity.MainActivity;
import com.wellevan.castscreen.ui.activity.SearchActivity;
import com.wellevan.castscreen.ui.fragment.HomeMediaCastFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jupnp.model.meta.Device;
import org.jupnp.support.model.TransportState;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.DatagramPacket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import tv.StandInRenderer;

/** Search, connect, cast and playback controls over loopback against the stand-in TV (picked by its unique name). */
@RunWith(RobolectricTestRunner.class)
public class DlnaCastTest {
    /**
     * The random suffix picks out this test's renderer, so a row left by another renderer is never
     * tapped.
     */
    private final String tvName = "Stand-in TV " + UUID.randomUUID().toString().substring(0, 8);
    private StandInRenderer tv;
    private ActivityController<MainActivity> mainController;
    private MainActivity main;
    private HomeMediaCastFragment home;

    @Before
    public void setUp() {
        // Another test may leave a recent mark; zero makes the first tap count as not frequent.
        CastUtils.lastClickTime = 0;
    }

    @After
    public void tearDown() throws Exception {
        if (mainController != null) mainController.pause().stop().destroy();
        if (tv != null) tv.stop();
        // CastManager is reached through getInstance, so its service binding would otherwise carry
        // into the next test.
        CastManager.getInstance().unbindService(RuntimeEnvironment.getApplication());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** UPnP traffic arrives on other threads: poll for up to 15 s, running the main looper. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 300 tries of 50 ms give the 15 s limit. The final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The search screen's row showing this name, once laid out. */
    private static View row(SearchActivity search, String name) {
        // Returns null both when the device is not listed yet and when its row is not laid out, so
        // waitFor keeps polling in either case.
        List<Device<?, ?, ?>> devices = search.adapter.getData();
        for (int i = 0; i < devices.size(); i++) {
            if (name.equals(devices.get(i).getDetails().getFriendlyName())) {
                RecyclerView.ViewHolder holder = search.binding.rvDevices.findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    /** Opens home, then the search from its connect button, and taps the stand-in TV. */
    private SearchActivity connect() throws Exception {
        tv = StandInRenderer.start(tvName);
        openHome();
        // The connect button starts SearchActivity, which the test builds from the started intent
        // since Robolectric launches nothing.
        home.binding.connectDevice.performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> row(search, tvName) != null);
        // Tapping the row connects home and, as the connect test checks, finishes the search
        // screen.
        row(search, tvName).findViewById(R.id.item_rootLayout).performClick();
        idle();
        return search;
    }

    private void openHome() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        idle();
        // Home is the main pager's first page and is looked up under the tag "f0".
        home = (HomeMediaCastFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
    }

    /** Taps the first item of the home page (0 video, 1 image, 2 audio). */
    private View tapFirstItem(int page) {
        home.binding.viewPager.setCurrentItem(page, false);
        idle();
        // Home's pager keeps one section per category in its inner RecyclerView, so position page
        // is the wanted section. The tap goes to the item's container when it has one, otherwise
        // to the item itself.
        View section = ((RecyclerView) home.binding.viewPager.getChildAt(0))
                .findViewHolderForAdapterPosition(page).itemView;
        View item = ((RecyclerView) section.findViewById(R.id.recycler_view)).getChildAt(0);
        View container = item.findViewById(R.id.container);
        (container != null ? container : item).performClick();
        idle();
        return section;
    }

    /** A photo known to the media store as image 7, listed on the image tab; returns its bytes. */
    private byte[] addPhoto() throws Exception {
        // The photo is written under the cache dir so the media server has real bytes to serve;
        // the store row gives it id 7.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/beach.jpg");
        photo.getParentFile().mkdirs();
        byte[] bytes = "jpeg bytes of a beach".getBytes();
        Files.write(photo.toPath(), bytes);
        MediaStoreStandIn.install();
        MediaStoreStandIn.add("images", 7, photo.getPath(), null);
        // Added straight to the image list, index 1, and the adapter refreshed, so the first image
        // item casts this content URI.
        home.resourceLists.get(1).getResList().add(
                new ResourceItem(1, "beach.jpg", "content://media/external/images/media/7", false));
        home.adapter.refreshAll();
        return bytes;
    }

    @Test
    public void searchListsTheTvByNameAndNotTheOwnMediaServer() throws Exception {
        tv = StandInRenderer.start(tvName);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitFor(() -> row(search, tvName) != null);
        assertEquals(tvName, ((TextView) row(search, tvName).findViewById(R.id.item_keyEt)).getText().toString());
        // The searching view is hidden once a device is listed.
        assertEquals(View.GONE, search.binding.vgSearching.getRoot().getVisibility());
        // Every listed device is a MediaRenderer, so the app's own media server does not appear.
        for (Device<?, ?, ?> device : search.adapter.getData()) {
            assertEquals("MediaRenderer", device.getType().getType());
        }
    }

    @Test
    public void withNoRendererTheEmptyViewShowsAfter30sAndSearchAgainSearches() throws Exception {
        // Joining the SSDP multicast group on loopback lets the test see the M-SEARCH requests
        // that a search sends.
        try (MulticastSocket ssdp = new MulticastSocket(1900)) {
            ssdp.joinGroup(new InetSocketAddress("239.255.255.250", 1900), NetworkInterface.getByName("lo"));
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            // the timeout is posted during setup, which itself moves the clock by up to ~2 s
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            // 27 s plus up to about 2 s of setup stays short of the 30 s timeout, so the empty
            // view is still hidden. Three more seconds cross it.
            looper.idleFor(Duration.ofSeconds(27));
            assertEquals(View.GONE, search.binding.layoutEmpty.getRoot().getVisibility());
            looper.idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, search.binding.layoutEmpty.getRoot().getVisibility());
            assertEquals(View.GONE, search.binding.vgSearching.getRoot().getVisibility());

            Thread.sleep(3000); // the first search repeats its M-SEARCH for about 2.5 s
            ssdp.setSoTimeout(100);
            // Drains packets from the first search until 100 ms pass with none, so the M-SEARCH
            // awaited below can only come from the new search.
            while (receivedSearch(ssdp)) {
                // drops what arrived so far
            }
            search.binding.layoutEmpty.btnSearchAgain.performClick();
            assertEquals(View.VISIBLE, search.binding.vgSearching.getRoot().getVisibility());
            assertEquals(View.GONE, search.binding.layoutEmpty.getRoot().getVisibility());
            ssdp.setSoTimeout(1500);
            // Within 1.5 s, search again must send a fresh M-SEARCH.
            assertTrue(receivedSearch(ssdp));
        }
    }

    /**
     * Reads packets until one starts with M-SEARCH, returning true, or until a receive times out,
     * returning false. Any other packet is skipped.
     */
    private static boolean receivedSearch(MulticastSocket ssdp) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
        try {
            while (true) {
                ssdp.receive(packet);
                if (new String(packet.getData(), 0, packet.getLength()).startsWith("M-SEARCH")) return true;
            }
        } catch (SocketTimeoutException e) {
            return false;
        }
    }

    @Test
    public void tappingTheTvConnectsHomeAndDisconnectReturns() throws Exception {
        SearchActivity search = connect();
        assertTrue(search.isFinishing());
        // Home shows the device name after a fixed prefix and switches to its connected layout.
        assertEquals("已连接：" + tvName, home.binding.connectedDeviceName.getText().toString());
        assertEquals(View.VISIBLE, home.binding.connectedLayout.getVisibility());

        // Reset so the disconnect tap, made right after connecting, is not rejected by the 500 ms
        // throttle.
        CastUtils.lastClickTime = 0;
        home.binding.disconnectDevice.performClick();
        // Disconnecting clears home's device and brings the disconnected layout back.
        assertNull(home.device);
        assertEquals(View.VISIBLE, home.binding.disconnectedLayout.getVisibility());
        assertEquals(View.GONE, home.binding.connectedLayout.getVisibility());
    }

    @Test
    public void tappingAnItemCastsItsMediaServerUrlThenPlays() throws Exception {
        connect();
        byte[] bytes = addPhoto();
        tapFirstItem(1);
        // Tapping the first image sends SetAVTransportURI to the renderer, then Play.
        waitFor(() -> tv.received.contains("Play"));
        String dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM").getPath();
        // Worked case: <cache>/DCIM/beach.jpg with id 7 gives the server URL, then /image, then
        // <cache>/DCIM/7.jpg, as buildNewPath renames it.
        String url = CastManager.getInstance().getServerUrl() + "/image" + dir + "/7.jpg";
        assertEquals(List.of("SetAVTransportURI " + url, "Play"), tv.received.subList(0, 2));
        // Fetching that URL from the media server must return exactly the bytes written to the
        // photo.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // The cast is saved to history with the store id and the file name.
        CastRecord record = CastRecordHistory.getRecords().get(0);
        assertEquals("7", record.getId());
        assertEquals("beach.jpg", record.getName());
    }

    @Test
    public void aCastAfterTheCallbackIsClearedStillPlays() throws Exception {
        connect();
        addPhoto();
        // With CastManager's callback set to null, the cast must still reach Play.
        CastManager.getInstance().setCallback(null);
        tapFirstItem(1);
        waitFor(() -> tv.received.contains("Play"));
    }

    @Test
    public void withoutDeviceTappingAnItemToastsAndCastsNothing() throws Exception {
        openHome();
        addPhoto();
        List<CastRecord> records = CastRecordHistory.getRecords();
        tapFirstItem(1);
        // Without a connection the tap only shows a toast, and history stays as it was.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("请连接设备后再投屏", toast.getText().toString());
        assertEquals(records, CastRecordHistory.getRecords());
    }

    @Test
    public void playPauseStopAndVolumeReachTheTv() throws Exception {
        connect();
        addPhoto();
        View section = tapFirstItem(1);
        waitFor(() -> tv.getState() == TransportState.PLAYING);
        // every home made in this JVM registered its own cast listener, and each one sends Play
        // after the cast: let all of them arrive before pausing
        for (int size = -1; size != tv.received.size(); ) {
            size = tv.received.size();
            Thread.sleep(500);
            idle();
        }
        section.findViewById(R.id.btn_pause).performClick();
        waitFor(() -> tv.getState() == TransportState.PAUSED_PLAYBACK);
        section.findViewById(R.id.btn_play).performClick();
        waitFor(() -> tv.getState() == TransportState.PLAYING);
        section.findViewById(R.id.btn_stop).performClick();
        waitFor(() -> tv.getState() == TransportState.STOPPED);

        // Each step is {button, starting volume, expected volume}. From 30, btn_refresh gives 50
        // and btn_more gives 10. From 15, btn_more gives 0, not a negative volume.
        int[][] steps = {{R.id.btn_refresh, 30, 50}, {R.id.btn_more, 30, 10}, {R.id.btn_more, 15, 0}};
        for (int[] step : steps) {
            // Set on the renderer first, so each step starts from a known volume.
            tv.setVolume(step[1]);
            section.findViewById(step[0]).performClick();
            waitFor(() -> tv.getVolume() == step[2]);
        }
    }
}
