package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.uri.ByteBuffer2;

import java.util.concurrent.ScheduledFuture;

/// <summary>
/// Represents a handle that has been registered using the
/// <see cref="System.Threading.ThreadPool"/> class's
/// {@link ThreadPool#RegisterWaitForSingleObject} method. This class
/// cannot be inherited.
/// </summary>
/// <remarks>
/// Handles can be registered using the
/// <see cref="System.Threading.ThreadPool"/> class's
/// {@link ThreadPool#RegisterWaitForSingleObject} method.
/// <para>
/// To prevent the thread pool from registering a wait operation more
/// than once, you can use the {@link #Unregister} method to unregister
/// a wait operation.</para>
/// <para>
/// Note that unregistering a wait operation does not close the wait
/// handle that is registered.</para>
/// </remarks>
/// <seealso cref="System.Threading.ThreadPool"/>
public final class RegisteredWaitHandle {

    /**
     * A handle whose reference target is a ScheduledFuture is what unregister can cancel. The
     * default is a ByteBuffer2 built from -1L, the same value unregister resets to.
     */
    private ByteBuffer2 handle;
    private WaitHandle waitObject = null;


    public RegisteredWaitHandle() {
        handle = new ByteBuffer2(-1L);
    }

    public RegisteredWaitHandle(WaitHandle waitObject) {
        this();
        this.waitObject = waitObject;
    }

    /**
     * This replaces the current handle without cancelling whatever the old one referred to.
     */
    void setHandle(ByteBuffer2 dispose) {
        this.handle = dispose;
    }

    void setWaitObject(WaitHandle waitObject) {
        this.waitObject = waitObject;
    }

    /// <summary>
    /// Cancels a registered wait operation issued by the
    /// <see cref="System.Threading.ThreadPool"/> class's
    /// {@link ThreadPool#RegisterWaitForSingleObject} method.
    /// </summary>
    /// <param name="waitObject">
    /// The <see cref="System.Threading.WaitHandle"/> to be signaled.
    /// </param>
    /// <returns>
    /// <b>true</b> if the function succeeds; otherwise, <b>false</b>.
    /// </returns>
    /// <remarks>
    /// This method unregisters a wait operation that was registered by a
    /// previous call to the {@link ThreadPool#RegisterWaitForSingleObject}
    /// method.
    /// <para>
    /// Note that unregistering a wait operation does not close the wait
    /// handle that is registered.</para>
    /// </remarks>
    /// <seealso cref="System.Threading.ThreadPool"/>
    /// <seealso cref="System.Threading.WaitHandle"/>
    public boolean unregister(WaitHandle waitObject) {
        boolean res = false;
        // Only a ScheduledFuture target is cancelled. A null handle or any other target leaves res
        // false.
        if(handle!=null && handle.getKey().getData() instanceof ScheduledFuture)
        {
            ScheduledFuture<?> f = (ScheduledFuture<?>) handle.getKey().getData();
            // cancel(true) interrupts the task if it is running. It returns false when the task
            // has already finished or was cancelled.
            res = f.cancel(true);
        }
        // The reset happens whether or not anything was cancelled.
        this.handle = new ByteBuffer2(-1L);
        this.waitObject = null;
        return res;
    }
}
