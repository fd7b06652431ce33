package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.progress.ProgressEvent;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * Subclasses supply invoke; beginInvoke and endInvoke run that same method asynchronously.
 */
public abstract class AsyncInvokeDelegate extends MulticastDelegate
{
    /**
     * Invokes the function synchronously.
     * @param e The event argument.
     */
    public abstract void invoke(final ProgressEvent e);

    /**
     * Begins the asynchronous operation.
     * @param e The event argument.
     * @param callback The callback function.
     * @param object The asynchronous state object.
     * @return the asynchronous result interface.
     */
    public final IAsyncResult beginInvoke(final ProgressEvent e, AsyncCallback callback, Object object)
    {
        // The event argument is captured when the call begins, and the callback and state object
        // go to the operation.
        return AsyncHelper.beginInvoke(new AsyncOperation<IAsyncResult>(this, callback, object)
        {
            @Override
            public void run()
            {
                // The qualified this targets the enclosing delegate rather than the anonymous
                // operation, so the subclass's invoke runs.
                AsyncInvokeDelegate.this.invoke(e);
            }
        });
    }

    /**
     * Ends the asynchronous operation.
     * @param result The result.
     */
    public final void endInvoke(IAsyncResult result)
    {
        // Takes the IAsyncResult returned by beginInvoke on this delegate.
        AsyncHelper.endInvoke(this, result);
    }
}
