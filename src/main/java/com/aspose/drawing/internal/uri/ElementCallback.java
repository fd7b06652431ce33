/*
 * Abstract delegate taking an element and an ElementHolder. beginInvoke packages a call to invoke,
 * together with the completion callback and state, in an AsyncOperation and passes it to
 * AsyncHelper.beginInvoke. endInvoke later hands the returned IAsyncResult back to
 * AsyncHelper.endInvoke for the same delegate.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class ElementCallback extends MulticastDelegate
{
    public abstract void invoke(final Object element, final ElementHolder resource);

    /**
     * The parameters are final so that the anonymous AsyncOperation can capture them.
     */
    public final IAsyncResult beginInvoke(final Object element,
                                          final ElementHolder resource, final AsyncCallback callback,
                                          final Object state)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public void execute()
            {
                ElementCallback.this.invoke(element, resource);
            }
        });
    }

    public final void endInvoke(IAsyncResult asyncResult)
    {
        AsyncHelper.endInvoke(this, asyncResult);
    }
}
