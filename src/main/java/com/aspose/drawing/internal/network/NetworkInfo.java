/*
 * Defines an abstract source of host networking information, and create hands out a private
 * default implementation. In that default, only getHostName and getDomainName return data, both by
 * asking InetAddress for the local host; every other getter throws NotImplementedException. Lookup
 * failures are logged through Debug and turned into an empty string instead of an exception.
 */
package com.aspose.drawing.internal.network;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.http.IpEndPoint;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class NetworkInfo {
    protected NetworkInfo() {
    }

    /**
     * Returns a new default instance on each call; no instance is cached or shared.
     */
    public static NetworkInfo create() {
        return new DefaultNetworkInfo();
    }

    public abstract NetworkAdapter[] getAdapters();

    public abstract IpEndPoint[] getUnicastEndPoints();

    public abstract IpEndPoint[] getGatewayEndPoints();

    public abstract TcpStatistics getTcpStatistics();

    public abstract UdpStatistics getUdpStatistics();

    public abstract IpProperties getIpv4Properties();

    public abstract IpProperties getIpv6Properties();

    public abstract IpInterfaceInfo getIpv4Interfaces();

    public abstract IpInterfaceInfo getIpv6Interfaces();

    public abstract SocketInfo getTcpConnections();

    public abstract SocketInfo getUdpListeners();

    public abstract String getScopeName();

    public abstract String getDomainName();

    public abstract String getHostName();

    public abstract boolean isIpRoutingEnabled();

    public abstract int getNodeType();

    /**
     * Private, so callers reach it only through create and see it as the abstract type.
     */
    private static class DefaultNetworkInfo extends NetworkInfo {
        @Override
        public NetworkAdapter[] getAdapters() {
            throw new NotImplementedException();
        }

        @Override
        public IpEndPoint[] getUnicastEndPoints() {
            throw new NotImplementedException();
        }

        @Override
        public IpEndPoint[] getGatewayEndPoints() {
            throw new NotImplementedException();
        }

        @Override
        public TcpStatistics getTcpStatistics() {
            throw new NotImplementedException();
        }

        @Override
        public UdpStatistics getUdpStatistics() {
            throw new NotImplementedException();
        }

        @Override
        public IpProperties getIpv4Properties() {
            throw new NotImplementedException();
        }

        @Override
        public IpProperties getIpv6Properties() {
            throw new NotImplementedException();
        }

        @Override
        public IpInterfaceInfo getIpv4Interfaces() {
            throw new NotImplementedException();
        }

        @Override
        public IpInterfaceInfo getIpv6Interfaces() {
            throw new NotImplementedException();
        }

        @Override
        public SocketInfo getTcpConnections() {
            throw new NotImplementedException();
        }

        @Override
        public SocketInfo getUdpListeners() {
            throw new NotImplementedException();
        }

        @Override
        public String getScopeName() {
            throw new NotImplementedException();
        }

        /**
         * Returns either the empty string or the whole canonical host name, not a suffix cut from
         * it: if the plain and canonical names are equal the result is empty, otherwise the
         * canonical name comes back unchanged.
         */
        @Override
        public String getDomainName() {
            try {
                String hostname = InetAddress.getLocalHost().getHostName();
                // The local host is looked up a second time here rather than reusing the first
                // result, and each lookup can throw UnknownHostException.
                String fullHostname = InetAddress.getLocalHost().getCanonicalHostName();

                // The canonical name only carries a domain when it differs from the plain host name.
                return StringFormatter.areEqual(hostname, fullHostname) ? "" : fullHostname;
            } catch (UnknownHostException e) {
                // The failure is logged and reported as an empty string, so callers cannot tell a
                // failed lookup from a host without a domain.
                Debug.writeException(e);
                return "";
            }
        }

        @Override
        public String getHostName() {
            try {
                return InetAddress.getLocalHost().getHostName();
            } catch (UnknownHostException e) {
                // As in getDomainName, the exception is swallowed after logging and an empty
                // string comes back, so callers should treat empty as unknown.
                Debug.writeException(e);
                return "";
            }
        }

        @Override
        public boolean isIpRoutingEnabled() {
            throw new NotImplementedException();
        }

        @Override
        public int getNodeType() {
            throw new NotImplementedException();
        }
    }
}
