// Replacement for the unserved cast library com.android.cast.dlna: the DLNA control point, on jUPnP,
// bound to loopback only (see LoopbackUpnpConfiguration). Listeners are called on the main thread.
package com.android.cast.dlna.dmc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.cast.dlna.core.ICast;
import com.android.cast.dlna.core.LoopbackUpnpConfiguration;
import com.android.cast.dlna.dmc.control.ICastInterface;

import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.controlpoint.SubscriptionCallback;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.gena.CancelReason;
import org.jupnp.model.gena.GENASubscription;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.message.header.MXHeader;
import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.message.header.UDADeviceTypeHeader;
import org.jupnp.model.message.header.UpnpHeader;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.Service;
import org.jupnp.model.state.StateVariableValue;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;
import org.jupnp.support.avtransport.callback.Pause;
import org.jupnp.support.avtransport.callback.Play;
import org.jupnp.support.avtransport.callback.SetAVTransportURI;
import org.jupnp.support.avtransport.callback.Stop;
import org.jupnp.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.jupnp.support.avtransport.lastchange.AVTransportVariable;
import org.jupnp.support.contentdirectory.DIDLParser;
import org.jupnp.support.lastchange.LastChange;
import org.jupnp.support.model.DIDLContent;
import org.jupnp.support.model.ProtocolInfo;
import org.jupnp.support.model.Res;
import org.jupnp.support.model.item.AudioItem;
import org.jupnp.support.model.item.ImageItem;
import org.jupnp.support.model.item.Item;
import org.jupnp.support.model.item.VideoItem;
import org.jupnp.support.renderingcontrol.callback.GetVolume;
import org.jupnp.support.renderingcontrol.callback.SetVolume;

public class DLNACastManager {
    private static final String TAG = "DLNACastManager";
    private static final UDAServiceType AV_TRANSPORT = new UDAServiceType("AVTransport");
    private static final UDAServiceType RENDERING_CONTROL = new UDAServiceType("RenderingControl");
    private static final DLNACastManager instance = new DLNACastManager();

    private final List<ICastInterface.CastEventListener> castListeners = new CopyOnWriteArrayList<>();
    private final List<ICastInterface.PlayEventListener> playListeners = new CopyOnWriteArrayList<>();
    private final List<ICastInterface.StopEventListener> stopListeners = new CopyOnWriteArrayList<>();
    private final List<ICastInterface.ISubscriptionListener> subscriptionListeners = new CopyOnWriteArrayList<>();
    private final RegistryEvents registryEvents = new RegistryEvents();

    private UpnpService upnpService;
    private volatile OnDeviceRegistryListener deviceListener;
    private volatile boolean browsing;
    private boolean logEnabled = true;
    private Device<?, ?, ?> currentDevice;
    private SubscriptionCallback subscription;
    private LocalDevice mediaServerDevice;

    public static DLNACastManager getInstance() {
        return instance;
    }

    public void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public void registerDeviceListener(OnDeviceRegistryListener listener) {
        deviceListener = listener;
    }

    /** Starts the UPnP stack once (later calls reuse it) and searches at once. */
    public synchronized void bindCastService(Context context) {
        // The context is never used here: the UPnP stack starts in this process on loopback,
        // whereas the library uses the context to bind its cast service.
        if (upnpService == null) {
            upnpService = new UpnpServiceImpl(new LoopbackUpnpConfiguration());
            upnpService.startup();
            upnpService.getRegistry().addListener(registryEvents);
        }
        search(null, MXHeader.DEFAULT_VALUE);
    }

    /** Shuts the stack down; like Android's unbind, a second call throws IllegalArgumentException. */
    public synchronized void unbindCastService(Context context) {
        if (upnpService == null) throw new IllegalArgumentException("Cast service not bound");
        if (subscription != null) subscription.end();
        subscription = null;
        currentDevice = null;
        mediaServerDevice = null;
        UpnpService service = upnpService;
        upnpService = null;
        service.shutdown();
    }

    /**
     * Searches for devices of the given type (all devices when null). Devices already known are
     * reported again, as a new search screen expects them. ttl bounds the answer delay (MX) in seconds.
     */
    public synchronized void search(String type, int ttl) {
        if (upnpService == null) return;
        browsing = true;
        for (Device<?, ?, ?> device : upnpService.getRegistry().getDevices()) {
            registryEvents.deviceAdded(null, device);
        }
        UpnpHeader<?> header = type == null ? new STAllHeader() : new UDADeviceTypeHeader(new UDADeviceType(type));
        upnpService.getControlPoint().search(header, Math.max(1, Math.min(ttl, MXHeader.DEFAULT_VALUE)));
    }

    /** Discovered devices are no longer reported until the next search (removals still are). */
    public void stopBrowser() {
        browsing = false;
    }

    /** Registers the media server's device as a local device, in place of an earlier one. */
    public synchronized void addMediaServer(Device<?, ?, ?> device) {
        if (upnpService == null || !(device instanceof LocalDevice)) return;
        if (mediaServerDevice != null) upnpService.getRegistry().removeDevice(mediaServerDevice);
        mediaServerDevice = (LocalDevice) device;
        upnpService.getRegistry().addDevice(mediaServerDevice);
    }

    public void registerActionCallbacks(ICastInterface.CastEventListener castListener,
                                        ICastInterface.PlayEventListener playListener,
                                        ICastInterface.StopEventListener stopListener) {
        if (castListener != null) castListeners.add(castListener);
        if (playListener != null) playListeners.add(playListener);
        if (stopListener != null) stopListeners.add(stopListener);
    }

    public void registerSubscriptionListener(ICastInterface.ISubscriptionListener listener) {
        if (listener != null) subscriptionListeners.add(listener);
    }

    /** Sets the item's URI on the device's AVTransport; the device becomes the current one. */
    public synchronized void cast(Device<?, ?, ?> device, ICast cast) {
        Service<?, ?> service = device == null ? null : device.findService(AV_TRANSPORT);
        if (service == null || upnpService == null) {
            notifyFailed(castListeners, "No AVTransport service");
            return;
        }
        if (currentDevice != device) subscribe(service);
        currentDevice = device;
        String uri = cast.getUri();
        execute(new SetAVTransportURI(service, uri, metadata(cast)) {
            @Override
            public void success(ActionInvocation invocation) {
                log("cast " + uri);
                onMain(() -> {
                    for (ICastInterface.CastEventListener l : castListeners) l.onSuccess(uri);
                });
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                notifyFailed(castListeners, msg);
            }
        });
    }

    public synchronized void play() {
        Service<?, ?> service = currentService(AV_TRANSPORT);
        if (service == null) return;
        execute(new Play(service) {
            @Override
            public void success(ActionInvocation invocation) {
                onMain(() -> {
                    for (ICastInterface.PlayEventListener l : playListeners) l.onSuccess(null);
                });
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                notifyFailed(playListeners, msg);
            }
        });
    }

    public synchronized void pause() {
        Service<?, ?> service = currentService(AV_TRANSPORT);
        if (service == null) return;
        execute(new Pause(service) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                log("pause failed: " + msg);
            }
        });
    }

    public synchronized void stop() {
        Service<?, ?> service = currentService(AV_TRANSPORT);
        if (service == null) return;
        execute(new Stop(service) {
            @Override
            public void success(ActionInvocation invocation) {
                onMain(() -> {
                    for (ICastInterface.StopEventListener l : stopListeners) l.onSuccess(null);
                });
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                notifyFailed(stopListeners, msg);
            }
        });
    }

    public synchronized void getVolumeInfo(Device<?, ?, ?> device, ICastInterface.GetInfoListener<Integer> listener) {
        Service<?, ?> service = device == null ? null : device.findService(RENDERING_CONTROL);
        if (service == null || upnpService == null) {
            onMain(() -> listener.onGetInfoResult(null, "No RenderingControl service"));
            return;
        }
        execute(new GetVolume(service) {
            @Override
            public void received(ActionInvocation<?> invocation, int volume) {
                onMain(() -> listener.onGetInfoResult(volume, null));
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                onMain(() -> listener.onGetInfoResult(null, msg));
            }
        });
    }

    public synchronized void setVolume(int volume) {
        Service<?, ?> service = currentService(RENDERING_CONTROL);
        if (service == null) return;
        execute(new SetVolume(service, volume) {
            @Override
            public void failure(ActionInvocation invocation, UpnpResponse response, String msg) {
                log("setVolume failed: " + msg);
            }
        });
    }

    private Service<?, ?> currentService(UDAServiceType type) {
        return currentDevice == null || upnpService == null ? null : currentDevice.findService(type);
    }

    private void execute(ActionCallback callback) {
        upnpService.getControlPoint().execute(callback);
    }

    /** Follows the transport state of the current device through its LastChange events. */
    private void subscribe(Service<?, ?> service) {
        if (subscription != null) subscription.end();
        subscription = new SubscriptionCallback(service, 600) {
            @Override
            protected void failed(GENASubscription s, UpnpResponse response, Exception e, String msg) {
                log("subscription failed: " + msg);
            }

            @Override
            protected void established(GENASubscription s) {
            }

            @Override
            protected void ended(GENASubscription s, CancelReason reason, UpnpResponse response) {
            }

            @Override
            protected void eventReceived(GENASubscription s) {
                Object lastChange = ((java.util.Map<?, ?>) s.getCurrentValues()).get("LastChange");
                if (lastChange == null) return;
                try {
                    AVTransportVariable.TransportState state = new LastChange(new AVTransportLastChangeParser(),
                            lastChange.toString()).getEventedValue(0, AVTransportVariable.TransportState.class);
                    if (state == null) return;
                    onMain(() -> {
                        for (ICastInterface.ISubscriptionListener l : subscriptionListeners) {
                            l.onSubscriptionTransportStateChanged(state.getValue());
                        }
                    });
                } catch (Exception e) {
                    log("LastChange not read: " + e);
                }
            }

            @Override
            protected void eventsMissed(GENASubscription s, int numberOfMissedEvents) {
            }
        };
        upnpService.getControlPoint().execute(subscription);
    }

    /** DIDL-Lite metadata of the item: its id, name, kind and URI with a MIME type. */
    static String metadata(ICast cast) {
        String kind = cast instanceof ICast.ICastVideo ? "video" : cast instanceof ICast.ICastAudio ? "audio" : "image";
        String mime = URLConnection.guessContentTypeFromName(cast.getUri());
        if (mime == null) mime = kind + "/*";
        Res res = new Res(new ProtocolInfo("http-get:*:" + mime + ":*"), cast.getSize(), cast.getUri());
        Item item;
        if (cast instanceof ICast.ICastVideo) {
            item = new VideoItem(cast.getId(), "0", cast.getName(), "", res);
        } else if (cast instanceof ICast.ICastAudio) {
            String artist = ((ICast.ICastAudio) cast).getArtist();
            item = new AudioItem(cast.getId(), "0", cast.getName(), artist == null ? "" : artist, res);
        } else {
            item = new ImageItem(cast.getId(), "0", cast.getName(), "", res);
        }
        DIDLContent content = new DIDLContent();
        content.addItem(item);
        try {
            return new DIDLParser().generate(content);
        } catch (Exception e) {
            return "";
        }
    }

    private <T> void notifyFailed(List<? extends ICastInterface.EventListener<T>> listeners, String error) {
        log("failed: " + error);
        onMain(() -> {
            for (ICastInterface.EventListener<T> l : listeners) l.onFailed(error);
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void log(String message) {
        if (logEnabled) Log.i(TAG, message);
    }

    /** Hands registry changes to the device listener on the main thread. */
    private class RegistryEvents extends DefaultRegistryListener {
        @Override
        public void deviceAdded(Registry registry, Device device) {
            if (browsing) deliver(device, 0);
        }

        @Override
        public void deviceRemoved(Registry registry, Device device) {
            deliver(device, 1);
        }

        @Override
        public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
            if (browsing) deliver(device, 2);
        }

        private void deliver(Device<?, ?, ?> device, int event) {
            onMain(() -> {
                OnDeviceRegistryListener listener = deviceListener;
                if (listener == null) return;
                if (event == 0) listener.onDeviceAdded(device);
                else if (event == 1) listener.onDeviceRemoved(device);
                else listener.onDeviceUpdated(device);
            });
        }
    }
}
