// Replacement for the unserved cast library com.android.cast.dlna: device discovery events, on the main thread.
package com.android.cast.dlna.dmc;

import org.jupnp.model.meta.Device;

public interface OnDeviceRegistryListener {
    void onDeviceAdded(Device<?, ?, ?> device);

    void onDeviceRemoved(Device<?, ?, ?> device);

    void onDeviceUpdated(Device<?, ?, ?> device);
}
