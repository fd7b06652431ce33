/*
 * Delegate type for range events: subclasses implement invoke, and beginInvoke runs that invoke
 * asynchronously through AsyncHelper, returning an IAsyncResult that endInvoke takes back.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class RangeEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, RangeEventArgs e);

    public final IAsyncResult beginInvoke(
        final Object sender,
        final RangeEventArgs e,
        AsyncCallback callback,
        Object asyncState)
    {
        // The anonymous AsyncOperation captures the final sender and e and calls
        // RangeEventHandler.this.invoke with them when executed.
        return AsyncHelper.beginInvoke(
            new AsyncOperation(this, callback, asyncState)
            {
                @Override
                public void execute() {
                    RangeEventHandler.this.invoke(sender, e);
                }
            });
    }

    public final void endInvoke(IAsyncResult asyncResult)
    {
        AsyncHelper.endInvoke(this, asyncResult);
    }
}
