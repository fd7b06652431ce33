package com.aspose.drawing.internal.threading;

import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.MulticastDelegate;

/**
 * The work of an asynchronous call (see {@link com.aspose.drawing.internal.async.AsyncOperation}).
 */
public abstract class AsyncOperation<T> extends com.aspose.drawing.internal.async.AsyncOperation<T> {
    /**
     * @param target the delegate whose work the operation runs; its result is stored on it
     * @param callback called when the operation completes, or null
     * @param asyncState the caller's object, handed back by the IAsyncResult
     */
    protected AsyncOperation(MulticastDelegate target, AsyncCallback callback, Object asyncState) {
        super(target, callback, asyncState);
    }
}
