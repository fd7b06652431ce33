package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.ByteBuffer2;

/// <summary>
/// Provides the basic functionality for propagating a synchronization
/// context in various synchronization models.
/// </summary>
public class SynchronizationContext
{
    /**
     * This stays false unless a subclass calls setWaitNotificationRequired. Nothing here resets
     * it.
     */
    private boolean waitNotificationRequired;

    /// <summary>
    /// Initializes a new instance of the <see cref=
    /// "System.Threading.SynchronizationContext"/> class.
    /// </summary>
    public SynchronizationContext()
    {
    }

    /**
     * This installs s as the calling thread's current context. The new instance copies no fields
     * from s.
     */
    SynchronizationContext(SynchronizationContext s)
    {
        currentContext.set(s);
    }

    /// <summary>
    /// When overridden in a derived class, creates a copy of the
    /// synchronization context.
    /// </summary>
    /// <returns>
    /// A new <see cref="System.Threading.SynchronizationContext"/>
    /// object.
    /// </returns>
    public SynchronizationContext createCopy()
    {
        // Side effect: this context becomes the calling thread's current one. The returned
        // instance has waitNotificationRequired false even if this one has it set.
        return new SynchronizationContext(this);
    }

    /// <summary>
    /// Gets a value that indicates whether asynchronous operations
    /// must be completed.
    /// </summary>
    /// <returns>
    /// <b>true</b> if asynchronous operations must be completed;
    /// otherwise, <b>false</b>.
    /// </returns>
    /// <remarks>
    /// When overriding {@link #OperationStarted} and
    /// {@link #OperationCompleted}, set the {@link
    /// #IsWaitNotificationRequired} property to <b>true</b> if you want
    /// <see cref="System.Threading.SynchronizationContext#OperationCompleted"/>
    /// to be called when the caller waits for synchronization operations
    /// to complete.
    /// </remarks>
    public boolean isWaitNotificationRequired()
    {
        return waitNotificationRequired;
    }

    /// <summary>
    /// Called when an asynchronous operation has completed.
    /// </summary>
    /// <remarks>
    /// The default implementation does nothing.
    /// </remarks>
    public void operationCompleted()
    {
    }

    /// <summary>
    /// Called when an asynchronous operation is started.
    /// </summary>
    /// <remarks>
    /// The default implementation does nothing.
    /// </remarks>
    public void operationStarted()
    {
    }

    /// <summary>
    /// When overridden in a derived class, dispatches an asynchronous
    /// message to a synchronization context.
    /// </summary>
    /// <param name="d">
    /// A {@link SendOrPostCallback} delegate to call.
    /// </param>
    /// <param name="state">
    /// The object passed to the delegate.
    /// </param>
    /// <remarks>
    /// The default implementation queues the delegate to be invoked on
    /// the {@link ThreadPool}.
    /// </remarks>
    public void post(final SendOrPostCallback d, Object state)
    {
        // d runs on a pool thread, not on the caller's thread. state travels through
        // queueUserWorkItem.
        ThreadPool.queueUserWorkItem(new WaitCallback()
        {

            @Override
            public void invoke(Object state)
            {
                // This state is the pool's argument, which shadows the outer parameter of the same
                // name.
                d.invoke(state);
            }
        }, state);
    }

    /// <summary>
    /// When overridden in a derived class, dispatches a synchronous
    /// message to a synchronization context.
    /// </summary>
    /// <param name="d">
    /// A {@link SendOrPostCallback} delegate to call.
    /// </param>
    /// <param name="state">
    /// The object passed to the delegate.
    /// </param>
    /// <remarks>
    /// The default implementation invokes the target on the current
    /// thread.
    /// </remarks>
    public void send(SendOrPostCallback d, Object state)
    {
        // Runs synchronously on the calling thread; anything d throws reaches the caller.
        d.invoke(state);
    }

    /// <summary>
    /// Sets the current synchronization context.
    /// </summary>
    /// <param name="syncContext">
    /// The synchronization context to set as current.
    /// </param>
    public static void setSynchronizationContext(SynchronizationContext syncContext)
    {
        // This affects only the calling thread. Passing null clears its context.
        currentContext.set(syncContext);
    }

    /**
     * Each thread starts with null. The field has package access so the copy constructor can set
     * it.
     */
    static  ThreadLocal<SynchronizationContext>  currentContext = new ThreadLocal<SynchronizationContext>();
    /// <summary>
    /// Gets the current synchronization context.
    /// </summary>
    /// <value>
    /// The current synchronization context.
    /// </value>
    public static SynchronizationContext getCurrent()
    {
        // Returns null on any thread that has not set a context.
        return currentContext.get();
    }

    /// <summary>
    /// Sets a value that indicates whether asynchronous operations must
    /// be completed.
    /// </summary>
    /// <remarks>
    /// When overriding {@link SynchronizationContext#OperationStarted} and
    /// {@link #OperationCompleted}, set the {@link
    /// SynchronizationContext#IsWaitNotificationRequired} property to <b>true</b>
    /// if you want {@link
    /// SynchronizationContext#OperationCompleted} to be called when the
    /// caller waits for synchronization operations to complete.
    /// </remarks>
    protected void setWaitNotificationRequired()
    {
        // This flag can only be turned on.
        waitNotificationRequired = true;
    }

    /// <summary>
    /// Called when an object is waiting to be notified.
    /// </summary>
    /// <param name="waitHandles">
    /// An array of {@link ByteBuffer2} handles.
    /// </param>
    /// <param name="waitAll">
    /// <b>true</b> if all {@link ByteBuffer2} handles must be signaled;
    /// <b>false</b> if any must be signaled.
    /// </param>
    /// <param name="millisecondsTimeout">
    /// An integer that represents the timeout in milliseconds.
    /// </param>
    /// <returns>
    /// The result of {@link #waitHelper}.
    /// </returns>
    public int wait( ByteBuffer2[] waitHandles, boolean waitAll, int millisecondsTimeout)
    {

        return waitHelper(waitHandles, waitAll, millisecondsTimeout);


     }

    /// <summary>
    /// Helper function to wait on an array of handles.
    /// </summary>
    /// <param name="waitHandles">
    /// An array of {@link ByteBuffer2} handles.
    /// </param>
    /// <param name="waitAll">
    /// <b>true</b> if all {@link ByteBuffer2} handles must be signaled;
    /// <b>false</b> if any must be signaled.
    /// </param>
    /// <param name="millisecondsTimeout">
    /// An integer that represents the timeout in milliseconds.
    /// </param>
    /// <remarks>
    /// Not implemented; always throws {@link NotImplementedException}.
    /// </remarks>
    protected static int waitHelper( ByteBuffer2[] waitHandles, boolean waitAll, int millisecondsTimeout)
    {
        throw new NotImplementedException();
    }
}
