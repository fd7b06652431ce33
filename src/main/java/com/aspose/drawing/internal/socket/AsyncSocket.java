package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;

/**
 * AsyncSocket
 *
 * <p>
 *
 * 	Represents async socket
 *
 */
public class AsyncSocket {

    /**
     * Opens a new instance of AsyncSocket
     *
     * @return a new instance of AsyncSocket
     * @throws java.io.IOException
     */
    public static AsyncSocket open() throws IOException {
        throw new NotImplementedException();
    }

    /**
     * Returns the remote address
     *
     * @return the remote address
     * @throws java.nio.channels.ClosedChannelException
     * @throws java.io.IOException
     */
    public InetSocketAddress getRemoteAddress() throws ClosedChannelException, IOException {
        throw new NotImplementedException();
    }

    /**
     * Returns the local address
     *
     * @return the local address
     * @throws java.nio.channels.ClosedChannelException
     * @throws java.io.IOException
     */
    public InetSocketAddress getLocalAddress() throws ClosedChannelException, IOException {
        throw new NotImplementedException();
    }

    /**
     * Binds the socket to a local address
     *
     * @param local a local address to bind the socket
     * @throws java.io.IOException
     */
    public void bind(InetSocketAddress local) throws IOException {
        throw new NotImplementedException();
    }

    /**
     * Closes this socket
     *
     * @throws java.io.IOException
     */
    public void close() throws IOException {
        throw new NotImplementedException();
    }

    /**
     * Asynchronously connect this socket
     *
     * @param remote address to connect to
     * @param attachment an object to attach to the I/O operation
     * @param handler to consume the result
     * @throws ConnectFailedException
     * @throws java.io.IOException
     */
    public void connect(InetSocketAddress remote, final Object attachment, final CompletionHandler<Void, Object> handler) throws ConnectFailedException, IOException {
        throw new NotImplementedException();
    }

    /**
     * Asynchronously reads a sequence of bytes from this socket into the given buffer
     *
     * @param dst buffer to read into
     * @param attachment the object to attach to the I/O operation
     * @param handler the completion handler
     * @throws ReadFailedException
     */
    public void read(ByteBuffer dst, final Object attachment, final CompletionHandler<Integer, Object> handler) throws ReadFailedException{
        throw new NotImplementedException();
    }

    /**
     * Asynchronously writes a sequence of bytes from the given buffer to this socket
     *
     * @param src buffer to write from
     * @param attachment the object to attach to the I/O operation
     * @param handler the completion handler
     * @throws WriteFailedException
     */
    public void write(ByteBuffer src, final Object attachment, final CompletionHandler<Integer, Object> handler) throws WriteFailedException{
        throw new NotImplementedException();
    }
}
