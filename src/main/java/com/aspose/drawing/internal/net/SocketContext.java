package com.aspose.drawing.internal.net;

import com.aspose.drawing.internal.Exceptions.Net.Sockets.SocketException;
import com.aspose.drawing.internal.socket.SocketHandle;

/**
 * A socket as its users hold it: the handle that does the work and the blocking mode that the
 * user chose. SocketFactory.selectReady attaches contexts to selection keys and turns blocking
 * contexts back to blocking mode once the selector is done.
 */
public class SocketContext {
    private final SocketHandle handle;
    private boolean blocking = true;

    /**
     * @param handle the handle that does the work; a new socket is blocking
     */
    public SocketContext(SocketHandle handle) {
        this.handle = handle;
    }

    /**
     * @return the handle that does the work
     */
    public SocketHandle getHandle() {
        return handle;
    }

    /**
     * @return whether the user chose blocking mode
     */
    public boolean isBlocking() {
        return blocking;
    }

    /**
     * Sets the blocking mode on the handle and keeps it.
     *
     * @param value whether calls block
     * @throws SocketException with the handle's error code when it refuses the mode
     */
    public void setBlocking(boolean value) {
        int[] errorCode = new int[1];
        handle.setBlocking(value, errorCode);
        if (errorCode[0] != 0) {
            throw new SocketException(errorCode[0]);
        }
        blocking = value;
    }
}
