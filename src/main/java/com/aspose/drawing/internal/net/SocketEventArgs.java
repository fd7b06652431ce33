package com.aspose.drawing.internal.net;

import com.aspose.drawing.internal.http.EndPointBase;
import com.aspose.drawing.internal.uri.ArraySegment;
import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;
import com.aspose.drawing.system.Event;
import com.aspose.drawing.system.collections.Generic.IGenericList;

/**
 * One asynchronous socket operation (accept, connect, send or receive): what it works on, set by
 * the caller before the operation starts, and how it ended, set by the socket before it raises
 * {@link #completed}.
 */
public class SocketEventArgs extends EventArgs {
    /**
     * Raised when the operation has ended, with this object as the event data.
     */
    public final Event<EventHandler<SocketEventArgs>> completed = new Event<EventHandler<SocketEventArgs>>();

    private final SocketContext context;
    private EndPointBase remoteEndPoint;
    private byte[] buffer;
    private int offset;
    private int count;
    private IGenericList<ArraySegment<Byte>> bufferList;
    private int bytesTransferred;
    private int errorCode;

    /**
     * @param context the socket that the operation runs on
     */
    public SocketEventArgs(SocketContext context) {
        this.context = context;
    }

    /**
     * @return the socket that the operation runs on
     */
    public SocketContext getContext() {
        return context;
    }

    /**
     * @return the peer to connect to
     */
    public EndPointBase getRemoteEndPoint() {
        return remoteEndPoint;
    }

    /**
     * @param value the peer to connect to
     */
    public void setRemoteEndPoint(EndPointBase value) {
        remoteEndPoint = value;
    }

    /**
     * @return the data buffer, or null when the operation works on {@link #getBufferList()}
     */
    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * @return where the data starts in the buffer
     */
    public int getOffset() {
        return offset;
    }

    /**
     * @return how many bytes of the buffer the operation may use
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the data buffer and the part of it that the operation may use.
     *
     * @param buffer the buffer
     * @param offset where the data starts
     * @param count  how many bytes may be used
     */
    public void setBuffer(byte[] buffer, int offset, int count) {
        this.buffer = buffer;
        this.offset = offset;
        this.count = count;
    }

    /**
     * @return the segments that the operation works on when no buffer is set
     */
    public IGenericList<ArraySegment<Byte>> getBufferList() {
        return bufferList;
    }

    /**
     * @param value the segments that the operation works on when no buffer is set
     */
    public void setBufferList(IGenericList<ArraySegment<Byte>> value) {
        bufferList = value;
    }

    /**
     * @return how many bytes the operation moved
     */
    public int getBytesTransferred() {
        return bytesTransferred;
    }

    /**
     * @param value how many bytes the operation moved
     */
    public void setBytesTransferred(int value) {
        bytesTransferred = value;
    }

    /**
     * @return the socket error code the operation ended with, 0 for success
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * @param value the socket error code the operation ended with, 0 for success
     */
    public void setErrorCode(int value) {
        errorCode = value;
    }

    /**
     * Calls every handler of {@link #completed} in order, with the socket as the sender.
     *
     * @param e the event data
     */
    public void raiseCompleted(SocketEventArgs e) {
        for (EventHandler<SocketEventArgs> handler : completed.invocationList) {
            handler.invoke(context, e);
        }
    }
}
