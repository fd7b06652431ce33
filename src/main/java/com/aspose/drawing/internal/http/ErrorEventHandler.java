/*
 * Delegate type for error events: subclasses implement invoke, and beginInvoke runs it
 * asynchronously through AsyncHelper, with endInvoke taking the returned IAsyncResult back.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ErrorEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, ErrorEventArgs e);

    public final IAsyncResult beginInvoke(
        final Object sender, 
        final ErrorEventArgs e, 
        AsyncCallback callback, 
        Object asyncState)
    {
        // The final sender and e are captured by this anonymous AsyncOperation, whose execute
        // forwards them to ErrorEventHandler.this.invoke.
        return AsyncHelper.beginInvoke(
            new AsyncOperation(this, callback, asyncState)
            {
                @Override
                public void execute() {
                    ErrorEventHandler.this.invoke(sender, e);
                }
            });
    }

    public final void endInvoke(IAsyncResult asyncResult)
    {
        AsyncHelper.endInvoke(this, asyncResult);
    }
}
