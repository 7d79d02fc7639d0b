/*
 * Tests CastUtils.buildMediaInfo against two rows put into MediaStoreStandIn: audio id 42 with an
 * artist, and video id 9 without one. For file, content and document URIs, the item's URI must be
 * the base URL, then the type folder, then the file's directory, with the file name replaced by
 * the row id and the extension kept. The item's id and name come from the row, and the pair's
 * second value must equal that name.
 */
package com.wellevan.castscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.core.util.Pair;

import app.cast.media.AudioInfo;
import app.cast.media.CastUtils;

import com.android.cast.dlna.core.ICast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of CastUtils.buildMediaInfo: the media server URL names the file by its media store id. */
@RunWith(RobolectricTestRunner.class)
public class BuildMediaInfoTest {
    /**
     * Used only as a URL prefix; nothing in these tests connects to it.
     */
    private static final String BASE = "http://127.0.0.1:4321";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Installed before each test and filled with just the two rows the tests look up.
        MediaStoreStandIn.install();
        MediaStoreStandIn.add("audio", 42, "/sdcard/Music/song.mp3", "Singer");
        MediaStoreStandIn.add("video", 9, "/sdcard/Movies/clip.mp4", null);
    }

    /**
     * The name is asserted twice: once on the cast item and once as the pair's second value.
     */
    private static void assertInfo(Pair<ICast, String> info, String url, String id, String name) {
        assertEquals(url, info.first.getUri());
        assertEquals(id, info.first.getId());
        assertEquals(name, info.first.getName());
        assertEquals(name, info.second);
    }

    @Test
    public void fileAndContentUrisAreNamedByTheirMediaStoreId() {
        assertInfo(CastUtils.buildMediaInfo(context, 3, Uri.parse("file:///sdcard/Music/song.mp3"), BASE),
                BASE + "/audio/sdcard/Music/42.mp3", "42", "song.mp3");
        assertInfo(CastUtils.buildMediaInfo(context, 2, Uri.parse("content://media/external/video/media/9"), BASE),
                BASE + "/video/sdcard/Movies/9.mp4", "9", "clip.mp4");
    }

    @Test
    public void everyQueryClosesItsCursorAndAContentUriWithoutRowCastsNoId() {
        CastUtils.buildMediaInfo(context, 2, Uri.parse("content://media/external/video/media/9"), BASE);
        CastUtils.queryNameAndArtist(context, Uri.parse("content://media/external/audio/media/42"), null, null);
        // One buildMediaInfo call and one queryNameAndArtist call open three cursors in all, and
        // every one must be closed by the time they return.
        assertEquals(3, MediaStoreStandIn.CURSORS.size());
        for (Cursor cursor : MediaStoreStandIn.CURSORS) {
            assertTrue(cursor.isClosed());
        }
        // No video row has id 5, so the item's id falls back to "-1".
        Pair<ICast, String> info = CastUtils.buildMediaInfo(context, 2,
                Uri.parse("content://media/external/video/media/5"), BASE);
        assertEquals("-1", info.first.getId());
    }

    @Test
    public void mediaDocumentUriTakesItsIdAndTheAudioArtist() {
        String authority = "com.android.providers.media.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = authority;
        // Registers a documents provider for this authority with the package manager shadow, so
        // the document URI below resolves against it.
        shadowOf(context.getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);

        Pair<ICast, String> info = CastUtils.buildMediaInfo(context, 3,
                DocumentsContract.buildDocumentUri(authority, "audio:42"), BASE);
        assertInfo(info, BASE + "/audio/sdcard/Music/42.mp3", "42", "song.mp3");
        assertEquals("Singer", ((AudioInfo) info.first).getArtist());
    }
}
