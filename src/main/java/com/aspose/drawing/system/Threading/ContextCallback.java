/*
 * Abstract delegate taking one state object. Subclasses implement invoke, which
 * CompressedStack.run calls directly, while beginInvoke runs the same invoke through AsyncHelper,
 * to be completed with endInvoke.
 */
package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * A ContextCallback delegate is invoked by the Run method on a specified compressed stack.
 *
 */
public abstract class ContextCallback extends MulticastDelegate
{
    public abstract void invoke(Object state);

    public final IAsyncResult beginInvoke(Object argument, AsyncCallback callback, Object state)
    {
        // argument is what invoke receives, while state travels separately with callback into the
        // AsyncOperation.
        final Object finalArgument = argument;
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state){
            @Override
            public void execute() {
                ContextCallback.this.invoke(finalArgument);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
    }
}
