package com.aspose.drawing.internal.cleanup;

import java.lang.ref.Cleaner;

/**
 * Lets a flusher's data go once the object that holds this hook is no longer reachable: the
 * owner keeps the hook in a field, and when the garbage collector finds the hook unreachable the
 * flusher is flushed.
 */
public class CleanupHook
{
    private static final Cleaner CLEANER = Cleaner.create();

    /**
     * @param flusher the flusher to flush; it must not refer back to the owner of the hook, or
     *        the owner is never collected
     */
    public CleanupHook(final com.aspose.drawing.internal.caching.CacheFlusher flusher)
    {
        CLEANER.register(this, () -> flusher.flush());
    }
}
