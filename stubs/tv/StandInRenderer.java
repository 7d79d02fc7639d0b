// Stand-in for a DLNA TV: a plain MediaRenderer (AVTransport + RenderingControl) on loopback only,
// keeping the URI, transport state and volume it is given and printing each action it receives.
// Run on its own:  java -cp <classpath> tv.StandInRenderer "Living room TV"
// or inside a test: StandInRenderer.start("name"), then read received / getVolume() and stop().
package tv;

import com.android.cast.dlna.core.LoopbackUpnpConfiguration;

import java.net.URI;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.jupnp.UpnpService;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.meta.ManufacturerDetails;
import org.jupnp.model.meta.ModelDetails;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.avtransport.lastchange.AVTransportLastChangeParser;
import org.jupnp.support.avtransport.lastchange.AVTransportVariable;
import org.jupnp.support.lastchange.LastChangeAwareServiceManager;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;
import org.jupnp.support.renderingcontrol.lastchange.ChannelVolume;
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlLastChangeParser;
import org.jupnp.support.renderingcontrol.lastchange.RenderingControlVariable;

public class StandInRenderer {
    private static final UnsignedIntegerFourBytes INSTANCE = new UnsignedIntegerFourBytes(0);

    /** Every action received, in order: its name, then its argument if it has one. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final String name;
    private final UpnpService upnpService = new UpnpServiceImpl(new LoopbackUpnpConfiguration());
    private final ScheduledExecutorService eventTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in-tv-events");
        thread.setDaemon(true);
        return thread;
    });
    private LocalDevice device;
    private volatile String uri = "";
    private volatile TransportState state = TransportState.NO_MEDIA_PRESENT;
    private volatile int volume = 30;

    private StandInRenderer(String name) {
        this.name = name;
    }

    public static StandInRenderer start(String friendlyName) throws Exception {
        StandInRenderer tv = new StandInRenderer(friendlyName);
        tv.startup();
        return tv;
    }

    public static void main(String[] args) throws Exception {
        StandInRenderer tv = start(args.length > 0 ? String.join(" ", args) : "Stand-in TV");
        Runtime.getRuntime().addShutdownHook(new Thread(tv::stop));
        System.out.println(tv.name + " (" + tv.getUdn() + ") is on 127.0.0.1; Ctrl+C stops it");
    }

    @SuppressWarnings("unchecked")
    private void startup() throws Exception {
        AnnotationLocalServiceBinder binder = new AnnotationLocalServiceBinder();
        LocalService<AvTransport> avService = binder.read(AvTransport.class);
        LastChangeAwareServiceManager<AvTransport> avManager =
                new LastChangeAwareServiceManager<AvTransport>(avService, new AVTransportLastChangeParser()) {
                    @Override
                    protected AvTransport createServiceInstance() {
                        return new AvTransport();
                    }
                };
        avService.setManager(avManager);
        LocalService<RenderingControl> rcService = binder.read(RenderingControl.class);
        LastChangeAwareServiceManager<RenderingControl> rcManager =
                new LastChangeAwareServiceManager<RenderingControl>(rcService, new RenderingControlLastChangeParser()) {
                    @Override
                    protected RenderingControl createServiceInstance() {
                        return new RenderingControl();
                    }
                };
        rcService.setManager(rcManager);
        device = new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())),
                new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(name, new ManufacturerDetails("stand-in"),
                        new ModelDetails("StandInRenderer", "Stand-in TV", "1")),
                new LocalService[]{avService, rcService});
        upnpService.startup();
        upnpService.getRegistry().addDevice(device);
        // LastChange: at most one event per 200 ms, holding what changed since the last one
        eventTimer.scheduleWithFixedDelay(() -> {
            avManager.fireLastChange();
            rcManager.fireLastChange();
        }, 200, 200, TimeUnit.MILLISECONDS);
    }

    /** Says bye-bye on the network and stops. */
    public void stop() {
        eventTimer.shutdownNow();
        upnpService.shutdown();
    }

    public String getUdn() {
        return device.getIdentity().getUdn().getIdentifierString();
    }

    public TransportState getState() {
        return state;
    }

    public int getVolume() {
        return volume;
    }

    /** Sets the volume as the TV's own remote would. */
    public void setVolume(int volume) {
        this.volume = volume;
    }

    private void print(String action) {
        received.add(action);
        System.out.println(name + ": " + action);
    }

    public class AvTransport extends AbstractAVTransportService {
        private void changeState(TransportState newState, String action) {
            print(action);
            state = newState;
            getLastChange().setEventedValue(INSTANCE, new AVTransportVariable.TransportState(newState));
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{INSTANCE};
        }

        @Override
        public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String metaData) {
            // The metaData argument is dropped, so getMediaInfo later reports empty metadata,
            // whereas a UPnP AVTransport keeps the metadata given with SetAVTransportURI as its
            // CurrentURIMetaData.
            uri = currentURI == null ? "" : currentURI;
            changeState(TransportState.STOPPED, "SetAVTransportURI " + uri);
            try {
                getLastChange().setEventedValue(INSTANCE, new AVTransportVariable.AVTransportURI(URI.create(uri)));
            } catch (IllegalArgumentException e) {
                // a URI java.net.URI cannot read is kept but not evented
            }
        }

        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String metaData) {
            // The next URI is only recorded and not kept or evented, whereas a UPnP AVTransport
            // stores it as NextAVTransportURI.
            print("SetNextAVTransportURI " + nextURI);
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            return new MediaInfo(uri, "");
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            return new TransportInfo(state);
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            return new PositionInfo(0, "", uri);
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings();
        }

        @Override
        public void stop(UnsignedIntegerFourBytes instanceId) {
            changeState(TransportState.STOPPED, "Stop");
        }

        @Override
        public void play(UnsignedIntegerFourBytes instanceId, String speed) {
            changeState(TransportState.PLAYING, "Play");
        }

        @Override
        public void pause(UnsignedIntegerFourBytes instanceId) {
            changeState(TransportState.PAUSED_PLAYBACK, "Pause");
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) {
            print("Record");
        }

        @Override
        public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) {
            print("Seek " + target);
        }

        /**
         * Next, and Previous below, are only recorded and change no track or state, unlike a UPnP
         * renderer, which changes track.
         */
        @Override
        public void next(UnsignedIntegerFourBytes instanceId) {
            print("Next");
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) {
            print("Previous");
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
            print("SetPlayMode " + newPlayMode);
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
            print("SetRecordQualityMode " + newRecordQualityMode);
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            return new TransportAction[]{TransportAction.Play, TransportAction.Pause, TransportAction.Stop};
        }
    }

    public class RenderingControl extends AbstractAudioRenderingControl {
        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{INSTANCE};
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
            return false;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
            print("SetMute " + desiredMute);
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
            print("GetVolume");
            return new UnsignedIntegerTwoBytes(volume);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
            volume = desiredVolume.getValue().intValue();
            print("SetVolume " + volume);
            getLastChange().setEventedValue(INSTANCE,
                    new RenderingControlVariable.Volume(new ChannelVolume(Channel.Master, volume)));
        }
    }
}
