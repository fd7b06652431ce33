/*
 * Delegate that decides whether a member matches some filter criteria, and can be called directly
 * or asynchronously. beginInvoke wraps the call in an AsyncOperation handed to AsyncHelper, and
 * endInvoke finishes the operation and unboxes the boolean it pushed.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class MemberFilter extends MulticastDelegate
{
    public abstract boolean invoke(MemberBase m, Object filterCriteria);

    public final IAsyncResult beginInvoke(final MemberBase m, final Object filterCriteria, final AsyncCallback callback,
        final Object state)
    {
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state)
        {
            @Override
            public void execute()

            {
                // The boolean is autoboxed so it can be stored as the delegate's result.
                MemberFilter.this.pushResult(MemberFilter.this.invoke(m, filterCriteria));
            }
        });
    }

    public final boolean endInvoke(IAsyncResult result)
    {
        AsyncHelper.endInvoke(this, result);
        // Completes the operation before reading, then turns the stored result back into a
        // primitive boolean.
        return TypeHelper.unbox(peekResult(), boolean.class);
    }
}
