package com.aspose.drawing.internal.delegates;

import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * The work of one asynchronous call of a delegate; the same operation as
 * {@link com.aspose.drawing.internal.async.AsyncOperation}.
 */
public abstract class AsyncCall extends com.aspose.drawing.internal.async.AsyncOperation<Object> {
    /**
     * @param target the delegate whose work runs
     * @param callback called when the call completes, or null
     * @param asyncState the caller's object
     */
    protected AsyncCall(MulticastDelegate target, AsyncCallback callback, Object asyncState) {
        super(target, callback, asyncState);
    }
}
