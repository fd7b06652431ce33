/*
 * Delegate type for a parameterless thread body; subclasses implement invoke, and
 * beginInvoke/endInvoke run that same call through AsyncHelper's begin/end pattern.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.delegates.AsyncHelper;
import com.aspose.drawing.internal.delegates.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ThreadStart extends MulticastDelegate
{
    public abstract void invoke();

    public final IAsyncResult beginInvoke(AsyncCallback callback, Object state)
    {
        // The anonymous AsyncOperation's execute only calls invoke; callback and state go through
        // to AsyncHelper.
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public final void execute()
            {
                ThreadStart.this.invoke();
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
    }
}
