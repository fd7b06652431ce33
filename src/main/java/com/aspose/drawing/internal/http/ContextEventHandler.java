/*
 * Delegate type for listener-context events: subclasses implement invoke, and beginInvoke runs
 * that same invoke asynchronously through AsyncHelper, returning an IAsyncResult that endInvoke
 * later takes back.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ContextEventHandler extends MulticastDelegate {
    public abstract void invoke(Object sender, ContextEventArgs e);

    public final IAsyncResult beginInvoke(final Object sender, final ContextEventArgs e, AsyncCallback callback, Object asyncState) {
        // sender and e are final so the anonymous AsyncOperation can capture them; its execute
        // calls this handler's invoke with them.
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, asyncState) {
            @Override
            public void execute() {
                ContextEventHandler.this.invoke(sender, e);
            }
        });
    }

    public final void endInvoke(IAsyncResult asyncResult) {
        AsyncHelper.endInvoke(this, asyncResult);
    }
}
