/*
 * Data model for one cast history entry: a local media file's type, path, id, name, artist and
 * creation time. createICast turns an entry into a castable media object whose URL joins the cast
 * manager's server URL, a type segment and a path built from realPath and id. Equality and hashing
 * use realPath alone, while natural ordering is by time, newest first.
 */
package com.wellevan.castscreen.datemodel;

import android.text.TextUtils;

import androidx.core.util.Pair;

import app.cast.CastManager;
import app.cast.media.AudioInfo;
import app.cast.media.ImageInfo;
import app.cast.media.VideoInfo;
import app.cast.media.CastUtils;

import com.android.cast.dlna.core.ICast;
import com.wellevan.castscreen.R;

import java.io.Serializable;
import java.util.Objects;

public class CastRecord implements Serializable, Comparable<CastRecord> {
    /**
     * Type code: 1 image, 2 video, 3 audio; getIconRes and createICast both branch on it.
     */
    private int mediaType; //图片、音频、视频类型
    public String realPath; //文件真实path
    public String id;
    public String name; // 文件名字
    public String artist; //定制音频艺术家字段
    /**
     * Set to the construction time in milliseconds unless setTime replaces it.
     */
    public long time; //操作时间
    public String fileUri;

    public CastRecord(int mediaType, String realPath, String id, String name, String artist, String fileUri) {
        this.mediaType = mediaType;
        this.realPath = realPath;
        this.id = id;
        this.name = name;
        this.artist = artist;
        this.time = System.currentTimeMillis();
        this.fileUri = fileUri;
    }

    /**
     * Returns null when no server URL is available yet, or when mediaType is not 1, 2 or 3.
     */
    public ICast createICast() {
        String serverUrl = CastManager.getInstance().getServerUrl();
        if (TextUtils.isEmpty(serverUrl)) return null;

        // The pair's first value becomes the URL's path tail and its second the file name given to
        // the media object.
        Pair<String, String> pair = CastUtils.buildNewPath(realPath, id);
        String newPath = pair.first;
        String fileName = pair.second;

        ICast cast = null;
        if (mediaType == 1) {
            // For example, server URL S and newPath P give the URL S + "/image" + P; the video and
            // audio branches differ only in that segment.
            cast = ImageInfo.create(serverUrl + "/image" + newPath, id, fileName);
        } else if (mediaType == 2) {
            cast = VideoInfo.create(serverUrl + "/video" + newPath, id, fileName);
        } else if (mediaType == 3) {
            AudioInfo audioInfo = AudioInfo.create(serverUrl + "/audio" + newPath, id, fileName);
            cast = audioInfo;
            // Only audio entries carry the artist on to the cast object.
            audioInfo.setArtist(artist);
        }
        return cast;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CastRecord that = (CastRecord) o;
        // Records with the same realPath are equal even if their type, id, name or time differ.
        return Objects.equals(realPath, that.realPath);
    }

    public String getArtist() {
        return artist;
    }

    public String getFileUri() {
        return fileUri;
    }

    // drawable resources: image icon, video icon, audio icon
    public int getIconRes() {
        // Any code other than 1 or 2, including an invalid one, gets the audio icon.
        if (mediaType == 1)
            return R.drawable.icon_record_image;
        else if (mediaType == 2)
            return R.drawable.icon_record_video;
        else
            return R.drawable.icon_record_audio;
    }

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getRealPath() {
        return realPath;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int hashCode() {
        // realPath only, as in equals
        return realPath != null ? realPath.hashCode() : 0;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "CastRecord{" +
                "mediaType=" + mediaType +
                ", realPath='" + realPath + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", artist='" + artist + '\'' +
                ", time=" + time +
                '}';
    }

    @Override
    public int compareTo(CastRecord other) {
        // Arguments are swapped to sort newest first: this time 200 against other time 100 gives
        // compare(100, 200) = -1, so the 200 record comes first.
        return Long.compare(other.getTime(), getTime());
    }
}
