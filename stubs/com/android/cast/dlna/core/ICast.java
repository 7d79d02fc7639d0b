// Replacement for the unserved cast library com.android.cast.dlna: a media item handed to a renderer.
package com.android.cast.dlna.core;

public interface ICast {
    String getId();

    String getUri();

    String getName();

    long getSize();

    interface ICastImage extends ICast {
    }

    interface ICastVideo extends ICast {
        long getDurationMillSeconds();

        long getBitrate();
    }

    interface ICastAudio extends ICast {
        long getDurationMillSeconds();

        String getArtist();
    }
}
