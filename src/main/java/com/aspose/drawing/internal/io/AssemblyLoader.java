/*
 * Delegate type that maps a sender and a PathHolder to an AssemblyInfo, and can also be called
 * asynchronously. beginInvoke queues invoke through AsyncHelper, and endInvoke completes the
 * operation and then reads the stored result.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.uri.PathHolder;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class AssemblyLoader extends MulticastDelegate
{
    public abstract AssemblyInfo invoke(Object sender, PathHolder args);

    public final IAsyncResult beginInvoke(final Object sender, final PathHolder args, final AsyncCallback callback,
        final Object state)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public void execute()

            {
                // The result is pushed onto the delegate so that endInvoke can read it back with
                // peekResult.
                AssemblyLoader.this.pushResult(AssemblyLoader.this.invoke(sender, args));
            }
        });
    }

    public final AssemblyInfo endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
        // Reads the value pushed by execute and casts it back to the result type of invoke.
        return (AssemblyInfo) peekResult();
    }
}
