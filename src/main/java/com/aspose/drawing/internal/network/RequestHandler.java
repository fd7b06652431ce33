/*
 * Delegate type for request notifications: subclasses implement invoke, and beginInvoke runs that
 * same invoke as an operation started through AsyncHelper, with endInvoke closing it.
 */
package com.aspose.drawing.internal.network;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.uri.RequestArgs;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class RequestHandler extends MulticastDelegate {
    public abstract void invoke(Object sender, RequestArgs request);

    /**
     * The arguments are final so the anonymous AsyncOperation can capture them; callback and
     * object go to the operation, not to invoke.
     */
    public final IAsyncResult beginInvoke(final Object sender, final RequestArgs request, final AsyncCallback callback, final Object object) {
        return AsyncHelper.beginOperation(new AsyncOperation(this, callback, object) {
            @Override
            public void execute() {
                RequestHandler.this.invoke(sender, request);
            }
        });
    }

    /**
     * Because invoke returns nothing, no result is pushed or read back; this only hands ar to
     * AsyncHelper.endOperation.
     */
    public final void endInvoke(IAsyncResult ar)
    {
        AsyncHelper.endOperation(this, ar);
    }
}
