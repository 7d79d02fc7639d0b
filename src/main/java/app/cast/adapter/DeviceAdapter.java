/*
 * Keeps a list of discovered UPnP media renderers in step with the device registry and shows each
 * one as a row. Registry callbacks add new renderers, drop removed devices and redraw updated
 * ones. Each bound row shows the device's friendly name and passes clicks on its root layout to
 * the DeviceListener, which also hears about each newly listed renderer.
 */
package app.cast.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import app.cast.media.BaseRecyclerAdapter;
import app.cast.media.CastViewHolder;

import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.wellevan.castscreen.R;

import java.util.List;

import org.jupnp.model.meta.Device;
import org.jupnp.model.types.DeviceType;

public class DeviceAdapter extends BaseRecyclerAdapter<Device<?, ?, ?>> implements OnDeviceRegistryListener {
    /**
     * Read when an event fires, not when a row is bound, so a listener set after binding still
     * gets clicks and discovery callbacks.
     */
    public DeviceListener listener;
    public int selectedPosition = -1;

    public DeviceAdapter(Context context, @Nullable List<Device<?, ?, ?>> list) {
        super(context, list, R.layout.list_item_device);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, CastViewHolder viewHolder, int position) {

    }

    @Override
    public void convert(CastViewHolder viewHolder, Device<?, ?, ?> device, int position) {
        viewHolder.setText(R.id.item_keyEt, device.getDetails().getFriendlyName());
        // The anonymous subclass reads its own device field, which is filled just below from
        // getItem(position), not the convert parameter.
        DeviceClickListener clickListener = new DeviceClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeviceClicked(this.device);
                }
            }
        };

        clickListener.setDevice(getItem(position));
        viewHolder.setClickListener(R.id.item_rootLayout, clickListener);
    }

    @Override
    public void onDeviceAdded(Device<?, ?, ?> device) {
        DeviceType type = device.getType();
        if (type != null && "MediaRenderer".equals(type.getType())) {
            // Only devices whose type string equals "MediaRenderer" are listed, and a device
            // already in the data is skipped, so onDeviceFound fires once for each newly listed
            // renderer.
            if (!getData().contains(device)) {
                add(device);

                if (null != listener) {
                    listener.onDeviceFound(device);
                }
            }
        }

        // Logged for every discovered device, including ones filtered out or already listed.
        LogUtils.iTag("home", "onDeviceDiscovered：" + device.getDetails().getFriendlyName()
                + "--type:" + (type == null ? "null" : type.toString()));
    }

    @Override
    public void onDeviceRemoved(Device<?, ?, ?> device) {
        // Unlike onDeviceAdded, removal checks no type, so every removed device is handed to the
        // base class remove.
        remove(device);
        LogUtils.iTag("home", "onDeviceRemoved：" + device.getDetails().getFriendlyName());
    }

    @Override
    public void onDeviceUpdated(Device<?, ?, ?> device) {
        // indexOf gives -1 for a device not in the list, so updates for unlisted devices redraw
        // nothing.
        int idx = getData().indexOf(device);
        if (idx != -1) {
            notifyItemChanged(idx);
        }
    }

    public void setListener(DeviceListener listener) {
        this.listener = listener;
    }

    public interface DeviceListener {
        void onDeviceFound(Device<?, ?, ?> device);

        void onDeviceClicked(Device<?, ?, ?> device);
    }

    /**
     * Only carries a device, and its own onClick does nothing, so a subclass overrides onClick to
     * act on that device.
     */
    public static class DeviceClickListener implements View.OnClickListener {
        public Device<?, ?, ?> device;

        @Override
        public void onClick(View v) {

        }

        public void setDevice(Device<?, ?, ?> device) {
            this.device = device;
        }
    }
}
