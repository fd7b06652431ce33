/*
 * Adapts a java.nio DatagramChannel, and the DatagramSocket it exposes, to the SocketHandle
 * contract. Java exceptions are translated into SocketErrorCode values written to error[0] instead
 * of being thrown. Most calls reset error[0] to Success first and overwrite it on failure, so
 * callers pass an array of at least one element and check it after each call. The socket and
 * channel fields are shared state: connect or sendTo fixes the peer, bind fixes the local address,
 * and setBlocking, registerSelector and poll change the blocking mode that receive2 and send
 * consult. close nulls both fields, and later calls treat that as a closed or unconnected handle.
 */
package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.Net.Sockets.SocketException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays.ByteArrayConverter;
import com.aspose.drawing.internal.uri.ArraySegment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.http.Dns;
import com.aspose.drawing.internal.http.EndPointBase;
import com.aspose.drawing.internal.http.IpEndPoint;
import com.aspose.drawing.internal.http.HostEntry;
import com.aspose.drawing.internal.http.BufferSegment;
import com.aspose.drawing.internal.net.SocketContext;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.collections.Generic.IGenericList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.AsynchronousCloseException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Represents implementation of socket handle operating with UDP
 *
 */

class UdpSocketImpl implements SocketHandle {

    /**
     * The DatagramSocket view of channel, obtained in the constructor, so options set through it
     * apply to the same endpoint; close sets it to null, and most methods test it for null to
     * detect a closed handle.
     */
    private DatagramSocket socket;

    /**
     * Carries connect, read, write, blocking mode and selector registration; close nulls it
     * together with socket.
     */
    private DatagramChannel channel;

    /**
     * Set only by bind, to the concrete address the probe socket received; getReceiveBuffer
     * prefers it over the socket's own local address, and close leaves it in place.
     */
    private InetSocketAddress localAddress;


    /**
     * Opens the channel eagerly and wraps an IOException in an unchecked RuntimeException, so a
     * constructed instance always holds an open channel and its socket.
     */
    public UdpSocketImpl() {
        try {
            this.channel = DatagramChannel.open();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.socket = channel.socket();
    }

    /**
     * Hashes the socket's identity, which stays the same once the socket binds or connects. After
     * close every instance hashes to -1.
     */
    @Override
    public int hashCode() {
        if (this.socket == null) {
            return -1;
        }
        return System.identityHashCode(this.socket);
    }


    /**
     * Checks run in this order: endpoint type, closed handle, existing connection, then the
     * channel connect; the first failing check decides the code. The address is turned into a
     * string and resolved with InetAddress.getByName, so a name that does not resolve throws
     * UnknownHostException before the channel is reached and ends in the catch-all
     * ConnectionRefused, not DestinationAddressRequired.
     */
    @Override
    public void connect(EndPointBase address, int[] error) {
        error[0] = SocketErrorCode.Success;

        IpEndPoint endPoint = TypeHelper.castAs(address, IpEndPoint.class);
        if (endPoint == null) {
            error[0] = SocketErrorCode.SocketNotSupported;
            return;
        }

        if (this.socket == null) {
            error[0] = SocketErrorCode.InvalidArgument;
            return;
        }

        if (this.socket.isConnected() || this.channel.isConnected()) {
            error[0] = SocketErrorCode.IsConnected;
            return;
        }

        try {
            this.channel.connect(new InetSocketAddress(InetAddress.getByName(endPoint.getAddress().toString()), endPoint.getPort()));
        } catch (AlreadyConnectedException exc) {
            error[0] = SocketErrorCode.IsConnected;
        } catch (ConnectionPendingException exc) {
            error[0] = SocketErrorCode.InProgress;
        } catch (UnresolvedAddressException exc) {
            error[0] = SocketErrorCode.DestinationAddressRequired;
        } catch (UnsupportedAddressTypeException exc) {
            error[0] = SocketErrorCode.ProtocolType;
        } catch (AsynchronousCloseException exc) {
            error[0] = SocketErrorCode.Interrupted;
        } catch (Exception exc) {
            // Anything not matched above, including resolution and I/O failures, is reported as
            // ConnectionRefused.
            error[0] = SocketErrorCode.ConnectionRefused;
        }
    }

    /**
     * Obtains a concrete local address by binding a throwaway TCP Socket to the requested
     * endpoint, reading back its local address and closing it, and then binds the datagram socket
     * to that address. Example: an endpoint with port 0 makes the probe take an ephemeral port,
     * say 50123; localAddress records it and the datagram socket binds to it.
     */
    @Override
    public void bind(EndPointBase address, int[] error) {
        error[0] = SocketErrorCode.Success;

        IpEndPoint endPoint = TypeHelper.castAs(address, IpEndPoint.class);
        if (endPoint == null) {
            error[0] = SocketErrorCode.SocketNotSupported;
            return;
        }

        // A handle that is closed, already bound or connected cannot be bound again and reports
        // InvalidArgument.
        if (this.socket == null || this.socket.isBound() || this.socket.isConnected()) {
            error[0] = SocketErrorCode.InvalidArgument;
            return;
        }

        try {
            Socket socket = new Socket();
            try {
                socket.bind(new InetSocketAddress(InetAddress.getByName(endPoint.getAddress().toString()), endPoint.getPort()));
                this.localAddress = (InetSocketAddress) socket.getLocalSocketAddress();
            } finally {
                // The probe socket is closed in finally, even when its own bind fails, before the
                // datagram socket binds the same address.
                socket.close();
            }
            this.socket.bind(localAddress);
        } catch (Exception exc) {
            // Every failure, including a name that does not resolve, is reported as
            // AddressAlreadyInUse after the stack trace is printed.
            exc.printStackTrace();
            error[0] = SocketErrorCode.AddressAlreadyInUse;
        }
    }

    /**
     * Reports IsConnected for a bound socket that has a peer and InvalidArgument for a closed or
     * unbound one; a bound socket with no peer throws SocketException instead of returning.
     */
    @Override
    public void listen(int backlog, int[] error) {
        error[0] = SocketErrorCode.Success;
        
        if (this.socket != null && this.socket.isBound()) {
            if (!this.socket.isConnected() && !this.channel.isConnected()) {
               throw new SocketException(SocketErrorCode.Success);
            }

            error[0] = SocketErrorCode.IsConnected;
        } else {
            error[0] = SocketErrorCode.InvalidArgument;
        }
    }

    @Override
    public void setOptionData(int level, int option, Object optionObjValue, byte[] optionBlobValue, int intValue, int[]
        error) {
        error[0] = SocketErrorCode.Success;

        // Byte-array option values are not handled; error[0] is set to SocketError before the
        // throw, so a caller that catches the exception still sees a failure.
        if (optionBlobValue != null) {
            error[0] = SocketErrorCode.SocketError;
            throw new NotImplementedException();
        }

        if (this.socket == null) {
            error[0] = SocketErrorCode.InvalidArgument;
            return;
        }

        // levels: 0 = IP, 6 = TCP, 17 = UDP, 41 = IPv6
        switch (level) {
            case 0:
                if (option != 1) {
                    error[0] = SocketErrorCode.ProtocolOption;
                    return;
                }
                break;
            case 6:
                if (option != 1) {
                    error[0] = SocketErrorCode.InvalidArgument;
                    return;
                }
                break;
            // The UDP level applies nothing: option 1 returns with Success, and any other option
            // returns InvalidArgument.
            case 17:
                if (option != 1) {
                    error[0] = SocketErrorCode.InvalidArgument;
                }
                return;
            case 41:
                error[0] = SocketErrorCode.ProtocolOption;
                return;
            default:
                break;
        }

        // Option codes map to DatagramSocket setters: 4 is address reuse, 4097 the send buffer
        // size, 4098 the receive buffer size, and 4102 the receive timeout in milliseconds; any
        // other option reports InvalidArgument.
        try {
            switch (option) {
                case 4: {
                    boolean optBoolValue;
                    // A boxed optionObjValue takes precedence over intValue, and any nonzero value
                    // means true, so 2 enables address reuse just as 1 does.
                    if (optionObjValue != null) {
                        optBoolValue = TypeHelper.unbox(optionObjValue, int.class).intValue() != 0;
                    } else {
                        optBoolValue = intValue != 0;
                    }
                    this.socket.setReuseAddress(optBoolValue);
                    break;
                }
                case 4097: {

                    int buffSize = intValue;
                    // As in the other cases, a non-null boxed value overrides intValue.
                    if (optionObjValue != null) {
                        buffSize = TypeHelper.unbox(optionObjValue, int.class).intValue();
                    }

                    this.socket.setSendBufferSize(buffSize);
                    break;
                }
                case 4098: {
                    int buffSize = intValue;
                    if (optionObjValue != null) {
                        buffSize = TypeHelper.unbox(optionObjValue, int.class).intValue();
                    }

                    this.socket.setReceiveBufferSize(buffSize);
                    break;
                }
                case 4102: {

                    int timeout = intValue;
                    if (optionObjValue != null) {
                        timeout = TypeHelper.unbox(optionObjValue, int.class).intValue();
                    }
                    this.socket.setSoTimeout(timeout);

                    break;
                }
                default:
                    error[0] = SocketErrorCode.InvalidArgument;
                    break;
            }
        } catch (Exception exc) {
            // Setter exceptions, such as IllegalArgumentException for a buffer size of 0 or less
            // or SocketException on a closed socket, all become InvalidArgument.
            error[0] = SocketErrorCode.InvalidArgument;
        }
    }

    /**
     * Returns the local endpoint, preferring the address recorded by bind over the socket's own.
     * The host name is resolved through Dns.getHostEntry, and the entry's first address is paired
     * with the port. When no address is available, error[0] stays Success and the result is null.
     */
    @Override
    public EndPointBase getReceiveBuffer(int[] error) {
        error[0] = SocketErrorCode.Success;

        InetSocketAddress address = null;
        try {
            if (this.localAddress != null) {
                address = this.localAddress;
            } else {
                // After close, socket is null, so this throws NullPointerException; the catch
                // below absorbs it, and the method returns null unless bind had set localAddress.
                address = (InetSocketAddress) this.socket.getLocalSocketAddress();
            }
        } catch (Exception exc) {
            // no local address available
        }

        if (address == null || address.getAddress() == null || address.getPort() < 0) {
            return null;
        }

        HostEntry hostName = Dns.getHostEntry(address.getHostName());
        return new IpEndPoint(hostName.getAddressList()[0], address.getPort());
    }

    /**
     * Returns the remote endpoint. A closed or unbound handle gives null with Success, and a
     * missing peer or a port of 0 or less gives null with NotConnected. Otherwise the result pairs
     * the first address from Dns.getHostEntry with the peer's port.
     */
    @Override
    public EndPointBase getSendBuffer(int[] error) {
        error[0] = SocketErrorCode.Success;

        if (this.socket == null || !this.socket.isBound()) {
            return null;
        }

        InetSocketAddress address = null;
        try {
            address = (InetSocketAddress) this.socket.getRemoteSocketAddress();
        } catch (Exception exc) {
            // no remote address available
        }

        if (address == null || address.getAddress() == null || address.getPort() <= 0) {
            error[0] = SocketErrorCode.NotConnected;
            return null;
        }

        HostEntry hostName = Dns.getHostEntry(address.getHostName());

        return new IpEndPoint(hostName.getAddressList()[0], address.getPort());
    }

    /**
     * Calls disconnect on a connected datagram socket, removing its peer; an unconnected or closed
     * handle reports NotConnected.
     */
    @Override
    public void connect(int flags, int[] error) {
        error[0] = SocketErrorCode.Success;

        if (this.socket == null || !this.socket.isConnected()) {
            error[0] = SocketErrorCode.NotConnected;
            return;
        }

        try {
            this.socket.disconnect();
        } catch (Exception exc) {
            error[0] = SocketErrorCode.InvalidArgument;
        }
    }

    @Override
    public void setOptionBytes(int level, int option, byte[][] optionValue, int[] error) {
        error[0] = SocketErrorCode.SocketError;
        throw new NotImplementedException();
    }

    /**
     * The mode set here decides which branch receive2 takes and whether send and receive2 report
     * WouldBlock on zero bytes; registerSelector and poll also switch the channel to non-blocking.
     */
    @Override
    public void setBlocking(boolean blocking, int[] error) {
        error[0] = SocketErrorCode.Success;

        if (socket == null) {
            error[0] = SocketErrorCode.InvalidArgument;
            return;
        }

        try {
            this.channel.configureBlocking(blocking);
        } catch (Exception e) {
            error[0] = SocketErrorCode.InvalidArgument;
        }
    }


    /**
     * Builds the path from the java.home property plus /lib/security/cacerts and returns an open
     * stream on it. It returns null when the property is missing, the file does not exist or
     * opening fails; the stream is not closed here.
     */
    private FileInputStream openDefaultTrustStore() {
        try {
            String defaultTruststore = System.getProperty("java.home");
            if (defaultTruststore == null)
                return null;

            defaultTruststore = StringFormatter.concat(new String[]{defaultTruststore, "/lib/security/cacerts"});
            File f = new File(defaultTruststore);
            if (!f.exists())
                return null;

            return new FileInputStream(f);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Builds a TLS socket factory whose key and trust managers are both initialised from one JKS
     * key store. That store is the file named by javax.net.ssl.keyStore if it exists, otherwise
     * the default store from openDefaultTrustStore. The password comes from
     * javax.net.ssl.keyStorePassword or a fixed fallback, and any exception yields null instead of
     * a factory.
     */
    private SSLSocketFactory createSslSocketFactory() {
        try {
            String keyfile = System.getProperty("javax.net.ssl.keyStore");
            FileInputStream key = null;
            if (keyfile != null) {
                File f = new File(keyfile);
                if (f.exists())
                    key = new FileInputStream(f);
                else
                    key = openDefaultTrustStore();
            } else {
                key = openDefaultTrustStore();
            }

            String pwd = System.getProperty("javax.net.ssl.keyStorePassword");
            if (pwd == null)
                pwd = "changeit";

            char[] password = StringFormatter.toCharArray(pwd);

            SSLContext serverCon = SSLContext.getInstance("TLS");
            javax.net.ssl.KeyManagerFactory kmf = KeyManagerFactory
                    .getInstance(KeyManagerFactory.getDefaultAlgorithm());
            javax.net.ssl.TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            java.security.KeyStore ks = KeyStore.getInstance("JKS");
            // With no readable store, load(null, null) creates an empty key store, so the managers
            // start with no keys and no trusted certificates.
            if (key != null)
                ks.load(key, password);
            else
                ks.load(null, null);

            kmf.init(ks, password);
            tmf.init(ks);

            serverCon.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return serverCon.getSocketFactory();
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public SocketHandle joinGroup(EndPointBase grupoEndPoint) {
        throw new NotImplementedException();
    }

    /**
     * Reports whether the channel has a peer, not whether a datagram is waiting.
     */
    @Override
    public boolean isReadable() {
        return this.channel.isConnected();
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
     * Closes socket and then channel, recording InvalidArgument if either throws but still
     * attempting the other, then nulls both fields; a second call finds socket null and returns
     * Success without doing anything.
     */
    @Override
    public void close(int[] error) {
        error[0] = SocketErrorCode.Success;

        if (socket != null) {
            try {
                this.socket.close();
            } catch (Exception exc) {
                error[0] = SocketErrorCode.InvalidArgument;
            }

            try {
                this.channel.close();
            } catch (Exception exc) {
                error[0] = SocketErrorCode.InvalidArgument;
            }

            this.socket = null;
            this.channel = null;
        }
    }

    @Override
    public IAsyncResult beginPoll(SocketContext scope, int mode, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public SocketContext endAccept(byte[][] buffer, int[] error, IAsyncResult asyncResult) {
        return null;
    }

    @Override
    public IAsyncResult beginReceive(byte[] buffer, int offset, int size, int flags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginReceiveSegments(IGenericList<ArraySegment<Byte>> segments, int flags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public int endReceive(IAsyncResult asyncProtocolRequest, int[] error) {
        return 0;
    }

    @Override
    public IAsyncResult beginSend(byte[] buffer, int offset, int size, int flags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public IAsyncResult beginSendSegments(IGenericList<ArraySegment<Byte>> segments, int flags, int[] error, AsyncCallback callback, Object state) {
        return null;
    }

    @Override
    public int endSend(IAsyncResult asyncProtocolRequest, int[] error) {
        return 0;
    }

    /**
     * Delegates to receive2 with the same buffer, offset, size and flags.
     */
    @Override
    public int receive3(byte[] msg, int offset, int size, int flags, BufferSegment[] bufferSegment, int[] error) {
        return receive2(msg, offset, size, flags, error);
    }

    @Override
    public SocketHandle accept(int[] error) {
        throw new NotImplementedException();
    }

    @Override
    public int ioControl(int controlCode, byte[] optionIn, byte[] optionOut, int[] error) {
        error[0] = SocketErrorCode.SocketError;
        throw new NotImplementedException();
    }

    /**
     * Reads the current option value into optionValue[0]. The slot is cleared first, so every
     * failure path leaves null there. The level filter and option codes match setOptionData, and
     * address reuse comes back as 1 or 0.
     */
    @Override
    public void setOptionValues(int level, int option, Object[] optionValue, int[] error) {
        optionValue[0] = null;
        error[0] = SocketErrorCode.Success;

        if (socket == null) {
            error[0] = SocketErrorCode.InvalidArgument;
            return;
        }

        // levels: 0 = IP, 6 = TCP, 17 = UDP, 41 = IPv6
        switch (level) {
            case 0:
                if (option != 1) {
                    error[0] = SocketErrorCode.ProtocolOption;
                    return;
                }
                break;
            case 6:
                if (option != 1) {
                    error[0] = SocketErrorCode.InvalidArgument;
                    return;
                }
                break;
            case 17:
                if (option != 1) {
                    error[0] = SocketErrorCode.InvalidArgument;
                }
                return;
            case 41:
                error[0] = SocketErrorCode.ProtocolOption;
                return;
            default:
                break;
        }

        try {
            switch (option) {
                case 4:
                    optionValue[0] = this.socket.getReuseAddress() ? 1 : 0;

                    break;
                case 4097: {
                    optionValue[0] = this.socket.getSendBufferSize();
                    break;
                }
                case 4098: {

                    optionValue[0] = this.socket.getReceiveBufferSize();
                    break;
                }
                case 4102: {
                    optionValue[0] = this.socket.getSoTimeout();
                    break;
                }
                default:
                    error[0] = SocketErrorCode.InvalidArgument;
                    break;
            }
        } catch (Exception exc) {
            error[0] = SocketErrorCode.InvalidArgument;
            optionValue[0] = null;
        }
    }

    /**
     * A mode greater than 0 registers for OP_WRITE and anything else for OP_READ, with scope as
     * the key's attachment. A channel must be non-blocking to register with a selector, so the
     * channel is switched and stays non-blocking afterwards, which changes how receive2 and send
     * behave.
     */
    @Override
    public void registerSelector(Selector selector, int mode, SocketContext scope, int[] error) {
        error[0] = SocketErrorCode.Success;

        try {

            int selector_mode = SelectionKey.OP_READ;
            if (mode > 0) {
                selector_mode = SelectionKey.OP_WRITE;
            }

            if (this.channel.isBlocking()) {
                this.channel.configureBlocking(false);
            }

            this.channel.register(selector, selector_mode, scope);
        } catch (Exception exc) {
            error[0] = SocketErrorCode.InvalidArgument;
        }
    }

    /**
     * Opens a fresh selector for each call, registers the channel on it, waits once and closes it
     * again. If Selector.open fails, selector stays null and the register call inside
     * registerSelector throws, so the branch below returns. That branch reports Success and
     * returns true only for mode 2.
     */
    @Override
    public boolean poll(int mode, int microseconds, SocketContext scope, int[] error) {
        error[0] = SocketErrorCode.Success;
        boolean result = false;
        Selector selector = null;
        try {
            selector = Selector.open();
        } catch (IOException e) {
            error[0] = SocketErrorCode.Success;
        }

        // mode 0 polls for reading, any other mode registers for writing
        registerSelector(selector, (mode == 0) ? 0 : 1, scope, error);

        if (error[0] != SocketErrorCode.Success) {
            //from Java Docs: The close method is idempotent.
            error[0] = SocketErrorCode.Success;
            SocketFactory.closeSelector(selector);
            // mode 2 polls for errors
            return (mode == 2);
        }

        // A negative timeout gives 0, which makes select wait without limit. Values from 0 to 999
        // microseconds round up to 1 millisecond, and larger values are divided by 1000 and
        // truncated, so 2500 becomes 2 milliseconds.
        long selectMilis = TypeHelper.changeType(Integer.valueOf(1), 9);
        if (microseconds < 0) {
            selectMilis = TypeHelper.changeType(Integer.valueOf(0), 9);
        } else {
            if (microseconds > 999) {
                selectMilis = TypeHelper.changeType(Integer.valueOf(microseconds / 1000), 9);
            }
        }

        try {
            // True only when at least one registered key became ready before the timeout.
            result = selector.select(selectMilis) > 0;
        } catch (Exception exc) {
            error[0] = SocketErrorCode.InvalidArgument;
        }
        SocketFactory.closeSelector(selector);
        return result;
    }

    /**
     * Requires an open, connected channel. In blocking mode it receives into a DatagramPacket over
     * msg and returns the packet length. In non-blocking mode it reads through the channel, which
     * returns 0 when no datagram is queued. Either way, a datagram longer than size is truncated
     * to size bytes.
     */
    @Override
    public int receive2(byte[] msg, int offset, int size, int flags, int[] error) {
        error[0] = SocketErrorCode.Success;
        int count = 0;
        if (this.socket == null) {
            error[0] = SocketErrorCode.NotConnected;
            return count;
        }

        try {
            if (!this.channel.isConnected()) {
                error[0] = SocketErrorCode.NotConnected;
                return count;
            }

            if (this.channel.isBlocking()) {
                DatagramPacket packet = new DatagramPacket(msg, offset, size);
                this.channel.socket().receive(packet);
                count = packet.getLength();
            } else {
                count = this.channel.read(ByteBuffer.wrap(msg, offset, size));
            }
            if (count < 0) {
                count = 0;
            }
        } catch (Exception exc) {
            // Any exception is reported as ConnectionReset with a count of 0.
            error[0] = SocketErrorCode.ConnectionReset;
            count = 0;
        }

        // In non-blocking mode, a count of 0 replaces whatever code was set with WouldBlock,
        // including ConnectionReset from the catch above.
        if (count == 0 && !this.channel.isBlocking()) {
            error[0] = SocketErrorCode.WouldBlock;
        }

        return count;
    }

    /**
     * Has the same preconditions and error mapping as receive2. It writes size bytes, starting at
     * start, of the array returned by ByteArrayConverter.convert as one datagram to the connected
     * peer.
     */
    @Override
    public int send(byte[] buffer, int start, int size, int flags, int[] error) {
        error[0] = SocketErrorCode.Success;
        int count = 0;
        if (this.socket == null) {
            error[0] = SocketErrorCode.NotConnected;
            return count;
        }

        try {
            if (!this.channel.isConnected()) {
                error[0] = SocketErrorCode.NotConnected;
                return count;
            }

            ByteBuffer bufferData = ByteBuffer.wrap(ByteArrayConverter.convert(buffer), start, size);
            count = this.channel.write(bufferData);
            if (count < 0) {
                count = 0;
            }
        } catch (Exception exc) {
            error[0] = SocketErrorCode.ConnectionReset;
            count = 0;
        }

        // As in receive2, zero bytes in non-blocking mode becomes WouldBlock, even after an
        // exception.
        if (count == 0 && !this.channel.isBlocking()) {
            error[0] = SocketErrorCode.WouldBlock;
        }

        return count;
    }

    /**
     * Connects the channel to endPoint only when it has no peer yet; once it is connected,
     * endPoint is not consulted and data goes to the existing peer. If connect fails, send resets
     * error[0] and then reports NotConnected.
     */
    @Override
    public int sendTo(byte[] buffer, int start, int size, int flags, EndPointBase endPoint, int[] error) {
        if (!this.channel.isConnected()) {
            connect(endPoint, error);
        }
        return send(buffer, start, size, flags, error);
    }

    @Override
    public int getPendingCount(int[] error) {
        // The pending count is always 0; error[0] only reflects whether the channel has a peer.
        error[0] = this.socket.getChannel().isConnected() ? SocketErrorCode.Success : SocketErrorCode.ConnectionReset;
        return 0;
    }
}
