/*
 * Image item for casting that holds the served URI, MediaStore id and display name set by
 * CastUtils.buildMediaInfo. Size is reported as 0.
 */
package app.cast.media;

import androidx.annotation.NonNull;

import com.android.cast.dlna.core.ICast;

public class ImageInfo implements ICast.ICastImage {
    private final String uri;
    private final String id;
    private final String name;

    public static ImageInfo create(String uri, String id, String name) {
        return new ImageInfo(uri, id, name);
    }

    /**
     * uri is the full address on the local media server, not the picked content Uri.
     */
    public ImageInfo(String uri, String id, String name) {
        this.uri = uri;
        this.id = id;
        this.name = name;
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
