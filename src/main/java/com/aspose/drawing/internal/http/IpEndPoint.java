package com.aspose.drawing.internal.http;

/**
 * An IP address and a port. The address is kept in its text form (as InetAddress.getHostAddress
 * gives it), which the socket handles hand back to InetAddress.getByName.
 */
public class IpEndPoint extends EndPointBase {
    private final String address;
    private final int port;

    /**
     * @param address the address in text form, or a host name
     * @param port    the port
     */
    public IpEndPoint(String address, int port) {
        this.address = address;
        this.port = port;
    }

    /**
     * @return the address in text form
     */
    public String getAddress() {
        return address;
    }

    /**
     * @return the port
     */
    public int getPort() {
        return port;
    }
}
