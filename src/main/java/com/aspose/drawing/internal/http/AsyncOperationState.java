/*
 * Holds the state of one asynchronous web operation: a status code, stream or response result, a
 * buffer window given by buffer, offset and count, and an inner async result. setStatus, setStream
 * and setResponse each store their value first and then call complete with the caller's
 * synchronous flag, so the value is in place before completion is signalled. finish signals
 * completion without storing anything, and reset clears status, response and the buffer window and
 * resets the base state for reuse.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.io.Stream;

class AsyncOperationState extends AsyncResultBase
{
    private int status;
    private Stream stream;
    private WebResponse response;
    private byte[] buffer;
    private int offset;
    private int count;
    private IAsyncResult innerResult;
    public boolean headersSent;
    public boolean bodyComplete;

    public AsyncOperationState(AsyncCallback callback, Object state) {
        super(callback, state);
    }

    public AsyncOperationState(WebRequest source, AsyncCallback callback, Object state) {
        super(callback, state);
    }

    public AsyncOperationState(AsyncCallback callback, Object state, byte[] buffer, int offset, int count) {
        super(callback, state);
        this.buffer = buffer;
        this.offset = offset;
        this.count = count;
    }

    /**
     * stream, innerResult, headersSent and bodyComplete are not cleared here and keep their values
     * across a reset.
     */
    void reset()
    {
        this.status = 0;
        this.response = null;
        this.buffer = null;
        this.offset = 0;
        this.count = 0;
        resetState();
    }

    void setStatus(boolean completedSynchronously, int status)
    {
        this.status = status;
        complete(completedSynchronously);
    }

    void setStream(boolean completedSynchronously, Stream stream)
    {
        this.stream = stream;
        complete(completedSynchronously);
    }

    void setResponse(boolean completedSynchronously, WebResponse response)
    {
        this.response = response;
        complete(completedSynchronously);
    }

    void finish()
    {
        signalCompleted();
    }

    int getStatus()
    {
        return this.status;
    }

    /**
     * Unlike setStatus, this only stores the code and does not complete the operation.
     */
    void setStatusCode(int status)
    {
        this.status = status;        
    }

    IAsyncResult getInnerResult()
    {
        return this.innerResult;
    }

    void setInnerResult(IAsyncResult innerResult)
    {
        this.innerResult = innerResult;
    }

    Stream getStream()
    {
        return this.stream;
    }

    WebResponse getResponse()
    {
        return this.response;
    }

    byte[] getBuffer()
    {
        return this.buffer;
    }

    int getOffset()
    {
        return this.offset;
    }

    int getCount()
    {
        return this.count;
    }
}
