/*
 * Abstract delegate for property-change notifications. Subclasses implement invoke, beginInvoke
 * runs that invoke through AsyncHelper, and endInvoke completes it with the returned IAsyncResult.
 */
package com.aspose.drawing.system;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;

/**
 * Delegate abstract class.
 */
public abstract class PropertyChangedEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, PropertyChangedEventArgs e);

    public final IAsyncResult beginInvoke(Object sender, PropertyChangedEventArgs e, AsyncCallback callback, Object state)
    {
        // Captured by the anonymous AsyncOperation, whose execute later passes them to this
        // handler's invoke.
        final Object finalSender = sender;
        final PropertyChangedEventArgs finalE = e;
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state){
            @Override
            public void execute() {
                PropertyChangedEventHandler.this.invoke(finalSender, finalE);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
    }
}
