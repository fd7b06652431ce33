/*
 * Runs a one-argument delegate asynchronously. beginInvoke hands AsyncHelper an operation whose
 * execute calls invoke with the captured argument and stores its return value through pushResult.
 * endInvoke takes the handle that beginInvoke returned, passes it to AsyncHelper.end, and then
 * reads the stored value back with peekResult.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class AsyncDelegate<TResult, T> extends MulticastDelegate {
    public abstract TResult invoke(T t);

    public final IAsyncResult beginInvoke(final T t, AsyncCallback callback, Object state) {
        return AsyncHelper.start(new AsyncOperation(this, callback, state) {
            @Override
            public void execute() {
                AsyncDelegate.this.pushResult(AsyncDelegate.this.invoke((T) t));
            }
        });
    }

    public final TResult endInvoke(IAsyncResult asyncResult) {
        AsyncHelper.end(this, asyncResult);
        return (TResult) peekResult();
    }
}
