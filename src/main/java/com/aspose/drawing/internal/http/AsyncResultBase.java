package com.aspose.drawing.internal.http;

import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.Threading.ManualResetEvent;
import com.aspose.drawing.system.Threading.WaitHandle;

/**
 * Base of the results of asynchronous web operations. A subclass stores its result and then calls
 * complete, which releases the waiters and calls the callback once.
 */
abstract class AsyncResultBase implements IAsyncResult
{
    private final Object syncRoot = new Object();
    private final AsyncCallback callback;
    private final Object asyncState;
    private ManualResetEvent waitHandle;
    private boolean completed;
    private boolean completedSynchronously;

    protected AsyncResultBase(AsyncCallback callback, Object asyncState)
    {
        this.callback = callback;
        this.asyncState = asyncState;
    }

    /**
     * Marks the operation completed, releases the threads waiting on the wait handle and then
     * calls the callback, if any. A second call before resetState does nothing.
     *
     * @param completedSynchronously whether the operation ended on the thread that began it
     */
    protected void complete(boolean completedSynchronously)
    {
        synchronized (this.syncRoot) {
            if (this.completed)
                return;
            this.completed = true;
            this.completedSynchronously = completedSynchronously;
            if (this.waitHandle != null)
                this.waitHandle.set();
        }
        if (this.callback != null)
            this.callback.invoke(this);
    }

    /**
     * Completes the operation from another thread than the one that began it.
     */
    protected void signalCompleted()
    {
        complete(false);
    }

    /**
     * Makes the result pending again, so that the operation can be run and completed once more.
     */
    protected void resetState()
    {
        synchronized (this.syncRoot) {
            this.completed = false;
            this.completedSynchronously = false;
            if (this.waitHandle != null)
                this.waitHandle.reset();
        }
    }

    @Override
    public Object getAsyncState()
    {
        return this.asyncState;
    }

    /**
     * The handle is made on the first call, already set when the operation has completed.
     */
    @Override
    public WaitHandle getAsyncWaitHandle()
    {
        synchronized (this.syncRoot) {
            if (this.waitHandle == null)
                this.waitHandle = new ManualResetEvent(this.completed);
            return this.waitHandle;
        }
    }

    @Override
    public boolean getCompletedSynchronously()
    {
        return this.completedSynchronously;
    }

    @Override
    public boolean isCompleted()
    {
        synchronized (this.syncRoot) {
            return this.completed;
        }
    }
}
