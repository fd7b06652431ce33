package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.system.Threading.SendOrPostCallback;
import com.aspose.drawing.system.Threading.SynchronizationContext;

/**
 * The synchronization context that an asynchronous operation captured when it began; its
 * completion is posted there.
 */
public final class SyncContext {
    private final SynchronizationContext context;

    SyncContext(SynchronizationContext context) {
        this.context = context;
    }

    /**
     * Runs the callback through the captured context.
     *
     * @param callback the callback
     * @param state the object handed to the callback
     */
    public void post(SendOrPostCallback callback, Object state) {
        context.post(callback, state);
    }
}
