/*
 * A delegate whose invoke tests one value: beginInvoke hands invoke to AsyncHelper and pushes its
 * boolean result, and endInvoke calls AsyncHelper.endInvoke before peeking that result.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class Predicate<T> extends MulticastDelegate
{

    abstract public boolean invoke(T obj);
    
    public final IAsyncResult beginInvoke(final T obj, AsyncCallback callback, Object object)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, object)
        {
            @Override
            public void execute()
            {
                // Predicate.this is needed because inside the anonymous AsyncOperation a bare this
                // would mean the operation, not the delegate that holds invoke and the result.
                Predicate.this.pushResult(Predicate.this.invoke(obj));
            }
        });
    }
    
    public final boolean endInvoke(IAsyncResult asyncResult)
    {
        AsyncHelper.endInvoke(this, asyncResult);
        return TypeHelper.unboxCast(peekResult(), boolean.class).booleanValue();
    }
}
