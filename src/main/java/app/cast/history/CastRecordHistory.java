/*
 * Keeps a history of cast sessions as one JSON list of CastRecord, stored with SPUtils under the
 * key KEY_CAST_RECORD. Every method parses the whole list with Gson, changes it in memory and,
 * when it writes, serializes the full list back, so each call sees the last stored state. Records
 * are matched through CastRecord's equals, via indexOf and remove, and the list runs oldest first.
 */
package app.cast.history;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import app.cast.media.GsonUtils;
import lib.utils.AppContext;

import com.android.cast.dlna.core.ICast;
import com.android.cast.dlna.core.Utils;
import com.wellevan.castscreen.datemodel.CastRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CastRecordHistory {
    /**
     * A null cast returns before storage is read. The artist comes only from an ICastAudio and is
     * empty for any other cast.
     */
    public static void saveRecord(Uri uri, ICast cast, int type, String parameter) {
        if (cast == null)
            return;
        String location = Utils.parseUri2Path(AppContext.get(), uri);
        String artist = cast instanceof ICast.ICastAudio ? ((ICast.ICastAudio) cast).getArtist() : "";
        String saved = SPUtils.getInstance().getString("KEY_CAST_RECORD");
        List<CastRecord> records;
        if (TextUtils.isEmpty(saved)) {
            records = new ArrayList<>();
        } else {
            records = GsonUtils.getGson().fromJson(saved, new TypeToken<List<CastRecord>>() {
            }.getType());
        }
        CastRecord record = new CastRecord(type, location,
                cast.getId(), cast.getName(), artist, parameter);
        // When an equal record exists, the stored copy is kept and only its time changes, so this
        // call's location, artist and parameter are not written. Removing before re-adding keeps a
        // single entry.
        int index = records.indexOf(record);
        if (index != -1) {
            // An existing record is refreshed and moved to the end
            CastRecord castRecord = records.get(index);
            castRecord.setTime(System.currentTimeMillis());
            records.remove(index);
            records.add(castRecord);
        } else {
            // Keep at most 100 records, dropping the oldest
            if (records.size() > 99)
                records.remove(0);
            // With 100 stored, 100 > 99 drops index 0, leaving 99, and this add brings the list
            // back to 100.
            records.add(record);
        }
        String json = GsonUtils.getGson().toJson(records);
        SPUtils.getInstance().put("KEY_CAST_RECORD", json);
    }

    /**
     * When nothing is stored, this returns an immutable empty list, so callers must not add to the
     * result.
     */
    public static List<CastRecord> getRecords() {
        String saved = SPUtils.getInstance().getString("KEY_CAST_RECORD");
        if (TextUtils.isEmpty(saved)) {
            return Collections.emptyList();
        } else {
            return GsonUtils.getGson().fromJson(saved, new TypeToken<List<CastRecord>>() {
            }.getType());
        }
    }

    /**
     * Returns false without writing when no equal record is stored, including when nothing is
     * stored at all.
     */
    public static boolean removeRecord(CastRecord castRecord) {
        String saved = SPUtils.getInstance().getString("KEY_CAST_RECORD");
        List<CastRecord> records;
        if (TextUtils.isEmpty(saved)) {
            records = new ArrayList<>();
        } else {
            records = GsonUtils.getGson().fromJson(saved, new TypeToken<List<CastRecord>>() {
            }.getType());
        }
        if (records.remove(castRecord)) {
            String json = GsonUtils.getGson().toJson(records);
            SPUtils.getInstance().put("KEY_CAST_RECORD", json);
            return true;
        }
        return false;
    }

    public static void refreshRecord(CastRecord record) {
        String saved = SPUtils.getInstance().getString("KEY_CAST_RECORD");
        List<CastRecord> records;
        if (TextUtils.isEmpty(saved)) {
            records = new ArrayList<>();
        } else {
            records = GsonUtils.getGson().fromJson(saved, new TypeToken<List<CastRecord>>() {
            }.getType());
        }
        // Unlike saveRecord, a matched record keeps its place, and an unmatched one is appended
        // without the 100-entry limit.
        int index = records.indexOf(record);
        if (index != -1) {
            records.get(index).setTime(System.currentTimeMillis());
        } else {
            records.add(record);
        }
        String json = GsonUtils.getGson().toJson(records);
        SPUtils.getInstance().put("KEY_CAST_RECORD", json);
    }
}
