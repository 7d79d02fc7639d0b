// Replacement for the unserved cast library com.android.cast.dlna: the local media server. Serves
// /image|video|audio/<dir>/<id>.<ext> over HTTP on 127.0.0.1 (ephemeral port), finding the file
// through MediaStore by its row id, and stands on the UPnP network as a MediaServer device.
package com.android.cast.dlna.dms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.cast.dlna.core.LoopbackUpnpConfiguration;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;

public class MediaServer {
    private final Context context;
    private final Http http = new Http();
    private LocalDevice device;

    public MediaServer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Starts serving; does nothing when already running. */
    public void start() {
        if (http.isAlive()) return;
        try {
            http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
        } catch (IOException e) {
            throw new IllegalStateException("Media server not started", e);
        }
    }

    public String getBaseUrl() {
        return "http://" + LoopbackUpnpConfiguration.ADDRESS + ":" + http.getListeningPort();
    }

    /**
     * The device is built with no services, whereas a UPnP MediaServer device offers
     * ContentDirectory and ConnectionManager services, so control points can see this device but
     * cannot browse or query it.
     */
    public synchronized Device<?, ?, ?> getDevice() {
        if (device == null) {
            try {
                device = new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                        new UDADeviceType("MediaServer", 1),
                        new DeviceDetails("Cast media server", new ManufacturerDetails("castscreen"),
                                new ModelDetails("MediaServer", "Local media files", "1")),
                        new LocalService[0]);
            } catch (ValidationException e) {
                throw new IllegalStateException(e);
            }
        }
        return device;
    }

    /** The DATA path of the MediaStore row with this id in the kind's table, or null. */
    private String findFile(String kind, String id) {
        Uri table;
        switch (kind) {
            case "image":
                table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case "video":
                table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case "audio":
                table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            default:
                return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(table, projection,
                MediaStore.MediaColumns._ID + "=?", new String[]{id}, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (RuntimeException e) {
            // no such table or provider
        }
        return null;
    }

    private class Http extends NanoHTTPD {
        Http() {
            super(LoopbackUpnpConfiguration.ADDRESS, 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            String path = session.getUri();
            int slash = path.indexOf('/', 1);
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            int dot = fileName.lastIndexOf('.');
            String data = slash < 0 || dot <= 0 ? null
                    : findFile(path.substring(1, slash), fileName.substring(0, dot));
            File file = data == null ? null : new File(data);
            if (file == null || !file.isFile()) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
            }
            try {
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(data),
                        new FileInputStream(file), file.length());
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
            }
        }
    }
}
