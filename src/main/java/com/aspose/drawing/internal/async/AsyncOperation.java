package com.aspose.drawing.internal.async;

import com.aspose.drawing.internal.delegates.AsyncInvocation;
import com.aspose.drawing.internal.delegates.AsyncInvoker;
import com.aspose.drawing.internal.lang.TypeCast;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

/// <summary>
/// Base class for async computations: an operation that runs a delegate's work for its begin call,
/// leaves the result on the delegate and tells the caller's callback when it is done. A subclass
/// overrides one of execute, invoke or run (each calls the next by default) or compute.
/// </summary>
public abstract class AsyncOperation<T> extends MulticastDelegate {
    private final MulticastDelegate target;
    private final AsyncCallback callback;
    private final Object asyncState;

    /**
     * @param target the delegate whose work the operation runs; its result is stored on it
     * @param callback called when the operation completes, or null
     * @param asyncState the caller's object, handed back by the IAsyncResult
     */
    protected AsyncOperation(MulticastDelegate target, AsyncCallback callback, Object asyncState) {
        this.target = target;
        this.callback = callback;
        this.asyncState = asyncState;
    }

    /**
     * The work of the operation; by default nothing.
     */
    protected void execute() {
    }

    /**
     * The work of the operation; by default {@link #execute()}.
     */
    protected void invoke() {
        execute();
    }

    /**
     * The work of the operation; by default {@link #invoke()}.
     */
    protected void run() {
        invoke();
    }

/// <summary>
/// Computation method; by default it runs the work and gives the result left on the delegate.
/// </summary>
/// <param name="synchronizationContext">Synchronization context</param>
/// <returns>Computation result</returns>
    public Object compute(Context synchronizationContext) {
        run();
        return target == null ? null : target.peekResult();
    }

    /**
     * Runs the work on the calling thread, keeps what it throws for the end of the call, then calls
     * the callback.
     *
     * @return the state of the completed operation
     */
    final IAsyncResult start() {
        AsyncResult result = new AsyncResult(target, asyncState);
        try {
            run();
        } catch (RuntimeException | Error e) {
            result.error = e;
        }
        if (callback != null) {
            callback.invoke(result);
        }
        return result;
    }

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
