/*
 * Delegate type for timer ticks; Timer's task calls invoke(state) on each firing, and
 * beginInvoke/endInvoke route that same call through AsyncHelper.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.delegates.AsyncHelper;
import com.aspose.drawing.internal.delegates.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class TimerCallback extends MulticastDelegate
{
    public abstract void invoke(Object state);

    /**
     * state goes both to the AsyncOperation and, captured as a final, to invoke inside execute.
     */
    public final IAsyncResult beginInvoke(final Object state, AsyncCallback callback)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public final void execute()
            {
                TimerCallback.this.invoke(state);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
    }
}
