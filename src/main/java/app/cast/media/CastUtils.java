/*
 * Helpers for casting local media. They turn a picked Uri into a file path and a MediaStore id by
 * querying the content resolver, rename the path to id plus extension, prefix it with the local
 * media server's base address, and wrap the result in an ImageInfo, VideoInfo or AudioInfo.
 * isFrequentCall throttles repeated taps through two shared static fields. checkRewardAndShowAd
 * gates an action behind a reward ad, using the per-key timestamps held in MainActivity.
 */
package app.cast.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.util.Pair;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.android.cast.dlna.core.ICast;
import com.android.cast.dlna.core.Utils;
import com.wellevan.castscreen.ui.activity.MainActivity;
import com.draveto.module.smartapp.base.BaseActivity;
import com.draveto.module.smartapp.base.BaseFragment;

public class CastUtils {
    /**
     * The window in milliseconds inside which a second call counts as frequent.
     */
    public static double minIntervalMs = 500;
    /**
     * Time of the last call that was let through; 0 before any call.
     */
    public static long lastClickTime = 0;

    /**
     * Returns the (path, artist) pair from the first matching row, with "" for each value when
     * nothing matches.
     */
    public static Pair<String, String> queryNameAndArtist(Context context, Uri uri, String selection, String[] args) {
        String path = "";
        String artist = "";
        String dataColumn = MediaStore.Audio.Media.DATA;
        String artistColumn = MediaStore.Audio.Media.ARTIST;
        String[] projection = new String[]{dataColumn, artistColumn};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);

            if (null != cursor && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(dataIndex);

                // If reading the artist throws, the catch keeps the path already read and leaves
                // the artist as "".
                int artistIndex = cursor.getColumnIndex(projection[1]);
                artist = cursor.getString(artistIndex);
            }

        } catch (Exception e) {
            // A failed query leaves the defaults.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return new Pair<>(path, artist);
    }

    /**
     * Unlike queryNameAndArtist, this returns null rather than "" when no row matches or the query
     * fails.
     */
    public static String queryDataPath(Context context, Uri uri, String selection, String[] args) {
        String dataColumn = MediaStore.Files.FileColumns.DATA;
        String[] projection = new String[]{dataColumn};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, args, null);

            if (null != cursor && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(projection[0]);
                return cursor.getString(index);
            }

        } catch (Exception e) {
            // A failed query leaves the defaults.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /*
        根据路径获取id
        mediaType: 1 图片, 2 视频, 3 音频
     */
    public static int queryIdByPath(Context context, String path, int mediaType) {
        Uri uri = null;
        String where = null;
        String[] projection = new String[0];

        // _ID and DATA are column names shared across MediaStore tables, so the Images constants
        // also serve the video and audio tables.
        String idColumn = MediaStore.Images.Media._ID;
        String pathColumn = MediaStore.Images.Media.DATA;

        switch (mediaType) {
            case 1:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                projection = new String[]{idColumn};
                where = pathColumn + "=? ";
                break;
            case 2:
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                projection = new String[]{idColumn};
                where = pathColumn + "=? ";
                break;
            case 3:
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                projection = new String[]{idColumn};
                where = pathColumn + "=? ";
                break;
        }

        // Without a path nothing can match, and a null selection argument would make the query
        // throw.
        if (path == null) {
            return -1;
        }
        String[] args = new String[]{path};

        Cursor cursor = context.getContentResolver().query(uri, projection, where, args, null);

        // -1 means no row matched the path.
        int result = -1;

        if (null != cursor && cursor.moveToFirst()) {
            int index = cursor.getColumnIndex(idColumn);
            result = cursor.getInt(index);
        }
        if (null != cursor) {
            cursor.close();
        }

        return result;
    }

    public static boolean isFrequentCall() {
        // Example: with lastClickTime 1000 and a call at 1300, the gap of 300 is under 500, so the
        // call is frequent and the time is not updated. A call at 1600 gives 600, passes and sets
        // lastClickTime to 1600.
        long timeInterval = System.currentTimeMillis() - lastClickTime;
        // Because of abs, a clock set back by less than 500 ms also counts as frequent.
        if (Math.abs(timeInterval) < minIntervalMs) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * 根据Uri构建用于投屏的媒体信息(uri, id, name)
     *
     * @param mediaType 媒体类型: 1 图片, 2 视频, 3 音频
     * @param uri       媒体资源地址
     * @param baseUri   本地媒体服务器地址
     * @return 返回构建的媒体信息和媒体名称
     */
    public static Pair<ICast, String> buildMediaInfo(Context context, int mediaType, Uri uri, String baseUri) {
        String path = "";
        String id = "";
        String name = "";
        String artist = "";
        ICast cast = null;

        if (DocumentsContract.isDocumentUri(context, uri)) {
            //如果是document类型的Uri，则通过document id处理
            if (Utils.isExternalStorageDocument(uri)) {
                // ExternalStorageProvider
                final String docId = DocumentsContract.getDocumentId(uri);
                // For example, the document id "primary:Music/a.mp3" splits into "primary" and
                // "Music/a.mp3"; ids from other volumes leave path and id empty.
                final String[] splits = docId.split(":");
                final String type = splits[0];

                if ("primary".equalsIgnoreCase(type)) {
                    path = Environment.getExternalStorageDirectory() + "/" + splits[1];
                    id = "" + queryIdByPath(context, path, mediaType);
                }
            } else if (Utils.isDownloadsDocument(uri)) {
                final String documentId = DocumentsContract.getDocumentId(uri);
                id = documentId;
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                path = queryDataPath(context, contentUri, null, null);
            } else if (Utils.isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // For example, "audio:42" gives id "42", which is then looked up by _id in the
                // table chosen by mediaType.
                final String[] split = docId.split(":");

                id = split[1];
                String selection = "_id=?";

                String[] selectionArgs = new String[]{id};

                if (mediaType == 1) {
                    path = queryDataPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                } else if (mediaType == 2) {
                    path = queryDataPath(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                } else if (mediaType == 3) {
                    // Only audio also reads the artist from the same row.
                    Pair<String, String> pair = queryNameAndArtist(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
                    path = pair.first;
                    artist = pair.second;
                }
            }

        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //通过content处理
            path = queryDataPath(context, uri, null, null);
            // If no path was found, queryIdByPath returns -1, so id becomes "-1".
            id = "" + queryIdByPath(context, path, mediaType);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            //解析文件类型的Uri
            path = uri.getPath();
            id = "" + queryIdByPath(context, path, mediaType);
        }

        // The display name keeps the original file name, while the served path uses the id.
        Pair<String, String> newPathPair = buildNewPath(path, id);
        String newPath = newPathPair.first;
        name = newPathPair.second;

        //构建媒体信息给Item属性赋值
        if (mediaType == 1) {
            // For example, baseUri + "/image" + "/storage/emulated/0/DCIM/42.jpg"; for a mediaType
            // outside 1 to 3, cast stays null.
            newPath = baseUri + "/image" + newPath;
            cast = ImageInfo.create(newPath, id, name);
        } else if (mediaType == 2) {
            newPath = baseUri + "/video" + newPath;
            cast = VideoInfo.create(newPath, id, name);
        } else if (mediaType == 3) {
            newPath = baseUri + "/audio" + newPath;
            cast = AudioInfo.create(newPath, id, name);
            ((AudioInfo) cast).setArtist(artist);
        }

        return new Pair<>(cast, name);
    }

    public static Pair<String, String> buildNewPath(String path, String id) {
        String newPath = path;
        String name = "";
        // A null or empty path is returned unchanged with an empty name.
        if (path != null && path.length() > 0) {
            // Example: path "/storage/emulated/0/Music/song.mp3" with id "42" gives name
            // "song.mp3", suffix ".mp3" and newPath "/storage/emulated/0/Music/42.mp3".
            name = path.substring(path.lastIndexOf("/") + 1);
            String suffix = name.substring(name.lastIndexOf("."));
            newPath = path.substring(0, path.lastIndexOf("/") + 1) + id + suffix;
            Log.d("touping", "relpaceName2Id:" + newPath);
        }

        return new Pair<>(newPath, name);
    }

    public static void checkRewardAndShowAd(BaseFragment fragment, String key, ResultCallback<String> callback) {
        // 距上次激励成功超过600秒或从未激励成功时，需要观看激励广告
        long lastSeenTime = 0;
        // A lastSeenTime of 0 marks a key that has never been rewarded.
        if (MainActivity.getLastSeenTimes().containsKey(key)) {
            lastSeenTime = MainActivity.getLastSeenTimes().get(key);
        }

        long time = TimeUtils.getTimeSpanByNow(lastSeenTime, TimeConstants.SEC);
        // For example, a reward 700 seconds ago gives 700 ≥ 600, so the ad is shown again; a
        // reward 300 seconds ago goes straight to onResult.
        boolean remind = Math.abs(time) >= 600 || lastSeenTime == 0;
        if (remind) {
            if (callback != null) {
                // onMessage fires before the ad is shown; onResult fires only after the reward
                // arrives.
                callback.onMessage("展示了激励广告");
            }
            LogUtils.iTag("AD", key + "激励时间超过间隔 或 没有激励成功， 则需要观看激励广告");

            fragment.showRewardAd(key, new BaseActivity.OnRewardListener() {
                @Override
                public void onRewarded() {
                    LogUtils.iTag("AD", key + ",激励完成");
                    // Storing the current time starts a new 600-second window for this key.
                    MainActivity.getLastSeenTimes().put(key, System.currentTimeMillis());
                    if (callback != null) {
                        callback.onResult("");
                    }
                }
            });
        } else {
            LogUtils.iTag("AD", key + ",已激励成功");
            if (callback != null) {
                callback.onResult("");
            }
        }
    }
}
