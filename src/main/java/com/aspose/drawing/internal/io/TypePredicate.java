/*
 * Delegate that tests a RuntimeType against filter criteria and returns a boolean. It can be
 * called directly through invoke or through the beginInvoke and endInvoke pair. The asynchronous
 * path runs invoke inside an AsyncOperation and stores the result on the delegate for endInvoke to
 * read.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class TypePredicate extends MulticastDelegate
{
    public abstract boolean invoke(RuntimeType type, Object filterCriteria);

    public final IAsyncResult beginInvoke(final RuntimeType type, final Object filterCriteria,
        final AsyncCallback callback, final Object state)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public void execute()

            {
                // The boxed result stays on the delegate until endInvoke reads it with peekResult.
                TypePredicate.this.pushResult(TypePredicate.this.invoke(type, filterCriteria));
            }
        });
    }

    public final boolean endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
        // Completes the operation through AsyncHelper before reading, then unboxes the result to
        // boolean.
        return TypeHelper.unbox(peekResult(), boolean.class);
    }
}
