/*
 * A ContentProvider under authority "media" that answers queries from in-memory tables, so code
 * reading MediaStore rows sees fixed data. Call install first in each test: it empties the static
 * tables and the cursor list, then registers the provider. Rows added afterwards are found through
 * the table segment of the queried URI. query filters by an id in the path, or else by the first
 * selection argument, and fills only the requested columns.
 */
package com.wellevan.castscreen;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands in for Android's media store in tests: rows of _id, _data and artist per table. */
public class MediaStoreStandIn extends ContentProvider {
    /**
     * Keyed by table name, the URI's second path segment. It is static so rows reach whichever
     * provider instance Robolectric creates.
     */
    private static final Map<String, List<String[]>> TABLES = new HashMap<>();
    /** Every cursor handed out since install. */
    public static final List<Cursor> CURSORS = new ArrayList<>();

    /** Registers an empty media store under "media" for this test. */
    public static void install() {
        TABLES.clear();
        CURSORS.clear();
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    /** Adds a row to table images, video or audio. */
    public static void add(String table, long id, String path, String artist) {
        // The id is stored as a string so it compares directly with URI segments and selection
        // arguments.
        TABLES.computeIfAbsent(table, t -> new ArrayList<>()).add(new String[]{"" + id, path, artist});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // content://media/external/<table>/media[/<id>]
        List<String> segments = uri.getPathSegments();
        String id = segments.size() > 3 ? segments.get(3) : null;
        if (args != null && args[0] == null) {
            throw new IllegalArgumentException("the bind value at index 1 is null"); // as SQLite does
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        CURSORS.add(cursor);
        for (String[] row : TABLES.getOrDefault(segments.get(1), new ArrayList<>())) {
            // Without an id in the path, a selection starting with _id compares args[0] with the
            // row id, and any other selection compares it with the path. No selection matches
            // every row, and only args[0] is ever read.
            boolean match = id != null ? id.equals(row[0])
                    : selection == null || args[0].equals(selection.startsWith("_id") ? row[0] : row[1]);
            if (!match) continue;
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Every column other than _id and _data, artist included, gets the row's third
                // field.
                values[i] = "_id".equals(projection[i]) ? row[0] : "_data".equals(projection[i]) ? row[1] : row[2];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
