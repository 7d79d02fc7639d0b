/*
 * Video item for casting that carries the served URI, MediaStore id and display name set by
 * CastUtils.buildMediaInfo. Getters return the stored fields, and bitrate and size are reported as
 * 0.
 */
package app.cast.media;

import androidx.annotation.NonNull;

import com.android.cast.dlna.core.ICast;

public class VideoInfo implements ICast.ICastVideo {
    private final String uri;
    private final String id;
    private final String name;
    /*
        总时间
     */
    private long duration;

    public static VideoInfo create(String uri, String id, String name) {
        return new VideoInfo(uri, id, name);
    }

    /**
     * uri is the full address on the local media server, not the picked content Uri.
     */
    public VideoInfo(String uri, String id, String name) {
        this.uri = uri;
        this.id = id;
        this.name = name;
    }

    @Override
    public long getDurationMillSeconds() {
        return duration;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @NonNull
    @Override
    public String getUri() {
        return uri;
    }

    @Override
    public long getBitrate() {
        return 0;
    }

    @Override
    public long getSize() {
        return 0;
    }
}
