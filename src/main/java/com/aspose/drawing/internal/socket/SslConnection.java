/*
 * Adapts a java.net.Socket to the SocketHandle interface. Failures come back as Winsock-style
 * numbers in the one-element errorCode array rather than as exceptions. Most methods first reset
 * errorCode[0] to 0, then check whether the socket field is null (closed) or connected, then call
 * the socket, mapping any exception to one fixed code for that method. A typical sequence is an
 * optional bind, then connect, then send and receive2, then shutdown through connect(int, int[]),
 * and finally close. close nulls the field, so every later call takes its closed-handle branch.
 * Option reads and writes pass through the same level filter before dispatching on the option
 * number.
 */
package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.ArraySegment;
import com.aspose.drawing.internal.http.BufferSegment;
import com.aspose.drawing.internal.http.Dns;
import com.aspose.drawing.internal.http.EndPointBase;
import com.aspose.drawing.internal.http.HostEntry;
import com.aspose.drawing.internal.http.IpEndPoint;
import com.aspose.drawing.internal.net.LingerOption;
import com.aspose.drawing.internal.net.SocketContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.collections.Generic.IGenericList;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.Selector;

class SslConnection implements SocketHandle {
    /**
     * Null means the handle is closed. It is assigned only by the constructor and by a successful
     * close.
     */
    private Socket socket;

    /**
     * The socket is stored as given, with no connection check. A null argument makes the handle
     * behave as already closed from the start.
     */
    public SslConnection(Socket socket) {
        this.socket = socket;
    }

    @Override
    public int hashCode() {
        // A closed handle hashes to -1. Otherwise the hash follows the socket's identity, which
        // stays the same once the socket connects.
        return this.socket == null ? -1 : System.identityHashCode(this.socket);
    }

    /**
     * Reports how many bytes can be read without blocking, using the input stream's available
     * count. A null or unconnected socket yields 0 with errorCode 0, so only the exception path
     * distinguishes a broken stream from an idle one.
     */
    @Override
    public int getPendingCount(int[] errorCode) {
        errorCode[0] = 0;
        int available = 0;

        if (this.socket != null && this.socket.isConnected()) {
            try {
                available = this.socket.getInputStream().available();
            } catch (Exception e) {
                errorCode[0] = 10054; // WSAECONNRESET
                available = 0;
            }
        }

        return available;
    }

    /**
     * Only blocking mode is accepted. Requesting non-blocking mode throws after errorCode has been
     * cleared, so callers see the exception rather than a code.
     */
    @Override
    public void setBlocking(boolean blocking, int[] errorCode) {
        errorCode[0] = 0;
        if (!blocking) {
            throw new NotSupportedException();
        }
    }

    /**
     * Builds an endpoint from the socket's local address. A closed handle makes
     * getLocalSocketAddress throw, and an unbound socket returns null; both end as a null result
     * with errorCode still 0. The host name is resolved again through Dns, and only the first
     * address in the list is used, paired with the original port.
     */
    @Override
    public EndPointBase getReceiveBuffer(int[] errorCode) {
        errorCode[0] = 0;
        InetSocketAddress isa = null;
        try {
            isa = (InetSocketAddress) this.socket.getLocalSocketAddress();
        } catch (Exception e) {
            isa = null;
        }

        if (isa == null || isa.getAddress() == null || isa.getPort() < 0)
            return null;

        HostEntry decl = Dns.getHostEntry(isa.getHostName());
        return new IpEndPoint(decl.getAddressList()[0], isa.getPort());
    }

    /**
     * Builds an endpoint from the remote peer address. Unlike the local-address method, a bound
     * but unconnected socket reports WSAENOTCONN, because getRemoteSocketAddress is null until
     * connect succeeds. An unbound or closed socket returns null with no error code.
     */
    @Override
    public EndPointBase getSendBuffer(int[] errorCode) {
        errorCode[0] = 0;
        InetSocketAddress isa = null;

        if (this.socket == null || !this.socket.isBound())
            return null;

        try {
            isa = (InetSocketAddress) this.socket.getRemoteSocketAddress();
        } catch (Exception e) {
            isa = null;
        }

        if (isa == null || isa.getAddress() == null || isa.getPort() <= 0) {
            errorCode[0] = 10057; // WSAENOTCONN
            return null;
        }

        HostEntry decl = Dns.getHostEntry(isa.getHostName());
        return new IpEndPoint(decl.getAddressList()[0], isa.getPort());
    }

    /**
     * This handle never acts as a listening socket, so accept always fails with WSAEINVAL.
     */
    @Override
    public SocketHandle accept(int[] errorCode) {
        errorCode[0] = 10022; // WSAEINVAL
        return null;
    }

    /**
     * Binding is allowed only once, on an open socket that is not yet connected. The checks run in
     * order: wrong endpoint type, then socket state, then the bind itself.
     */
    @Override
    public void bind(EndPointBase localEndPoint, int[] errorCode) {
        errorCode[0] = 0;
        IpEndPoint endPoint = TypeHelper.cast(localEndPoint, IpEndPoint.class);
        if (endPoint == null) {
            errorCode[0] = 10044; // WSAESOCKTNOSUPPORT
            return;
        }

        if (this.socket == null || this.socket.isBound() || this.socket.isConnected()) {
            // Closed, already bound or already connected.
            errorCode[0] = 10022; // WSAEINVAL
            return;
        }

        try {
            // The endpoint's address is turned into its string form and resolved with
            // InetAddress.getByName. Any failure, including an unresolvable name, is reported as
            // address-in-use.
            this.socket.bind(new java.net.InetSocketAddress(
                java.net.InetAddress.getByName(endPoint.getAddress().toString()),
                endPoint.getPort())
            );
        } catch (Exception e) {
            errorCode[0] = 10048; // WSAEADDRINUSE
        }
    }

    /**
     * Clearing the field only after a successful close matters: if close throws, the socket stays
     * referenced and WSAEINVAL is reported. On success, hashCode becomes -1 and every other method
     * sees a closed handle.
     */
    @Override
    public void close(int[] errorCode) {
        errorCode[0] = 0;
        try {
            if (this.socket != null) {
                this.socket.close();
                this.socket = null;
            }
        } catch (Exception e) {
            errorCode[0] = 10022; // WSAEINVAL
        }
    }

    /**
     * Checks run in order: the endpoint type must be IpEndPoint, then the handle must be open,
     * then not yet connected. Each check returns its own code before any network call is made.
     */
    @Override
    public void connect(EndPointBase remoteEndPoint, int[] errorCode) {
        errorCode[0] = 0;
        IpEndPoint endPoint = TypeHelper.cast(remoteEndPoint, IpEndPoint.class);

        if (endPoint == null) {
            errorCode[0] = 10044; // WSAESOCKTNOSUPPORT
            return;
        }

        if (this.socket == null) {
            errorCode[0] = 10022; // WSAEINVAL
            return;
        }

        if (this.socket != null && this.socket.isConnected()) {
            errorCode[0] = 10056; // WSAEISCONN
            return;
        }

        try {
            // Resolution and connection happen in one try block. An unknown host, a timeout or an
            // actual refusal are therefore all reported as WSAECONNREFUSED.
            this.socket.connect(new java.net.InetSocketAddress(
                java.net.InetAddress.getByName(endPoint.getAddress().toString()),
                endPoint.getPort()));
        } catch (Exception e) {
            errorCode[0] = 10061; // WSAECONNREFUSED
        }
    }

    /**
     * Listening is not offered; the backlog is ignored and the call always reports WSAEINVAL.
     */
    @Override
    public void listen(int backlog, int[] errorCode) {
        errorCode[0] = 10022; // WSAEINVAL
    }

    @Override
    public boolean poll(int flags, int flags2, SocketContext socketContext, int[] errorCode) {
        errorCode[0] = 0;
        throw new NotImplementedException();
    }

    /**
     * Blocks until at least one byte arrives, the stream ends, or a read timeout set through
     * SO_RCVTIMEO expires. The flags argument is ignored.
     */
    @Override
    public int receive2(byte[] buffer, int offset, int count, int flags, int[] errorCode) {
        errorCode[0] = 0;
        int received = 0;
        if (this.socket != null && this.socket.isConnected()) {
            try {
                received = this.socket.getInputStream().read(buffer, offset, count);
                // End of stream is returned by read as -1 and is reported here as 0 bytes. For
                // example, after the peer shuts down its output, each call returns 0 with
                // errorCode 0.
                if (received < 0)
                    received = 0;
            } catch (Exception e) {
                errorCode[0] = 10054; // WSAECONNRESET
            }
        } else {
            errorCode[0] = 10057; // WSAENOTCONN
        }
        return received;
    }

    /**
     * The segments argument is ignored; the call reads into the flat buffer exactly as receive2
     * does.
     */
    @Override
    public int receive3(byte[] buffer, int offset, int count, int flags, BufferSegment[] segments, int[] errorCode) {
        return this.receive2(buffer, offset, count, flags, errorCode);
    }

    /**
     * The whole range is written with one blocking write, and count is reported as sent. If the
     * write throws, 0 is returned even if some bytes already went out, so callers cannot resume a
     * partial send from the result. The flags argument is ignored.
     */
    @Override
    public int send(byte[] buffer, int offset, int count, int flags, int[] errorCode) {
        errorCode[0] = 0;
        int sent = 0;
        if (this.socket != null && this.socket.isConnected()) {
            try {
                this.socket.getOutputStream().write(buffer, offset, count);
                sent = count;
            } catch (Exception e) {
                errorCode[0] = 10054; // WSAECONNRESET
            }
        } else {
            errorCode[0] = 10057; // WSAENOTCONN
        }

        return sent;
    }

    @Override
    public int sendTo(byte[] buffer, int offset, int count, int flags, EndPointBase remoteEndPoint, int[] errorCode) {
        // SocketHandleImpl does not operate in connection-less mode, therefore, sendto() will mimic send() behaviour.
        return this.send(buffer, offset, count, flags, errorCode);
    }

    /**
     * Applies one option. Levels 17 and 41 always fail, and levels 0 and 6 pass only option 1. Any
     * other level value is treated as the socket level. Because of this, option 1 at level 0 or 6
     * reaches the TCP_NODELAY branch of the shared switch below.
     */
    @Override
    public void setOptionData(int level, int optionName, Object optionValue, byte[] optionData, int optionLength, int[] errorCode) {
        errorCode[0] = 0;

        if (optionData != null) {
            errorCode[0] = -1;
            throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
        }

        // This check sits below the optionData test, so a closed handle with optionData present
        // still throws instead of returning WSAEINVAL.
        if (this.socket == null) {
            errorCode[0] = 10022; // WSAEINVAL
            return;
        }

        boolean valueAsBool = false;
        int valueAsInt = 0;

        switch (level) {
            // IPv4
            case 0:
                if (optionName != 1) {
                    errorCode[0] = 10042; // WSAENOPROTOOPT
                    return;
                }
                break;

            // TCP
            case 6:
                if (optionName != 1) {
                    errorCode[0] = 10022; // WSAEINVAL
                    return;
                }
                break;

            // UDP
            case 17:
                if (optionName == 1) {
                    errorCode[0] = 10042; // WSAENOPROTOOPT
                } else {
                    errorCode[0] = 10022; // WSAEINVAL
                }
                return;

            // IPv6
            case 41:
                errorCode[0] = 10042; // WSAENOPROTOOPT
                return;

            default:
                break;
        }

        // SOL_SOCKET
        try {
            switch (optionName) {
                case -129: // SO_DONTLINGER
                    this.socket.setSoLinger(false, 0);
                    break;

                // For boolean options, a boxed optionValue wins: a non-zero int means true.
                // Without a value, a non-zero optionLength means true. For example, a null value
                // with optionLength 4 enables the option.
                case 1: // TCP_NODELAY
                    if (optionValue != null)
                        valueAsBool = (TypeHelper.unbox(optionValue, int.class).intValue() != 0);
                    else
                        valueAsBool = (optionLength != 0);
                    this.socket.setTcpNoDelay(valueAsBool);
                    break;

                case 8: // SO_KEEPALIVE
                    if (optionValue != null)
                        valueAsBool = (TypeHelper.unbox(optionValue, int.class).intValue() != 0);
                    else
                        valueAsBool = (optionLength != 0);
                    this.socket.setKeepAlive(valueAsBool);
                    break;

                case 128: // SO_LINGER
                    // A null or non-LingerOption value leaves linger unchanged and sets WSAEINVAL
                    // without throwing.
                    LingerOption lingerOption = TypeHelper.cast(optionValue, LingerOption.class);
                    if (lingerOption != null)
                        this.socket.setSoLinger(lingerOption.isEnabled(), lingerOption.getLingerTime());
                    else
                        errorCode[0] = 10022; // WSAEINVAL
                    break;

                case 256: // SO_OOBINLINE
                    if (optionValue != null)
                        valueAsBool = (TypeHelper.unbox(optionValue, int.class).intValue() != 0);
                    else
                        valueAsBool = (optionLength != 0);

                    this.socket.setOOBInline(valueAsBool);
                    break;

                // For integer options, optionLength is the fallback value when optionValue is
                // null. For example, a null value with optionLength 8192 requests an 8192-byte
                // receive buffer. A size of 0 makes the socket throw IllegalArgumentException,
                // which ends as WSAEINVAL below.
                case 4098: // SO_RCVBUF
                    valueAsInt = optionLength;
                    if (optionValue != null)
                        valueAsInt = TypeHelper.unbox(optionValue, int.class).intValue();
                    this.socket.setReceiveBufferSize(valueAsInt);
                    break;

                case 4: // SO_REUSEADDR
                    if (optionValue != null)
                        valueAsBool = (TypeHelper.unbox(optionValue, int.class).intValue() != 0);
                    else
                        valueAsBool = (optionLength != 0);

                    this.socket.setReuseAddress(valueAsBool);
                    break;

                case 4097: // SO_SNDBUF
                    valueAsInt = optionLength;
                    if (optionValue != null)
                        valueAsInt = TypeHelper.unbox(optionValue, int.class).intValue();
                    this.socket.setSendBufferSize(valueAsInt);
                    break;

                // The timeout is in milliseconds, as Socket.setSoTimeout expects, and 0 means
                // reads wait indefinitely. A negative value throws and is reported as WSAEINVAL.
                case 4102: // SO_RCVTIMEO
                    valueAsInt = optionLength;
                    if (optionValue != null)
                        valueAsInt = TypeHelper.unbox(optionValue, int.class).intValue();
                    this.socket.setSoTimeout(valueAsInt);
                    break;

                default:
                    errorCode[0] = 10022; // WSAEINVAL
                    return;
            }
        } catch (Exception e) {
            errorCode[0] = 10022; // WSAEINVAL
            optionValue = null;
        }
    }

    /**
     * Reads one option into optionValue[0], using the same level filter as the setter. The slot is
     * cleared first, so every early return and every failure leaves null there. Boolean options
     * come back as boxed 1 or 0 integers rather than Boolean.
     */
    @Override
    public void setOptionValues(int level, int optionName, Object[] optionValue, int[] errorCode) {
        optionValue[0] = null;

        errorCode[0] = 0;

        if (this.socket == null) {
            errorCode[0] = 10022; // WSAEINVAL
            return;
        }

        int valueAsInt = 0;

        switch (level) {
            // IPv4
            case 0:
                if (optionName != 1) {
                    errorCode[0] = 10042; // WSAENOPROTOOPT
                    return;
                }
                break;

            // TCP
            case 6:
                if (optionName != 1) {
                    errorCode[0] = 10022; // WSAEINVAL
                    return;
                }
                break;

            // UDP
            case 17:
                if (optionName == 1) {
                    errorCode[0] = 10042; // WSAENOPROTOOPT
                } else {
                    errorCode[0] = 10022; // WSAEINVAL
                }
                return;

            // IPv6
            case 41:
                errorCode[0] = 10042; // WSAENOPROTOOPT
                return;

            default:
                break;
        }

        // SOL_SOCKET
        try {
            switch (optionName) {
                case -129: // SO_DONTLINGER
                    // Socket.getSoLinger returns -1 when linger is off, so SO_DONTLINGER reads as
                    // 1 exactly in that case.
                    optionValue[0] = this.socket.getSoLinger() == -1 ? 1 : 0;
                    break;

                case 1: // TCP_NODELAY
                    optionValue[0] = this.socket.getTcpNoDelay() ? 1 : 0;
                    break;

                case 8: // SO_KEEPALIVE
                    optionValue[0] = this.socket.getKeepAlive() ? 1 : 0;
                    break;

                case 128: // SO_LINGER
                    // A disabled linger (-1) becomes LingerOption(false, 0). A linger of 5 seconds
                    // becomes LingerOption(true, 5), so a zero time is always reported as
                    // disabled.
                    valueAsInt = this.socket.getSoLinger();
                    if (valueAsInt == -1)
                        valueAsInt = 0;
                    optionValue[0] = new LingerOption(valueAsInt != 0, valueAsInt);
                    break;

                case 256: // SO_OOBINLINE
                    optionValue[0] = this.socket.getOOBInline() ? 1 : 0;
                    break;

                case 4098: // SO_RCVBUF
                    optionValue[0] = this.socket.getReceiveBufferSize();
                    break;

                case 4: // SO_REUSEADDR
                    optionValue[0] = this.socket.getReuseAddress() ? 1 : 0;
                    break;

                case 4097: // SO_SNDBUF
                    optionValue[0] = this.socket.getSendBufferSize();
                    break;

                case 4102: // SO_RCVTIMEO
                    optionValue[0] = this.socket.getSoTimeout();
                    break;

                default:
                    errorCode[0] = 10022; // WSAEINVAL
                    return;
            }
        } catch (Exception e) {
            errorCode[0] = 10022; // WSAEINVAL
            optionValue[0] = null;
        }
    }

    @Override
    public void setOptionBytes(int level, int optionName, byte[][] optionValue, int[] errorCode) {
        errorCode[0] = -1;
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    @Override
    public int ioControl(int ioControlCode, byte[] optionInValue, byte[] optionOutValue, int[] errorCode) {
        errorCode[0] = -1;
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    /**
     * Shuts down one or both directions of a connected socket, following the SD_ codes marked
     * below. A how value outside 0 to 2 does nothing and still reports success.
     */
    @Override
    public void connect(int how, int[] errorCode) {
        errorCode[0] = 0;
        if (this.socket == null || !this.socket.isConnected()) {
            errorCode[0] = 10057; // WSAENOTCONN
            return;
        }

        try {
            switch (how) {
                case 1: // SD_SEND
                    this.socket.shutdownOutput();
                    break;
                case 0: // SD_RECEIVE
                    this.socket.shutdownInput();
                    break;
                case 2: // SD_BOTH
                    // Input is shut first. If that throws, the output direction stays open and
                    // WSAEINVAL is reported.
                    this.socket.shutdownInput();
                    this.socket.shutdownOutput();
                    break;
            }
        } catch (Exception e) {
            errorCode[0] = 10022; // WSAEINVAL
        }
    }

    /**
     * Selector-based readiness is not supported on this handle; only the blocking calls above
     * carry data.
     */
    @Override
    public void registerSelector(Selector selector, int operations, SocketContext socketContext, int[] errorCode) {
        throw new InvalidOperationException();
    }

    @Override
    public boolean isReadable() {
        throw new InvalidOperationException();
    }

    @Override
    public boolean isWritable() {
        return false;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    /**
     * The endpoint is ignored, and the same handle is returned unchanged.
     */
    @Override
    public SocketHandle joinGroup(EndPointBase remoteEndPoint) {
        return this;
    }

    // Async methods are not implemented.

    @Override
    public IAsyncResult beginPoll(SocketContext socketContext, int flags, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public SocketContext endAccept(byte[][] buffers, int[] errorCode, IAsyncResult asyncResult) {
        return null;
    }

    @Override
    public IAsyncResult beginReceive(byte[] buffer, int offset, int count, int flags, int[] errorCode, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginReceiveSegments(IGenericList<ArraySegment<Byte>> segments, int flags, int[] errorCode, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public int endReceive(IAsyncResult asyncResult, int[] errorCode) {
        return 0;
    }

    @Override
    public IAsyncResult beginSend(byte[] buffer, int offset, int count, int flags, int[] errorCode, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginSendSegments(IGenericList<ArraySegment<Byte>> segments, int flags, int[] errorCode, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public int endSend(IAsyncResult asyncResult, int[] errorCode) {
        return 0;
    }
}
