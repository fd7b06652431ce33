/*
 * Handler for IndexedItem events that can be called directly or asynchronously. beginHandle
 * packages the handle call as an AsyncOperation started by AsyncHelper. endHandle passes the
 * resulting IAsyncResult and this handler to AsyncHelper.endInvoke to finish it.
 */
package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.MulticastDelegate;

public abstract class IndexedItemHandler extends MulticastDelegate {
    public abstract void handle(Object sender, IndexedItem item);

    public final IAsyncResult beginHandle(final Object sender, final IndexedItem item, AsyncCallback callback,
            Object state) {
        // The operation is built with this handler and the caller's callback and state. Its run
        // method forwards the captured sender and item to handle.
        return AsyncHelper.beginInvoke(new AsyncOperation(this, callback, state) {
            @Override
            public void run() {
                IndexedItemHandler.this.handle(sender, item);
            }
        });
    }

    /// <summary>
    /// Ends asynchronous operation
    /// </summary>
    /**
     * <p>
     * Ends asynchronous operation
     * </p>
     * 
     */
    public final void endHandle(IAsyncResult result) {
        AsyncHelper.endInvoke(this, result);
    }
}
