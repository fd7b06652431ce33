package com.aspose.drawing.internal.async;

import com.aspose.drawing.internal.delegates.AsyncInvocation;
import com.aspose.drawing.internal.delegates.AsyncInvoker;
import com.aspose.drawing.internal.lang.TypeCast;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/// <summary>
/// Base class for async computations
/// </summary>
public abstract class AsyncOperation extends MulticastDelegate {
    /// <summary>
/// Computation method to be implemented in derrived classes
/// </summary>
/// <param name="synchronizationContext">Synchronization context</param>
/// <returns>Computation result</returns>
    public abstract Object compute(Context synchronizationContext);

    /**
     * Runs compute(context) through AsyncInvoker and stores its return value with pushResult. The
     * caller reads that value back through endCompute.
     */
    public final IAsyncResult beginCompute(Context context, AsyncCallback callback, Object asyncState) {
        return AsyncInvoker.beginInvoke(new AsyncInvocation<Object>(this, callback, asyncState) {
            @Override
            public void invoke() {
                // The context parameter is captured by the anonymous invocation, so it must stay
                // effectively final.
                AsyncOperation.this.pushResult(AsyncOperation.this.compute(context));
            }
        });
    }

    /**
     * Call this after beginCompute. It returns the value stored by pushResult, cast to Object.
     */
    public final Object endCompute(IAsyncResult original) {
        AsyncInvoker.endInvoke(this, original);
        return TypeCast.cast(peekResult(), Object.class);
    }
}
