package com.aspose.drawing.internal.delegates;

import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * The work of one asynchronous call of a delegate, as {@link AsyncInvoker} runs it.
 *
 * @param <T> the type of the call's result
 */
public abstract class AsyncInvocation<T> extends com.aspose.drawing.internal.async.AsyncOperation<T> {
    /**
     * @param target the delegate whose work runs
     * @param callback called when the call completes, or null
     * @param asyncState the caller's object
     */
    protected AsyncInvocation(MulticastDelegate target, AsyncCallback callback, Object asyncState) {
        super(target, callback, asyncState);
    }
}
