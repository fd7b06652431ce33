package com.aspose.drawing.internal.Exceptions.Net;

/**
 * Defines the values for the <see cref="WebException.getStatus()" /> property.
 *  
 **/
public final class WebExceptionStatus extends com.aspose.drawing.system.Enum {
    /**
     * No error was encountered.
     *
     **/

    public static final int Success = 0;
    /**
     * The name resolver service could not resolve the host name.
     *
     **/
    public static final int NameResolutionFailure = 1;
    /**
     * The remote service point could not be contacted at the transport level.
     *
     **/
    public static final int ConnectFailure = 2;
    /**
     * A complete response was not received from the remote server.
     *
     **/
    public static final int ReceiveFailure = 3;
    /**
     * A complete request could not be sent to the remote server.
     *
     **/
    public static final int SendFailure = 4;
    /**
     * The request was a piplined request and the connection was closed before the response was received.
     *
     **/
    public static final int PipelineFailure = 5;
    /**
     * The request was canceled, the <see cref="WebRequest.abort():void" /> method was called, or an unclassifiable error occurred.
     *
     **/
    public static final int RequestCanceled = 6;
    /**
     * The response received from the server was complete but indicated a protocol-level error. For example, an HTTP protocol error such as 401 Access Denied would use this status.
     *
     **/
    public static final int ProtocolError = 7;
    /**
     * The connection was prematurely closed.
     **/
    public static final int ConnectionClosed = 8;
    /**
     * A server certificate could not be validated.
     **/
    public static final int TrustFailure = 9;
    /**
     * An error occurred while establishing a connection using SSL.
     **/
    public static final int SecureChannelFailure = 10;
    /**
     * The server response was not a valid HTTP response.
     **/
    public static final int ServerProtocolViolation = 11;
    /**
     * The connection for a request  that specifies the Keep-alive header was closed unexpectedly.
     *
     **/
    public static final int KeepAliveFailure = 12;
    /**
     * An internal asynchronous request is pending.
     *
     **/
    public static final int Pending = 13;
    /**
     * No response was received during the time-out period for a request.
     *
     **/
    public static final int Timeout = 14;
    /**
     * The name resolver service could not resolve the proxy host name.
     *
     **/
    public static final int ProxyNameResolutionFailure = 15;
    /**
     * An exception of unknown type has occurred. This is the default value for <see cref="WebException.getStatus()" />.
     *
     **/
    public static final int UnknownError = 16;
    /**
     * An error occurred while processing the request because the request exceeded the maximum allowed length for messages.
     *
     **/
    public static final int MessageLengthLimitExceeded = 17;
    /**
     * The WebRequest object is configured for cache only retrieval and the requested document is not in the cache.
     *
     **/
    public static final int CacheEntryNotFound = 18;
    /**
     * The WebRequest object is configured for cache only retrieval and the cache policy does not permit the response to be retrieved from the Internet.
     *
     **/
    public static final int RequestProhibitedByCachePolicy = 19;
    /**
     * This request was not permitted by the proxy.
     *
     **/
    public static final int RequestProhibitedByProxy = 20;

    /**
     * Initializes a new instance of the <see cref="DotNet.Net.WebExceptionStatus" /> class.
     *  
     **/
    private WebExceptionStatus() {
    }

    static {
        // Runs on class load and registers each constant's name with its value for the shared Enum
        // support. Every public int field above needs a matching addConstant entry with the same
        // name and value, or the two drift apart.
        register(new SimpleEnum(WebExceptionStatus.class, Integer.class) {
            {
                // Values are given as long literals, while the registered underlying type is
                // Integer. They run without gaps from 0 to 20.
                this.addConstant("Success", 0L);
                this.addConstant("NameResolutionFailure", 1L);
                this.addConstant("ConnectFailure", 2L);
                this.addConstant("ReceiveFailure", 3L);
                this.addConstant("SendFailure", 4L);
                this.addConstant("PipelineFailure", 5L);
                this.addConstant("RequestCanceled", 6L);
                this.addConstant("ProtocolError", 7L);
                this.addConstant("ConnectionClosed", 8L);
                this.addConstant("TrustFailure", 9L);
                this.addConstant("SecureChannelFailure", 10L);
                this.addConstant("ServerProtocolViolation", 11L);
                this.addConstant("KeepAliveFailure", 12L);
                this.addConstant("Pending", 13L);
                this.addConstant("Timeout", 14L);
                this.addConstant("ProxyNameResolutionFailure", 15L);
                // 16 is also the default status that WebException uses when none is supplied.
                this.addConstant("UnknownError", 16L);
                this.addConstant("MessageLengthLimitExceeded", 17L);
                this.addConstant("CacheEntryNotFound", 18L);
                this.addConstant("RequestProhibitedByCachePolicy", 19L);
                this.addConstant("RequestProhibitedByProxy", 20L);
            }
        });
    }
}
