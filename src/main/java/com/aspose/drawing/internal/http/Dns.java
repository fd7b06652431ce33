package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.Exceptions.Net.Sockets.SocketException;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Host name resolution, handed on to the platform resolver (java.net.InetAddress).
 */
public final class Dns {
    private Dns() {
    }

    /**
     * Resolves a host name, or an address in text form, to its addresses.
     *
     * @param hostName the name to resolve
     * @return the entry holding every address of the name
     * @throws SocketException with 11001 (host not found) when the name does not resolve
     */
    public static HostEntry getHostEntry(String hostName) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(hostName);
            String[] list = new String[addresses.length];
            for (int i = 0; i < addresses.length; i++) {
                list[i] = addresses[i].getHostAddress();
            }
            return new HostEntry(list);
        } catch (UnknownHostException e) {
            throw new SocketException(11001); // WSAHOST_NOT_FOUND
        }
    }
}
