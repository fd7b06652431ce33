package com.aspose.drawing.system;

import com.aspose.drawing.system.Threading.WaitHandle;

/**
 * The state of an asynchronous operation, handed out when it begins and passed back to end it.
 */
public interface IAsyncResult {
    /**
     * @return the object that the caller passed when the operation began
     */
    Object getAsyncState();

    /**
     * @return a handle that is signalled when the operation completes
     */
    WaitHandle getAsyncWaitHandle();

    /**
     * @return true if the operation completed on the thread that began it
     */
    boolean getCompletedSynchronously();

    /**
     * @return true once the operation has completed
     */
    boolean isCompleted();
}
