package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.UnknownHostException;
import java.nio.channels.ClosedChannelException;
import java.util.concurrent.Future;

/**
 * AsyncServerSocket
 *
 * <p>
 *
 * 	Represents async server socket
 *
 */
public class AsyncServerSocket {

    /**
     * Opens a new instance of AsyncServerSocket
     *
     * @return a new instance of AsyncServerSocket
     *
     * @throws java.io.IOException
     */
    public static AsyncServerSocket open() throws IOException {
        throw new NotImplementedException();
    }

    /**
     * Returns the local address of this socket
     *
     * @return the local address of this socket
     * @throws java.io.IOException
     */
    public InetSocketAddress getLocalAddress() throws IOException {
        throw new NotImplementedException();
    }

    /**
     * Accepts a connection from this server socket
     *
     * @return result of the operation represented by Future&lt;AsyncSocket&gt;
     */
    public Future<AsyncSocket> acceptFuture() {
        throw new NotImplementedException();
    }

    /**
     *  Closes this socket
     *
     * @throws java.io.IOException
     */
    public void close() throws IOException {
        throw new NotImplementedException();
    }

    /**
     *  Binds the socket to a local address.
     *
     * @param local local address
     * @param backlog maximum length of the queue
     * @throws java.nio.channels.ClosedChannelException
     * @throws UnknownHostException
     * @throws java.io.IOException
     */
    public void bind(SocketAddress local, int backlog) throws ClosedChannelException, UnknownHostException, IOException {
        throw new NotImplementedException();
    }

    /**
     *
     *  Asynchronously accepts a connection from this server socket
     *
     * @param attachment attachment of the I/O operation
     * @param handler the completion handler
     */
    public void acceptAsync(final Object attachment, final CompletionHandler<AsyncSocket, Object> handler) {
        throw new NotImplementedException();
    }
}
