/*
 * Holds socket error codes as int constants and, in a static initializer, registers all 47 of them
 * by name with the library's Enum registry as an Integer-valued SimpleEnum. The private
 * constructor leaves the class as a pure holder of constants. UdpSocketImpl writes these values
 * into its error[0] out-parameter to report how each operation ended.
 */
package com.aspose.drawing.internal.socket;

/**
 * SocketErrorCode
 *
 * <p>
 *
 * 	Socket Error Codes
 *
 */
public final class SocketErrorCode extends com.aspose.drawing.system.Enum {
    /**
     * UdpSocketImpl.bind reports this for every exception it catches, not only for an occupied
     * address; a host name that does not resolve also ends here.
     */
    public final static int AddressAlreadyInUse = 10048;
    public final static int AddressFamilyNotSupported = 10047;
    public final static int AddressNotAvailable = 10049;
    public final static int AlreadyInProgress = 10037;
    public final static int AccessDenied = 10013;
    public final static int SystemNotReady = 10091;
    public final static int NotInitialized = 10093;
    public final static int NetworkUnreachable = 10051;
    public final static int NetworkReset = 10052;
    public final static int NetworkDown = 10050;
    public final static int NoRecovery = 11003;
    public final static int NoData = 11004;
    public final static int ConnectionAborted = 10053;
    /**
     * UdpSocketImpl.receive2 and send report this for any exception, and getPendingCount reports
     * it when the channel has no peer; in non-blocking mode a zero count then replaces it with
     * WouldBlock.
     */
    public final static int ConnectionReset = 10054;
    public final static int TooManyOpenSockets = 10024;
    public final static int NoBufferSpaceAvailable = 10055;
    public final static int TimedOut = 10060;
    /**
     *
     * 	Connection request was rejected by remote host.
     *
     */
    public final static int ConnectionRefused = 10061;
    /**
     * Reported by UdpSocketImpl.connect when the socket or channel already has a peer, and by
     * listen for a bound socket that has one.
     */
    public final static int IsConnected = 10056;
    /**
     * Reported when receiving or sending on a closed handle or on a channel with no peer, and by
     * getSendBuffer when the remote address is missing.
     */
    public final static int NotConnected = 10057;
    public final static int Shutdown = 10058;
    /**
     * Set by receive2 and send whenever a non-blocking channel moves 0 bytes.
     */
    public final static int WouldBlock = 10035;
    /**
     * Mapped from ConnectionPendingException during connect.
     */
    public final static int InProgress = 10036;
    public final static int Interrupted = 10004;
    /**
     * The most frequent code in UdpSocketImpl: closed handles, rejected options and exceptions
     * from option setters, option getters, selectors and close all map to it.
     */
    public final static int InvalidArgument = 10022;
    public final static int HostNotFound = 11001;
    public final static int TryAgain = 11002;
    public final static int OperationAborted = 995;
    public final static int IOPending = 997;
    /**
     * Returned for option codes other than 1 at level 0, and for any option at level 41.
     */
    public final static int ProtocolOption = 10042;
    public final static int ProtocolNotSupported = 10043;
    /**
     * Returned by connect and bind when the endpoint is not an IpEndPoint.
     */
    public final static int SocketNotSupported = 10044;
    public final static int OperationNotSupported = 10045;
    public final static int ProtocolFamilyNotSupported = 10046;
    /**
     * Mapped from UnsupportedAddressTypeException during connect.
     */
    public final static int ProtocolType = 10041;
    public final static int NotSocket = 10038;
    /**
     * Mapped from UnresolvedAddressException during connect.
     */
    public final static int DestinationAddressRequired = 10039;
    public final static int MessageSize = 10040;
    public final static int Fault = 10014;
    /**
     *
     * 	An unspecified error has occurred.
     *
     */
    public final static int SocketError = -1;
    public final static int VersionNotSupported = 10092;
    /**
     *
     * 	Success.
     *
     */
    public final static int Success = 0;
    public final static int HostDown = 10064;
    public final static int HostUnreachable = 10065;
    public final static int Disconnecting = 10101;
    public final static int TypeNotFound = 10109;
    public final static int ProcessLimit = 10067;

    static {
        // The static initializer runs only when the class itself is initialized. Reading one of
        // these fields elsewhere does not trigger it, because static final int fields with
        // constant initializers are compile-time constants that are inlined at the use site.
        com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(SocketErrorCode.class, Integer.class) {{
            addConstant("AccessDenied", SocketErrorCode.AccessDenied);
            addConstant("AddressAlreadyInUse", SocketErrorCode.AddressAlreadyInUse);
            addConstant("AddressFamilyNotSupported", SocketErrorCode.AddressFamilyNotSupported);
            addConstant("AddressNotAvailable", SocketErrorCode.AddressNotAvailable);
            addConstant("AlreadyInProgress", SocketErrorCode.AlreadyInProgress);
            addConstant("ConnectionAborted", SocketErrorCode.ConnectionAborted);
            addConstant("ConnectionRefused", SocketErrorCode.ConnectionRefused);
            addConstant("ConnectionReset", SocketErrorCode.ConnectionReset);
            addConstant("DestinationAddressRequired", SocketErrorCode.DestinationAddressRequired);
            addConstant("Disconnecting", SocketErrorCode.Disconnecting);
            addConstant("Fault", SocketErrorCode.Fault);
            addConstant("HostDown", SocketErrorCode.HostDown);
            addConstant("HostNotFound", SocketErrorCode.HostNotFound);
            addConstant("HostUnreachable", SocketErrorCode.HostUnreachable);
            addConstant("InProgress", SocketErrorCode.InProgress);
            addConstant("Interrupted", SocketErrorCode.Interrupted);
            addConstant("InvalidArgument", SocketErrorCode.InvalidArgument);
            addConstant("IOPending", SocketErrorCode.IOPending);
            addConstant("IsConnected", SocketErrorCode.IsConnected);
            addConstant("MessageSize", SocketErrorCode.MessageSize);
            addConstant("NetworkDown", SocketErrorCode.NetworkDown);
            addConstant("NetworkReset", SocketErrorCode.NetworkReset);
            addConstant("NetworkUnreachable", SocketErrorCode.NetworkUnreachable);
            addConstant("NoBufferSpaceAvailable", SocketErrorCode.NoBufferSpaceAvailable);
            addConstant("NoData", SocketErrorCode.NoData);
            addConstant("NoRecovery", SocketErrorCode.NoRecovery);
            addConstant("NotConnected", SocketErrorCode.NotConnected);
            addConstant("NotInitialized", SocketErrorCode.NotInitialized);
            addConstant("NotSocket", SocketErrorCode.NotSocket);
            addConstant("OperationAborted", SocketErrorCode.OperationAborted);
            addConstant("OperationNotSupported", SocketErrorCode.OperationNotSupported);
            addConstant("ProcessLimit", SocketErrorCode.ProcessLimit);
            addConstant("ProtocolFamilyNotSupported", SocketErrorCode.ProtocolFamilyNotSupported);
            addConstant("ProtocolNotSupported", SocketErrorCode.ProtocolNotSupported);
            addConstant("ProtocolOption", SocketErrorCode.ProtocolOption);
            addConstant("ProtocolType", SocketErrorCode.ProtocolType);
            addConstant("Shutdown", SocketErrorCode.Shutdown);
            addConstant("SocketError", SocketErrorCode.SocketError);
            addConstant("SocketNotSupported", SocketErrorCode.SocketNotSupported);
            addConstant("Success", SocketErrorCode.Success);
            addConstant("SystemNotReady", SocketErrorCode.SystemNotReady);
            addConstant("TimedOut", SocketErrorCode.TimedOut);
            addConstant("TooManyOpenSockets", SocketErrorCode.TooManyOpenSockets);
            addConstant("TryAgain", SocketErrorCode.TryAgain);
            addConstant("TypeNotFound", SocketErrorCode.TypeNotFound);
            addConstant("VersionNotSupported", SocketErrorCode.VersionNotSupported);
            addConstant("WouldBlock", SocketErrorCode.WouldBlock);
        }});
    }

    /**
     * No instances are allowed; the class serves only as a namespace for the constants.
     */
    private SocketErrorCode() {
    }
}
