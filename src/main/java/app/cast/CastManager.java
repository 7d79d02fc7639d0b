/*
 * Wraps the DLNACastManager singleton behind one app-wide instance that also owns a local
 * MediaServer. init registers the device listener, binds the cast service and starts the server.
 * search then looks for renderers, cast sends an ICast item to a chosen device, and unbindService
 * stops discovery and unbinds the service. setCallback hooks listeners into the library, so a
 * successful cast is reported to the stored CastCallback and is followed at once by a play
 * command. getServerUrl exposes the server's base address, which media items use as their URL
 * prefix.
 */
package app.cast;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import com.android.cast.dlna.core.ICast;
import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.OnDeviceRegistryListener;
import com.android.cast.dlna.dmc.control.ICastInterface;
import com.android.cast.dlna.dms.MediaServer;
import com.blankj.utilcode.util.ToastUtils;

import org.jupnp.model.meta.Device;
import org.jupnp.support.model.TransportState;

public class CastManager {

    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the same callback and media server.
     */
    private static final CastManager instance = new CastManager();
    private CastCallback callback;
    public static CastManager getInstance() {
        return instance;
    }

    /**
     * Null until startMediaServer runs, which is why getServerUrl and search check it first.
     */
    private MediaServer mediaServer;

    public void cast(Device<?, ?, ?> device, ICast cast) {
        DLNACastManager.getInstance().cast(device, cast);
    }

    public void unbindService(Context context) {
        // Discovery is stopped even when context is null; the service then stays bound.
        DLNACastManager.getInstance().stopBrowser();
        if (null != context) {
            try {
                DLNACastManager.getInstance().unbindCastService(context);
            } catch (IllegalArgumentException e) {
                LogUtils.eTag("action", "unbindCastService:" + e);
            }
        }
    }

    public String getServerUrl() {
        // Returns "" before startMediaServer has run, so media URLs built from it then have no
        // server prefix.
        return null != mediaServer ? mediaServer.getBaseUrl() : "";
    }

    public void search(int ttl) {
        if (null != mediaServer) {
            mediaServer.start();
        }
        // Discovery runs whether or not a media server exists.
        DLNACastManager.getInstance().search(null, ttl);
    }

    //初始化注册Listener
    public void setCallback(CastCallback callback) {
        this.callback = callback;
        // Listeners are registered only for a non-null callback; passing null clears the field but
        // registers nothing.
        if (null != callback) {
            //订阅事件
            DLNACastManager.getInstance().registerSubscriptionListener(new ICastInterface.ISubscriptionListener() {

                @Override
                public void onSubscriptionTransportStateChanged(TransportState state) {
                    LogUtils.iTag("action", "onSubscriptionTransportStateChanged" + state.getValue());

                    if (TransportState.STOPPED.getValue().equals(state.getValue())) {
                    }
                }
            });

            //动作事件
            DLNACastManager.getInstance().registerActionCallbacks(new ICastInterface.CastEventListener() {
                @Override
                public void onSuccess(String data) {
                    LogUtils.iTag("action", "Cast onSuccess:" + data);
                    // The field is read when the event fires, so the most recently set callback
                    // receives the result; after setCallback(null) nobody does.
                    if (null != CastManager.this.callback) {
                        CastManager.this.callback.onSuccess(data);
                    }
                    // A play command is sent right after the cast succeeds, so the caller does not
                    // have to start playback separately.
                    DLNACastManager.getInstance().play();
                }

                @Override
                public void onFailed(String error) {
                    LogUtils.eTag("action", "Cast Failed:" + error);
                    // A failed cast is reported only by this toast and the log; the CastCallback
                    // is not told.
                    ToastUtils.showShort("投屏失败");
                }
            }, new ICastInterface.PlayEventListener() {
                @Override
                public void onSuccess(Void data) {
                    LogUtils.iTag("action", "PlayEventListener:Play");
                }

                @Override
                public void onFailed(String error) {
                    LogUtils.iTag("action", "PlayEventListener:onFailed");
                }
            }, new ICastInterface.StopEventListener() {
                @Override
                public void onSuccess(Void data) {
                    LogUtils.iTag("action", "registerActionCallbacks:Stop");
                }

                @Override
                public void onFailed(String error) {
                    LogUtils.iTag("action", "StopEventListener onFailed:" + error);
                }
            });
        }
    }

    /**
     * 开启本地服务器
     */
    public void startMediaServer(Context context) {
        // Each call builds a new server and replaces the field, so getServerUrl reflects the most
        // recently started one.
        mediaServer = new MediaServer(context);
        mediaServer.start();
        DLNACastManager.getInstance().addMediaServer(mediaServer.getDevice());
    }

    public void init(Context context, OnDeviceRegistryListener deviceRegistryListener) {
        DLNACastManager.getInstance().enableLog(false);
        DLNACastManager.getInstance().registerDeviceListener(deviceRegistryListener);
        DLNACastManager.getInstance().bindCastService(context);
        // The media server starts last, after the service is bound, so getServerUrl returns ""
        // until init has finished.
        startMediaServer(context);
    }

    public void stopBrowser() {
        DLNACastManager.getInstance().stopBrowser();
    }

    public interface CastCallback {
        void onSuccess(String success);
    }

}
