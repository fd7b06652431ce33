/*
 * Delegate type for pooled work items; ThreadPool.queueUserWorkItem calls its invoke(state) on an
 * executor thread, while beginInvoke/endInvoke route the same call through AsyncHelper.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.delegates.AsyncHelper;
import com.aspose.drawing.internal.delegates.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class WaitCallback
    extends MulticastDelegate
{
    public abstract void invoke(Object state);

    public final IAsyncResult beginInvoke(final Object state, AsyncCallback callback)
    {
        // state goes both to the AsyncOperation and, captured as a final, to invoke inside
        // execute.
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public final void execute()
            {
                WaitCallback.this.invoke(state);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
    }
}
