package com.aspose.drawing.system.Threading;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/// <summary>
/// Represents the method that executes on a <see cref="System.Threading.Thread"/>.
/// </summary>
public  abstract  class ParameterizedThreadStart extends MulticastDelegate
{
    /// <summary>
    /// Method that matches the signature of the <see cref=
    /// "System.Threading.ParameterizedThreadStart"/> delegate.
    /// </summary>
    /// <param name="obj">
    /// An object that contains data to be used by the method.
    /// </param>
    public abstract void invoke( Object obj);


    /**
     * Only obj reaches invoke; callback and object are handed to the AsyncOperation.
     */
    public final IAsyncResult beginInvoke( final Object obj, AsyncCallback callback, Object object)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object)
        {

            @Override
            public void execute()
            {
                // The qualified this calls the enclosing delegate's invoke with the captured obj.
                ParameterizedThreadStart.this.invoke(obj);
            }
        });
    }


    public final void endInvoke(IAsyncResult asyncResult)
    {
        // The result must come from this delegate's beginInvoke, since both are handed to
        // AsyncHelper together.
        AsyncHelper.endInvoke(this, asyncResult);
    }
}
