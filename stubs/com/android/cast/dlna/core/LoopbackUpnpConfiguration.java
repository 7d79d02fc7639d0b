// Replacement for the unserved cast library com.android.cast.dlna: a jUPnP configuration that binds
// the whole UPnP stack to the loopback interface "lo" and 127.0.0.1, so nothing leaves this machine.
// Shared by the cast manager and the stand-in TV (plain Java: no Android classes here).
package com.android.cast.dlna.core;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.util.concurrent.ExecutorService;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.DatagramIOConfigurationImpl;
import org.jupnp.transport.impl.DatagramIOImpl;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.impl.ServletStreamServerConfigurationImpl;
import org.jupnp.transport.impl.ServletStreamServerImpl;
import org.jupnp.transport.impl.jetty.JettyStreamClientImpl;
import org.jupnp.transport.impl.jetty.StreamClientConfigurationImpl;
import org.jupnp.transport.spi.DatagramIO;
import org.jupnp.transport.spi.DatagramProcessor;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.ServletContainerAdapter;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamServer;

public class LoopbackUpnpConfiguration extends DefaultUpnpServiceConfiguration {
    public static final String INTERFACE = "lo";
    public static final String ADDRESS = "127.0.0.1";

    public LoopbackUpnpConfiguration() {
        // the public constructors refuse to run where android.os.Build is on the class path (Robolectric)
        super(0, 0, false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new LoopbackAddressFactory(streamListenPort, multicastResponsePort);
    }

    @Override
    public DatagramIO createDatagramIO(NetworkAddressFactory networkAddressFactory) {
        return new DatagramIOImpl(new DatagramIOConfigurationImpl()) {
            @Override
            public synchronized void init(InetAddress bindAddress, int bindPort, Router router,
                                          DatagramProcessor datagramProcessor) throws InitializationException {
                super.init(bindAddress, bindPort, router, datagramProcessor);
                try {
                    // jUPnP's DatagramIOImpl leaves the outgoing multicast interface to the
                    // system, while this one sends multicast through "lo".
                    socket.setNetworkInterface(NetworkInterface.getByName(INTERFACE));
                } catch (IOException e) {
                    throw new InitializationException("multicast interface " + INTERFACE, e);
                }
            }
        };
    }

    @Override
    public StreamClient createStreamClient() {
        JettyStreamClientImpl client = new JettyStreamClientImpl(
                new StreamClientConfigurationImpl(getSyncProtocolExecutorService())) {
            {
                httpClient.setBindAddress(new InetSocketAddress(ADDRESS, 0));
            }
        };
        return client;
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        return new ServletStreamServerImpl(new ServletStreamServerConfigurationImpl(new OwnJettyContainer(), 0));
    }

    /** Accepts only the loopback interface and its IPv4 address. Runs inside the super constructor. */
    static class LoopbackAddressFactory extends NetworkAddressFactoryImpl {
        LoopbackAddressFactory(int streamListenPort, int multicastResponsePort) {
            super(streamListenPort, multicastResponsePort);
        }

        @Override
        protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
            return INTERFACE.equals(iface.getName()) && iface.isUp();
        }

        @Override
        protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
            return address instanceof Inet4Address && ADDRESS.equals(address.getHostAddress());
        }
    }

    /** One Jetty server per UPnP stack (jUPnP's own container is one per JVM), on 127.0.0.1. */
    static class OwnJettyContainer implements ServletContainerAdapter {
        private final Server server = new Server();

        @Override
        public void setExecutorService(ExecutorService executorService) {
            // Jetty keeps its own thread pool
        }

        @Override
        public synchronized int addConnector(String host, int port) throws IOException {
            ServerConnector connector = new ServerConnector(server);
            connector.setHost(ADDRESS);
            connector.setPort(port);
            connector.open();
            server.addConnector(connector);
            return connector.getLocalPort();
        }

        @Override
        public synchronized void registerServlet(String contextPath, Servlet servlet) {
            ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
            if (contextPath != null && !contextPath.isEmpty()) handler.setContextPath(contextPath);
            handler.addServlet(new ServletHolder(servlet), "/*");
            server.setHandler(handler);
        }

        @Override
        public synchronized void startIfNotRunning() {
            try {
                if (!server.isStarted() && !server.isStarting()) server.start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public synchronized void stopIfRunning() {
            try {
                if (!server.isStopped() && !server.isStopping()) server.stop();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
