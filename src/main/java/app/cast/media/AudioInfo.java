/*
 * Audio item for casting, built by CastUtils.buildMediaInfo from the served URI, the MediaStore id
 * and the display name. The artist is set afterwards from the MediaStore query. Getters return the
 * stored fields, and size is reported as 0.
 */
package app.cast.media;

import androidx.annotation.NonNull;

import com.android.cast.dlna.core.ICast;

public class AudioInfo implements ICast.ICastAudio {

    private final String uri;
    private final String id;
    private final String name;

    private String artist;
    private long duration;

    public static AudioInfo create(String uri, String id, String name) {
        return new AudioInfo(uri, id, name);
    }

    public AudioInfo(String uri, String id, String name) {
        this.uri = uri;
        this.id = id;
        this.name = name;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    @Override
    public String getArtist() {
        // Null until setArtist is called; buildMediaInfo passes "" when the query found no artist.
        return artist;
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
    public long getSize() {
        return 0;
    }
}
