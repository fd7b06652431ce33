package com.aspose.drawing.internal.http;

/**
 * Gives the credentials to authenticate with at a host and port.
 */
public interface HostCredentialSource
{
    /**
     * @param host     the host that asks for authentication
     * @param port     the port on that host
     * @param authType the authentication scheme, such as "Basic" or "NTLM"
     * @return the credentials for that host, port and scheme, or null when there are none
     */
    Credentials getHostCredential(String host, int port, String authType);
}
