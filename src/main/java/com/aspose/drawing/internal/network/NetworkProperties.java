/*
 * Declares abstract getters for one adapter's network settings: address, prefix and DHCP entries,
 * route and node data, port limits, DNS and WINS settings, and routing and proxy flags.
 */
package com.aspose.drawing.internal.network;

public abstract class NetworkProperties {
    protected NetworkProperties() {
    }

    public abstract NodeInfo getNodeInfo();

    /**
     * Port limits come back as a Bounds, read as a minimum and a maximum.
     */
    public abstract Bounds getPortInfo();

    public abstract RouteInfo getRouteInfo();

    public abstract AddressEntries getUnicastEntries();

    public abstract AddressEntries getMulticastEntries();

    public abstract String getAdapterName();

    public abstract PrefixEntries getPrefixEntries();

    public abstract boolean isRoutingEnabled();

    public abstract boolean isProxyEnabled();

    public abstract StreamStatisticsCollection getDnsSettings();

    public abstract WinsSettings getWinsSettings();

    public abstract AddressEntries getDhcpEntries();
}
