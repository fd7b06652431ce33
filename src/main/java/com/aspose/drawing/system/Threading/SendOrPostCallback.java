/*
 * Wraps a callback that takes one state object so it can run directly through invoke or
 * asynchronously: beginInvoke hands AsyncHelper an AsyncOperation that calls invoke, and endInvoke
 * passes the returned IAsyncResult back to AsyncHelper.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/// <summary>
/// Represents the method to be called as a single unit on a particular
/// synchronization context.
/// </summary>
public  abstract class SendOrPostCallback extends MulticastDelegate
{
    public abstract void invoke(Object state);

    /**
     * The first argument reaches invoke; the last is the async state stored with the operation for
     * the callback.
     */
    public final IAsyncResult beginInvoke(final Object _state, AsyncCallback callback, Object state)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {

            @Override
            public void execute()
            {
                SendOrPostCallback.this.invoke(_state);
            }
        });
    }

    public final void endInvoke(IAsyncResult asyncResult)
    {
        AsyncHelper.endInvoke(this, asyncResult);
    }
}
