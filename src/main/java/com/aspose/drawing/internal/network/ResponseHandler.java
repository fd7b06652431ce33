/*
 * Delegate type for response notifications, shaped like RequestHandler but carrying ResponseArgs:
 * beginInvoke wraps invoke in an AsyncOperation started by AsyncHelper, and endInvoke passes the
 * handle back to AsyncHelper.
 */
package com.aspose.drawing.internal.network;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ResponseHandler extends MulticastDelegate {
    public abstract void invoke(Object sender, ResponseArgs response);

    public final IAsyncResult beginInvoke(final Object sender, final ResponseArgs response, final AsyncCallback callback, final Object object) {
        return AsyncHelper.beginOperation(new AsyncOperation(this, callback, object) {
            @Override
            public void execute() {
                // Runs with the values captured when beginInvoke was called; no value is stored,
                // so endInvoke returns void.
                ResponseHandler.this.invoke(sender, response);
            }
        });
    }

    public final void endInvoke(IAsyncResult ar)
    {
        AsyncHelper.endOperation(this, ar);
    }
}
