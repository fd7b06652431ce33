package com.aspose.drawing.internal.cleanup;

/**
 * Holds a flusher and flushes it once the holder is no longer reachable (see
 * {@link CleanupHook}).
 */
public class CacheHolder extends CleanupHook
{
    public CacheHolder(com.aspose.drawing.internal.caching.CacheFlusher flusher)
    {
        super(flusher);
    }
}
