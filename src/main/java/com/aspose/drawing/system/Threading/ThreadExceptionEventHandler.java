/*
 * Delegate type whose subclasses implement invoke(sender, e). beginInvoke and endInvoke wrap that
 * same call for AsyncHelper, so a caller can start it through the begin/end pattern and later
 * collect its completion.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.delegates.AsyncHelper;
import com.aspose.drawing.internal.delegates.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ThreadExceptionEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, ThreadExceptionEventArgs e);

    public final IAsyncResult beginInvoke(final Object sender, final ThreadExceptionEventArgs e, AsyncCallback callback, Object state)
    {
        // sender and e are captured as finals so the anonymous AsyncOperation's execute can pass
        // them on to invoke.
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public final void execute()
            {
                ThreadExceptionEventHandler.this.invoke(sender, e);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
    }
}
