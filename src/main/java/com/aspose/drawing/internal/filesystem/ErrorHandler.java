/*
 * Delegate type for error callbacks, where subclasses implement invoke to receive a sender and an
 * ExceptionWrapper.
 */
package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ErrorHandler extends MulticastDelegate {
    public abstract void invoke(Object sender, ExceptionWrapper error);

    /**
     * Wraps the invoke call, with callback and state, in an AsyncOperation and hands it to
     * AsyncHelper. sender and error are captured by the anonymous operation.
     */
    public final IAsyncResult beginInvoke(Object sender, ExceptionWrapper error, AsyncCallback callback, Object state) {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state) {
            @Override
            public void execute() {
                ErrorHandler.this.invoke(sender, error);
            }
        });
    }

    /**
     * Hands the IAsyncResult from beginInvoke back to AsyncHelper together with this handler.
     */
    public final void endInvoke(IAsyncResult result) {
        AsyncHelper.endInvoke(this, result);
    }
}
