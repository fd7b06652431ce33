/*
 * Wraps one TCP endpoint as a SocketHandle on top of java.nio channels, and reports every failure
 * through the int[] out-parameter instead of by throwing. A handle starts as a client
 * SocketChannel. Bind records the concrete local address in localAddress, and listen swaps the
 * client channel for a ServerSocketChannel bound to that address, so most methods branch on
 * whether serverSocket or socket is non-null. Non-blocking connects are completed lazily by
 * whichever of poll, isReadable, receive2 or send runs next. joinGroup layers TLS over the
 * connected socket and hands back a separate SslConnection.
 */
package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.ApplicationException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.http.BufferSegment;
import com.aspose.drawing.internal.http.Dns;
import com.aspose.drawing.internal.http.EndPointBase;
import com.aspose.drawing.internal.http.HostEntry;
import com.aspose.drawing.internal.http.IpEndPoint;
import com.aspose.drawing.internal.net.LingerOption;
import com.aspose.drawing.internal.net.SocketContext;
import com.aspose.drawing.internal.uri.ArraySegment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.collections.Generic.IGenericList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.Channels;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

import javax.net.ssl.SSLSocketFactory;

// Socket handle backed by a java.nio channel; errors are reported through the int[] out-parameter as socket error codes.
class SocketConnection implements SocketHandle {
    /**
     * Client socket of the channel; set to null by close and listen, which is the "closed or
     * listening" signal most methods test first.
     */
    private Socket             socket;
    private SocketChannel      channel;
    /**
     * Non-null only after a successful listen; from then on it takes precedence over the client
     * fields in hashCode, setBlocking, close and the option methods.
     */
    private ServerSocket       serverSocket;
    private ServerSocketChannel serverChannel;
    /**
     * Concrete address chosen by bind, reused by listen to bind the server channel and preferred
     * by getReceiveBuffer.
     */
    private InetSocketAddress  localAddress;
    /**
     * Updated only by setBlocking on a client handle, so registerSelector switching the channel to
     * non-blocking leaves it unchanged; receive2 and send consult it, not the channel mode, to
     * decide whether a zero count is reported as code 10035.
     */
    private boolean            blocking = true;

    /**
     * Opens a fresh, unconnected channel, which java.nio creates in blocking mode; an IOException
     * from open is rethrown unchecked.
     */
    public SocketConnection() {
        try {
            channel = SocketChannel.open();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        socket = channel.socket();
    }

    /**
     * Adopts an already connected channel, as accept does for each incoming connection.
     */
    public SocketConnection(SocketChannel chan) {
        channel = chan;
        socket = channel.socket();
    }

    /**
     * Hashes the identity of whichever socket is live, so the value changes after listen and
     * becomes -1 once close has cleared both sockets.
     */
    @Override
    public int hashCode() {
        if (socket == null && serverSocket == null) {
            return -1;
        }

        if (serverSocket != null) {
            return System.identityHashCode(serverSocket);
        }

        return System.identityHashCode(socket);
    }

    @Override
    public int getPendingCount(int[] error) {
        error[0] = 0;
        int pendingCount = 0;

        if (socket != null && socket.isConnected()) {
            try {
                pendingCount = socket.getInputStream().available();
            }
            catch (Exception ex) {
                error[0] = 10054;
            }
        }

        return pendingCount;
    }

    @Override
    public void setBlocking(boolean value, int[] error) {
        error[0] = 0;
        if (socket == null && serverSocket == null) {
            error[0] = 10022;
            return;
        }
        try {
            if (serverSocket != null) {
                serverChannel.configureBlocking(value);
            } else {
                channel.configureBlocking(value);
                blocking = value;
            }
        }
        catch (Exception ex) {
            error[0] = 10022;
        }
    }

    @Override
    public EndPointBase getReceiveBuffer(int[] error) {
        error[0] = 0;
        InetSocketAddress sockAddr = null;

        try {
            if (localAddress != null) {
                sockAddr = localAddress;
            } else if (serverSocket != null) {
                sockAddr = (InetSocketAddress) serverSocket.getLocalSocketAddress();
            } else {
                sockAddr = (InetSocketAddress) socket.getLocalSocketAddress();
            }
        }
        catch (Exception ex) {
            sockAddr = null;
        }

        // An unbound socket reports a null local address, so this also returns null before any
        // bind.
        if (sockAddr == null || sockAddr.getAddress() == null || sockAddr.getPort() < 0) {
            return null;
        }

        // The host name is looked up again through Dns, and the first address of that entry is
        // paired with the local port.
        HostEntry hostInfo = Dns.getHostEntry(sockAddr.getHostName());
        return new IpEndPoint(hostInfo.getAddressList()[0], sockAddr.getPort());
    }

    @Override
    public EndPointBase getSendBuffer(int[] error) {
        error[0] = 0;
        InetSocketAddress sockAddr = null;

        if (socket == null || !socket.isBound()) {
            return null;
        }

        try {
            sockAddr = (InetSocketAddress) socket.getRemoteSocketAddress();
        }
        catch (Exception ex) {
            sockAddr = null;
        }

        // A missing address or a port of 0 means the socket is not connected; this sets 10057,
        // which joinGroup checks to drop the fallback peer.
        if (sockAddr == null || sockAddr.getAddress() == null || sockAddr.getPort() <= 0) {
            error[0] = 10057;
            return null;
        }

        HostEntry hostInfo = Dns.getHostEntry(sockAddr.getHostName());
        return new IpEndPoint(hostInfo.getAddressList()[0], sockAddr.getPort());
    }

    @Override
    public SocketHandle accept(int[] error) {
        error[0] = 0;
        if (serverSocket == null) {
            throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");
        }

        try {
            SocketChannel chan = serverChannel.accept();
            // A non-blocking server channel returns null when no connection is waiting; this is
            // reported as 10035 rather than treated as a failure.
            if (chan == null) {
                error[0] = 10035;
                return null;
            }

            return new SocketConnection(chan);
        } catch (AsynchronousCloseException ex) {
            error[0] = 10004;
        } catch (Exception ex) {
            error[0] = 10061;
        }

        return null;
    }

    @Override
    public void bind(EndPointBase endPoint, int[] error) {
        error[0] = 0;
        IpEndPoint ipPoint = TypeHelper.tryCast(endPoint, IpEndPoint.class);

        if (ipPoint == null) {
            error[0] = 10044;
            return;
        }

        // Binding is allowed once, and only before any connect has started.
        if (socket == null || socket.isBound() || socket.isConnected() || channel.isConnectionPending()) {
            error[0] = 10022;
            return;
        }

        try {
            // A throwaway socket is bound first to learn the concrete address, then closed and its
            // address bound on the real socket; for example port 0 makes the throwaway socket pick
            // an ephemeral port, and the channel then binds that same port.
            Socket sock = new Socket();
            try {
                sock.bind(new InetSocketAddress(InetAddress.getByName(ipPoint.getAddress().toString()), ipPoint.getPort()));
                localAddress = (InetSocketAddress) sock.getLocalSocketAddress();
            } finally {
                sock.close();
            }
            socket.bind(localAddress);
        } catch (Exception ex) {
            // Any failure here, including address resolution, is reported as 10048.
            error[0] = 10048;
        }
    }

    @Override
    public void close(int[] error) {
        error[0] = 0;
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (Exception ex) {
                error[0] = 10022;
            }
            try {
                serverChannel.close();
            } catch (Exception ex) {
                error[0] = 10022;
            }
            serverSocket = null;
            serverChannel = null;
        } else if (socket != null) {
            try {
                socket.close();
            } catch (Exception ex) {
                error[0] = 10022;
            }
            try {
                channel.close();
            } catch (Exception ex) {
                error[0] = 10022;
            }
            socket = null;
            channel = null;
        }
    }

    @Override
    public void connect(EndPointBase endPoint, int[] error) {
        error[0] = 0;
        IpEndPoint ipPoint = TypeHelper.tryCast(endPoint, IpEndPoint.class);

        if (ipPoint == null) {
            error[0] = 10044;
            return;
        }

        if (socket == null) {
            error[0] = 10022;
            return;
        }

        // A connected socket or one with a connect in flight is refused with 10056 before the
        // channel is touched.
        if (socket.isConnected() || channel.isConnectionPending()) {
            error[0] = 10056;
            return;
        }

        try {
            // In non-blocking mode connect returns false while the handshake is still running; the
            // caller sees 10035, and a later poll, isReadable, receive2 or send completes it
            // through finishConnect.
            if (!channel.connect(new InetSocketAddress(InetAddress.getByName(ipPoint.getAddress().toString()), ipPoint.getPort()))) {
                error[0] = 10035;
            }
        } catch (AlreadyConnectedException ex) {
            error[0] = 10056;
        } catch (ConnectionPendingException ex) {
            error[0] = 10036;
        } catch (UnresolvedAddressException ex) {
            error[0] = 10039;
        } catch (UnsupportedAddressTypeException ex) {
            error[0] = 10041;
        } catch (AsynchronousCloseException ex) {
            error[0] = 10004;
        } catch (Exception ex) {
            error[0] = 10061;
        }
    }

    @Override
    public void listen(int backlog, int[] error) {
        error[0] = 0;
        boolean blocked = false;

        if (socket == null || !socket.isBound()) {
            error[0] = 10022;
            return;
        }

        if (socket.isConnected() || channel.isConnectionPending()) {
            error[0] = 10056;
            return;
        }

        // The blocking mode and reuse-address setting of the client socket are read before it is
        // closed, so the server channel can carry them over.
        blocked = channel.isBlocking();
        boolean useAddr = false;

        try {
            useAddr = socket.getReuseAddress();
        }
        catch (SocketException sockEx) {}

        try {
            socket.close();
        } catch (Exception ex) {}

        try {
            channel.close();
        } catch (Exception ex) {}

        // Clearing the client fields here is what makes the later methods take their server
        // branches.
        socket = null;
        channel = null;

        // Replace the client channel by a server channel bound to the same local address
        try {
            serverChannel = ServerSocketChannel.open();
            serverSocket = serverChannel.socket();
            serverSocket.bind(localAddress, backlog);
            serverChannel.configureBlocking(blocked);
            serverSocket.setReuseAddress(useAddr);
        } catch (Exception ex) {
            // If opening or binding the server channel fails, socket and channel are already null,
            // so the handle is left with neither a client nor a server socket.
            error[0] = 10048;
        }
    }

    @Override
    public boolean poll(int mode, int waitTime, SocketContext context, int[] error) {
        error[0] = 0;

        // Mode 2 is only meaningful while a connect is pending; otherwise it reports false without
        // waiting.
        if (mode == 2 && !channel.isConnectionPending()) {
            return false;
        }

        boolean result = false;
        Selector selector = null;

        try {
            selector = Selector.open();
        }
        catch (IOException ioex) {
            error[0] = 0;
        }

        // Registration puts the channel into non-blocking mode as a side effect, which java.nio
        // requires for selector use.
        registerSelector(selector, mode == 0 ? 0 : 1, context, error);

        // A registration failure is not surfaced as an error; the call answers true only for mode
        // 2.
        if (error[0] != 0) {
            error[0] = 0;
            SocketFactory.closeSelector(selector);
            return mode == 2;
        }

        // The select timeout is built from waitTime through TypeHelper: a negative waitTime gives
        // 0, which Selector.select treats as no timeout, 0 to 999 gives 1, and larger values are
        // divided by 1000, so 2500 gives 2.
        long handles2 = TypeHelper.castToLong(Integer.valueOf(1), 9);
        if (waitTime < 0) {
            handles2 = TypeHelper.castToLong(Integer.valueOf(0), 9);
        }
        else if (waitTime > 999) {
            handles2 = TypeHelper.castToLong(Integer.valueOf(waitTime / 1000), 9);
        }

        int events = 0;

        try {
            events = selector.select(handles2);
        }
        catch (Exception ex) {
            error[0] = 10022;
        }

        // Nothing selected within the timeout leaves result false.
        if (events > 0) {
            // A readiness event on a pending connect is resolved with finishConnect: success
            // answers true for modes 0 and 1, failure answers true only for mode 2.
            if (socket != null && channel.isConnectionPending()) {
                boolean connected = false;

                try {
                    connected = channel.finishConnect();
                }
                catch (Exception ex) {}

                if (connected) {
                    result = mode != 2;
                }
                else {
                    result = mode == 2;
                }
            }
            else {
                result = true;
            }
        }
        SocketFactory.closeSelector(selector);
        return result;
    }

    @Override
    public void registerSelector(Selector selector, int readType, SocketContext data, int[] error) {
        error[0] = 0;

        if (serverSocket != null) {
            if (readType != 0) {
                return;
            }
            try {
                if (serverChannel.isBlocking()) {
                    serverChannel.configureBlocking(false);
                }
                serverChannel.register(selector, SelectionKey.OP_ACCEPT, data);
            }
            catch (Exception ex) {
                error[0] = 10022;
            }
        }
        else {
            try {
                int opt = SelectionKey.OP_READ;
                if (readType > 0) {
                    if (channel.isConnectionPending()) {
                        opt = SelectionKey.OP_CONNECT;
                    }
                    else {
                        opt = SelectionKey.OP_WRITE;
                    }
                }
                if (channel.isBlocking()) {
                    channel.configureBlocking(false);
                }
                channel.register(selector, opt, data);
            }
            catch (Exception ex) {
                error[0] = 10022;
            }
        }
    }

    @Override
    public boolean isReadable() {
        boolean ret = true;

        if (socket != null && channel.isConnectionPending()) {
            try {
                ret = channel.finishConnect();
            }
            catch (Exception ex) {
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public int receive3(byte[] buffer, int offset, int size, int option, BufferSegment[] segment, int[] error) {
        return receive2(buffer, offset, size, option, error);
    }

    @Override
    public int receive2(byte[] buffer, int offset, int size, int option, int[] error) {
        error[0] = 0;
        int ret = 0;

        if (socket == null) {
            error[0] = 10057;
            return ret;
        }

        try {
            if (channel.isConnectionPending()) {
                if (!channel.finishConnect()) {
                    error[0] = 10022;
                    return 0;
                }
            }
            else if (!channel.isConnected()) {
                error[0] = 10057;
                return ret;
            }
            // Out-of-range offset or size makes wrap throw, which the catch below reports as
            // 10054.
            ByteBuffer buff = ByteBuffer.wrap(buffer, offset, size);
            if (channel.isBlocking()) {
                // Blocking reads go through the socket input stream wrapped as a channel, while
                // non-blocking reads use the channel directly.
                ret = Channels.newChannel(channel.socket().getInputStream()).read(buff);
            } else {
                ret = channel.read(buff);
            }
            // End of stream (-1) is turned into 0, so a blocking caller sees end of stream as 0
            // with error 0.
            if (ret < 0) {
                ret = 0;
            }
        }
        catch (Exception ex) {
            error[0] = 10054;
            ret = 0;
        }

        // Example: a non-blocking handle with no data available reads 0 and reports 10035, and so
        // does end of stream in that mode.
        if (ret == 0 && !blocking) {
            error[0] = 10035;
        }

        return ret;
    }

    @Override
    public int send(byte[] buffer, int offset, int size, int option, int[] error) {
        error[0] = 0;
        int ret = 0;

        if (socket == null) {
            error[0] = 10057;
            return ret;
        }

        try {
            if (channel.isConnectionPending()) {
                if (!channel.finishConnect()) {
                    error[0] = 10022;
                    return 0;
                }
            }
            else if (!channel.isConnected()) {
                error[0] = 10057;
                return ret;
            }
            ByteBuffer buff = ByteBuffer.wrap(buffer, offset, size);
            ret = channel.write(buff);
            if (ret < 0) {
                ret = 0;
            }
        }
        catch (Exception ex) {
            error[0] = 10054;
            ret = 0;
        }

        if (ret == 0 && !blocking) {
            error[0] = 10035;
        }

        return ret;
    }

    @Override
    public int sendTo(byte[] buffer, int offset, int size, int option, EndPointBase endPoint, int[] error) {
        return send(buffer, offset, size, option, error);
    }

    @Override
    public void setOptionData(int level, int name, Object value, byte[] data, int length, int[] error) {
        error[0] = 0;

        if (data != null) {
            error[0] = -1;
            throw new NotImplementedException();
        }

        if (socket == null && serverSocket == null) {
            error[0] = 10022;
            return;
        }

        // Levels 41 and 17 are always refused; levels 0 and 6 allow only name 1; any other level
        // falls through to the name switch.
        switch (level) {
        case 41:
            error[0] = 10042;
            return;
        case 0:
            if (name != 1) {
                error[0] = 10042;
                return;
            }
            break;
        case 6:
            if (name != 1) {
                error[0] = 10022;
                return;
            }
            break;
        case 17:
            if (name == 1) {
                error[0] = 10042;
            }
            else {
                error[0] = 10022;
            }
            return;
        }

        try {
            boolean flag = false;
            int size = 0;

            // On a listening handle only names 4102, 4098 and 4 reach the server socket; the
            // others dereference the cleared client socket, and that exception ends as 10022.
            switch (name) {
            case 1:
                if (value != null) {
                    flag = TypeHelper.cast(value, Integer.TYPE).intValue() != 0;
                }
                else {
                    // Example: name 8 with value null and length 1 enables keep-alive, and length
                    // 0 disables it.
                    flag = length != 0;
                }
                socket.setTcpNoDelay(flag);
                break;
            case 4102:
                size = length;
                if (value != null) {
                    size = TypeHelper.cast(value, Integer.TYPE).intValue();
                }
                if (serverSocket != null) {
                    serverSocket.setSoTimeout(size);
                }
                else {
                    socket.setSoTimeout(size);
                }
                break;
            case 4098:
                size = length;
                if (value != null) {
                    size = TypeHelper.cast(value, Integer.TYPE).intValue();
                }
                if (serverSocket != null) {
                    serverSocket.setReceiveBufferSize(size);
                }
                else {
                    socket.setReceiveBufferSize(size);
                }
                break;
            case 4097:
                size = length;
                if (value != null) {
                    size = TypeHelper.cast(value, Integer.TYPE).intValue();
                }
                socket.setSendBufferSize(size);
                break;
            case 256:
                if (value != null) {
                    flag = TypeHelper.cast(value, Integer.TYPE).intValue() != 0;
                }
                else {
                    flag = length != 0;
                }
                socket.setOOBInline(flag);
                break;
            case 8:
                if (value != null) {
                    flag = TypeHelper.cast(value, Integer.TYPE).intValue() != 0;
                }
                else {
                    flag = length != 0;
                }
                socket.setKeepAlive(flag);
                break;
            // Turns lingering off without reading value.
            case -129:
                socket.setSoLinger(false, 0);
                break;
            case 128:
                // Any value that is not a LingerOption is refused with 10022.
                LingerOption opt = TypeHelper.tryCast(value, LingerOption.class);
                if (opt != null) {
                    socket.setSoLinger(opt.isEnabled(), opt.getLingerTime());
                }
                else {
                    error[0] = 10022;
                }
                break;
            case 4:
                if (value != null) {
                    flag = TypeHelper.cast(value, Integer.TYPE).intValue() != 0;
                }
                else {
                    flag = length != 0;
                }
                if (serverSocket != null) {
                    serverSocket.setReuseAddress(flag);
                }
                else {
                    socket.setReuseAddress(flag);
                }
                break;
            default:
                error[0] = 10022;
            }
        }
        catch (Exception ex) {
            error[0] = 10022;
        }
    }

    @Override
    public void setOptionValues(int level, int name, Object[] value, int[] error) {
        value[0] = null;
        error[0] = 0;

        if (socket == null && serverSocket == null) {
            error[0] = 10022;
            return;
        }

        // The same level filter as setOptionData, so both accept exactly the same level and name
        // pairs.
        switch (level) {
        case 41:
            error[0] = 10042;
            return;
        case 0:
            if (name != 1) {
                error[0] = 10042;
                return;
            }
            break;
        case 6:
            if (name != 1) {
                error[0] = 10022;
                return;
            }
            break;
        case 17:
            if (name == 1) {
                error[0] = 10042;
            }
            else {
                error[0] = 10022;
            }
            return;
        }

        try {
            boolean flag = false;
            int size = 0;

            switch (name) {
            case 1:
                value[0] = socket.getTcpNoDelay() ? 1 : 0;
                break;
            case 4102:
                if (serverSocket != null) {
                    size = serverSocket.getSoTimeout();
                }
                else {
                    size = socket.getSoTimeout();
                }
                value[0] = size;
                break;
            case 4098:
                if (serverSocket != null) {
                    size = serverSocket.getReceiveBufferSize();
                }
                else {
                    size = socket.getReceiveBufferSize();
                }
                value[0] = size;
                break;
            case 4097:
                value[0] = socket.getSendBufferSize();
                break;
            case 256:
                value[0] = socket.getOOBInline() ? 1 : 0;
                break;
            case 8:
                value[0] = socket.getKeepAlive() ? 1 : 0;
                break;
            case -129:
                // getSoLinger returns -1 when lingering is off, so this option reads 1 exactly
                // when linger is disabled.
                int linger = socket.getSoLinger();
                if (linger == -1) {
                    value[0] = 1;
                }
                else {
                    value[0] = 0;
                }
                break;
            case 128:
                // Example: a linger of 5 gives LingerOption(true, 5), while -1 becomes
                // LingerOption(false, 0).
                linger = socket.getSoLinger();
                if (linger == -1) {
                    linger = 0;
                }
                value[0] = new LingerOption(linger != 0, linger);
                break;
            case 4:
                if (serverSocket != null) {
                    flag = serverSocket.getReuseAddress();
                }
                else {
                    flag = socket.getReuseAddress();
                }
                value[0] = flag ? 1 : 0;
                break;
            default:
                error[0] = 10022;
            }
        }
        catch (Exception ex) {
            // On failure value[0] is reset so callers never see a partial result.
            error[0] = 10022;
            value[0] = null;
        }
    }

    @Override
    public void setOptionBytes(int level, int name, byte[][] value, int[] error) {
        error[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public int ioControl(int ctlCode, byte[] optInValue, byte[] optOutValue, int[] error) {
        error[0] = -1;
        throw new NotImplementedException();
    }

    @Override
    public void connect(int shutdown, int[] error) {
        error[0] = 0;

        // Listening, closed and unconnected handles are refused with 10057.
        if (serverSocket != null || socket == null || !socket.isConnected()) {
            error[0] = 10057;
            return;
        }
        try {
            switch (shutdown) {
            case 0:
                socket.shutdownInput();
                break;
            case 1:
                socket.shutdownOutput();
                break;
            case 2:
                socket.shutdownInput();
                socket.shutdownOutput();
                break;
            }
        }
        catch (Exception ex) {
            error[0] = 10022;
        }
    }

    /**
     * Opens the JRE's default cacerts store under java.home, or returns null if the property is
     * missing, the file is absent or opening fails; the caller closes the stream.
     */
    private FileInputStream openDefaultKeyStore() {
        try {
            String fName = null;
            String javaHome = System.getProperty("java.home");

            if (javaHome == null) {
                return null;
            }

            fName = StringFormatter.concat(new String[] { javaHome, "/lib/security/cacerts" });

            File file = new File(fName);
            if (!file.exists()) {
                return null;
            }

            return new FileInputStream(file);
        }
        catch (Exception ex) {
            return null;
        }
    }

    /**
     * Builds a TLS socket factory whose key and trust managers both come from one JKS store,
     * returning null on any failure.
     */
    private SSLSocketFactory createSslSocketFactory() {
        javax.net.ssl.SSLSocketFactory sslFactory = null;

        java.io.FileInputStream keyStoreFile = null;
        try {
            String fName = System.getProperty("javax.net.ssl.keyStore");

            // A javax.net.ssl.keyStore path that does not exist falls back to cacerts rather than
            // failing.
            if (fName != null) {
                java.io.File file = new java.io.File(fName);
                if (file.exists()) {
                    keyStoreFile = new java.io.FileInputStream(file);
                }
                else {
                    keyStoreFile = openDefaultKeyStore();
                }
            }
            else {
                keyStoreFile = openDefaultKeyStore();
            }

            fName = System.getProperty("javax.net.ssl.keyStorePassword");
            // Without javax.net.ssl.keyStorePassword a fixed default password is used, for both
            // loading the store and initialising the key managers.
            if (fName == null) {
                fName = "changeit";
            }

            char[] password = StringFormatter.toCharArray(fName);
            javax.net.ssl.SSLContext sslContext = javax.net.ssl.SSLContext.getInstance("TLS");
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
            javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm());
            java.security.KeyStore ks = java.security.KeyStore.getInstance("JKS");

            if (keyStoreFile != null) {
                ks.load(keyStoreFile, password);
            }
            else {
                // With no readable file the store is loaded empty, so the managers start without
                // any keys or certificates.
                ks.load(null, null);
            }

            kmf.init(ks, password);
            tmf.init(ks);
            sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            sslFactory = sslContext.getSocketFactory();
        }
        catch (Exception ex) {
            sslFactory = null;
        }
        finally {
            // The store stream is closed on both success and failure, since it is needed only
            // while loading.
            if (keyStoreFile != null) {
                try {
                    keyStoreFile.close();
                }
                catch (Exception ex) {}
            }
        }

        return sslFactory;
    }

    @Override
    public SocketHandle joinGroup(EndPointBase remoteEndPoint) {
        if (socket == null) {
            throw new InvalidOperationException("The underlying socket is null");
        }

        if (!channel.isBlocking()) {
            throw new NotImplementedException("The SSL Socket for non-blocking mode is not supported");
        }

        javax.net.ssl.SSLSocketFactory sslFactory = createSslSocketFactory();
        if (sslFactory == null) {
            throw new ApplicationException("Can't get SSL Socket Factory");
        }

        int[] error = new int[1];
        IpEndPoint local = null;
        // A non-IpEndPoint argument falls back to the connected peer from getSendBuffer, and a
        // failure there leaves remote null.
        IpEndPoint remote = TypeHelper.tryCast(remoteEndPoint, IpEndPoint.class);

        if (remote == null) {
            remote = (IpEndPoint) getSendBuffer(error);
            if (error[0] != 0) {
                remote = null;
            }
        }

        java.net.Socket sslSocket = null;

        try {
            if (remote != null) {
                if (local != null) {
                    sslSocket = sslFactory.createSocket(InetAddress.getByName(remote.getAddress().toString()), remote.getPort(),
                            InetAddress.getByName(local.getAddress().toString()), local.getPort());
                }
                else {
                    // Layers TLS over the existing connected socket; the false argument leaves
                    // that socket open when the TLS socket is closed.
                    sslSocket = sslFactory.createSocket(socket, remote.getAddress().toString(), remote.getPort(), false);
                }

                if (sslSocket != null) {
                    String[] protocols = new String[] { "TLSv1", "SSLv3" };
                    ((javax.net.ssl.SSLSocket) sslSocket).setUseClientMode(true);
                    ((javax.net.ssl.SSLSocket) sslSocket).startHandshake();
                }
            }
            else {
                // Without any peer an unconnected TLS socket is created and still wrapped.
                sslSocket = sslFactory.createSocket();
            }
        }
        catch (Exception ex) {
            // A TLS socket created before the failure is closed so it is not leaked.
            if (sslSocket != null) {
                try {
                    sslSocket.close();
                }
                catch (Exception closeEx) {}
            }
            sslSocket = null;
        }

        if (sslSocket == null) {
            return null;
        }

        return new SslConnection(sslSocket);
    }

    @Override
    public boolean isWritable() {
        return false;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public IAsyncResult beginPoll(SocketContext data, int zero, AsyncCallback callback, Object asyncState) {
        return null;
    }

    @Override
    public SocketContext endAccept(byte[][] buff, int[] error, IAsyncResult asynResult) {
        return null;
    }

    @Override
    public IAsyncResult beginReceive(byte[] buffer, int offset, int size, int option, int[] error, AsyncCallback callback, Object asyncState) {
        return null;
    }

    @Override
    public IAsyncResult beginReceiveSegments(IGenericList<ArraySegment<Byte>> buffers, int option, int[] error, AsyncCallback callback, Object asyncState) {
        return null;
    }

    @Override
    public int endReceive(IAsyncResult asynResult, int[] error) {
        return 0;
    }

    @Override
    public IAsyncResult beginSend(byte[] buffer, int offset, int size, int option, int[] error, AsyncCallback callback, Object asyncState) {
        return null;
    }

    @Override
    public IAsyncResult beginSendSegments(IGenericList<ArraySegment<Byte>> buffers, int option, int[] error, AsyncCallback callback, Object asyncState) {
        return null;
    }

    @Override
    public int endSend(IAsyncResult asyncResult, int[] error) {
        return 0;
    }

}
