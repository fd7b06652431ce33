package com.aspose.drawing.internal.componentmodel;

import com.aspose.drawing.system.Threading.SynchronizationContext;

/**
 * Captures the synchronization context of the current thread.
 */
public final class SyncContexts {
    private SyncContexts() {
    }

    /**
     * @param userState the caller's object for the operation (not kept)
     * @return the current thread's context, or a new default one where it has none
     */
    public static SyncContext capture(Object userState) {
        SynchronizationContext current = SynchronizationContext.getCurrent();
        return new SyncContext(current != null ? current : new SynchronizationContext());
    }
}
