/*
 * Delegate type for unhandled-exception callbacks. Subclasses implement invoke, and beginInvoke
 * runs that invoke through AsyncHelper by wrapping it in an AsyncOperation; endInvoke passes the
 * IAsyncResult back to AsyncHelper together with this handler.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class UnhandledExceptionEventHandler extends MulticastDelegate {
    public abstract void invoke(Object sender, UnhandledExceptionEventArgs unhandledExceptionEventArgs);

    public final IAsyncResult beginInvoke(Object sender, UnhandledExceptionEventArgs unhandledExceptionEventArgs,
            AsyncCallback asyncCallback, Object state) {
        // The arguments are copied into final locals so the anonymous AsyncOperation below can
        // capture them.
        final Object finalSender = sender;
        final UnhandledExceptionEventArgs finalArgs = unhandledExceptionEventArgs;
        return AsyncHelper.beginInvoke(new AsyncOperation(this, asyncCallback, state) {
            @Override
            public void run() {
                UnhandledExceptionEventHandler.this.invoke(finalSender, finalArgs);
            }
        });
    }

    public final void endInvoke(IAsyncResult iAsyncResult) {
        AsyncHelper.endInvoke(this, iAsyncResult);
    }
}
