/*
 * Abstract delegate over a String array: beginInvoke wraps a call to invoke(value) in an
 * AsyncOperation with the caller's callback and state and starts it through AsyncHelper. endInvoke
 * completes it with the matching IAsyncResult.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class StringArrayCallback extends MulticastDelegate
{
    public abstract void invoke(final String[] value);

    /**
     * value is final so that the anonymous operation can capture it; the array reference is
     * shared, not copied.
     */
    public final IAsyncResult beginInvoke(final String[] value,
                                          final AsyncCallback callback, final Object state)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public void execute()
            {
                StringArrayCallback.this.invoke(value);
            }
        });
    }

    public final void endInvoke(IAsyncResult asyncResult)
    {
        AsyncHelper.endInvoke(this, asyncResult);
    }
}
