/*
 * Base for streams that hold another stream: subclasses reach it through getInnerStream and supply
 * the security state queries, while dispose decides whether the inner stream is closed.
 */
package com.aspose.drawing.internal.security;

import com.aspose.drawing.system.io.Stream;

/**
 * A base class for stream wrappers.
 */
public abstract class WrappedStream extends Stream {
    private Stream innerStream;
    private boolean leaveOpen;

    protected WrappedStream(Stream innerStream, boolean leaveOpen) {
        this.innerStream = innerStream;
        this.leaveOpen = leaveOpen;
    }

    protected Stream getInnerStream() {
        return this.innerStream;
    }

    public abstract boolean isEncrypted();

    public abstract boolean isSigned();

    public abstract boolean isMutuallyAuthenticated();

    public abstract boolean isAuthenticated();

    public abstract boolean isServer();

    public boolean isLeaveOpen() {
        return leaveOpen;
    }

    /**
     * Only a disposing call releases the inner stream: it is closed unless leaveOpen is true, then
     * the reference is cleared, so a second dispose does nothing and getInnerStream returns null.
     */
    @Override
    protected void dispose(boolean disposing) {
        if (disposing) {
            if (innerStream != null) {
                if (!leaveOpen)
                    innerStream.close();
                innerStream = null;
            }
        }
    }
}
