/*
 * Stream wrapper that forwards canRead, canSeek, canWrite, length, position and flush to the inner
 * stream held by WrappedStream, and keeps read and write timeouts in its own fields. The
 * authentication, connection, reset and data transfer members throw NotImplementedException, as do
 * the inherited security state queries. Closing follows WrappedStream: a disposing call closes the
 * inner stream unless leaveOpen was set.
 */
package com.aspose.drawing.internal.security;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.http.Credentials;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.io.Stream;

import javax.net.ssl.SSLSession;

/**
 * A secure stream wrapping an inner stream.
 */
public class SecureStream extends WrappedStream {
    /**
     * Both timeouts start at 0 and are only stored and returned here; they are never passed to the
     * inner stream.
     */
    private int readTimeout;
    private int writeTimeout;

    /**
     * Creates a new secure stream from an inner stream.
     *
     * @param stream the inner stream
     */
    public SecureStream(Stream stream) {
        // Defaults leaveOpen to false, so disposing this stream also closes the inner one.
        super(stream, false);
    }

    /**
     * Creates a new secure stream from an inner stream.
     *
     * @param stream    the inner stream
     * @param leaveOpen whether the inner stream is to be left open
     */
    public SecureStream(Stream stream, boolean leaveOpen) {
        super(stream, leaveOpen);
    }

    /**
     * Capabilities are those of the inner stream; after disposal getInnerStream returns null, so
     * these calls throw NullPointerException.
     */
    @Override
    public boolean canRead() {
        return getInnerStream().canRead();
    }

    @Override
    public boolean canSeek() {
        return getInnerStream().canSeek();
    }

    @Override
    public boolean canTimeout() {
        throw new NotImplementedException();
    }

    @Override
    public boolean canWrite() {
        return getInnerStream().canWrite();
    }

    public int getAttemptCount() {
        throw new NotImplementedException();
    }

    @Override
    public boolean isEncrypted() {
        throw new NotImplementedException();
    }

    @Override
    public boolean isSigned() {
        throw new NotImplementedException();
    }

    @Override
    public boolean isMutuallyAuthenticated() {
        throw new NotImplementedException();
    }

    @Override
    public boolean isAuthenticated() {
        throw new NotImplementedException();
    }

    @Override
    public boolean isServer() {
        throw new NotImplementedException();
    }

    /**
     * Length is read straight from the inner stream with no adjustment.
     */
    @Override
    public long getLength() {
        return getInnerStream().getLength();
    }

    @Override
    public long getPosition() {
        return getInnerStream().getPosition();
    }

    /**
     * Setting the position here moves the inner stream itself, since no separate offset is kept.
     */
    @Override
    public void setPosition(long value) {
        getInnerStream().setPosition(value);
    }

    /**
     * Returns whatever was last set, or 0 if nothing was ever set.
     */
    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public SSLSession getConnectionInfo() {
        throw new NotImplementedException();
    }

    @Override
    public int getWriteTimeout() {
        return writeTimeout;
    }

    @Override
    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public IAsyncResult beginConnect(AsyncCallback callback, Object state) {
        throw new NotImplementedException();
    }

    public IAsyncResult beginAuthenticate(Credentials client, String securityPrincipalHost, AsyncCallback callback, Object state) {
        throw new NotImplementedException();
    }

    public IAsyncResult beginAuthenticate(Credentials client, String securityPrincipalHost, int validationType, int requirement, AsyncCallback callback, Object state) {
        throw new NotImplementedException();
    }

    @Override
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback asyncCallback, Object asyncState) {
        throw new NotImplementedException();
    }

    public IAsyncResult beginReset(AsyncCallback callback, Object state) {
        throw new NotImplementedException();
    }

    public IAsyncResult beginSend(Credentials client, int validationType, int requirement, AsyncCallback callback, Object state) {
        throw new NotImplementedException();
    }

    @Override
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback asyncCallback, Object asyncState) {
        throw new NotImplementedException();
    }

    public void reset() {
        throw new NotImplementedException();
    }

    public void authenticate(Credentials client, String securityPrincipalHost) {
        throw new NotImplementedException();
    }

    public void authenticate(Credentials client, String securityPrincipalHost, int validationType, int requirement) {
        throw new NotImplementedException();
    }

    public void shutdown() {
        throw new NotImplementedException();
    }

    public void send(Credentials client, int validationType, int requirement) {
        throw new NotImplementedException();
    }

    /**
     * Adds nothing to WrappedStream.dispose; there, the disposing flag decides whether the inner
     * stream is released.
     */
    @Override
    protected void dispose(boolean disposing) {
        super.dispose(disposing);
    }

    public void endConnect(IAsyncResult ar) {
        throw new NotImplementedException();
    }

    @Override
    public int endRead(IAsyncResult asyncResult) {
        throw new NotImplementedException();
    }

    public void endReset(IAsyncResult ar) {
        throw new NotImplementedException();
    }

    @Override
    public void endWrite(IAsyncResult asyncResult) {
        throw new NotImplementedException();
    }

    /**
     * Flush goes directly to the inner stream; this class keeps no buffer of its own.
     */
    @Override
    public void flush() {
        getInnerStream().flush();
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        throw new NotImplementedException();
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotImplementedException();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        throw new NotImplementedException();
    }
}
