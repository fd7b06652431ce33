package com.aspose.drawing.internal.async;

import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.Threading.ManualResetEvent;
import com.aspose.drawing.system.Threading.WaitHandle;

/**
 * The state of an asynchronous call that {@link AsyncHelper} began: the call has completed on the
 * thread that began it, and what its work threw waits for the end of the call.
 */
public final class AsyncResult implements IAsyncResult {
    private final Object task;
    private final Object asyncState;
    Throwable error;
    private WaitHandle waitHandle;

    AsyncResult(Object task, Object asyncState) {
        this.task = task;
        this.asyncState = asyncState;
    }

    /**
     * @return the delegate whose call this is
     */
    public Object getTask() {
        return task;
    }

    @Override
    public Object getAsyncState() {
        return asyncState;
    }

    @Override
    public synchronized WaitHandle getAsyncWaitHandle() {
        if (waitHandle == null) {
            waitHandle = new ManualResetEvent(true);
        }
        return waitHandle;
    }

    @Override
    public boolean getCompletedSynchronously() {
        return true;
    }

    @Override
    public boolean isCompleted() {
        return true;
    }
}
