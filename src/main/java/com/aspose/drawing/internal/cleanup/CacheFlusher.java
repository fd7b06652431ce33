package com.aspose.drawing.internal.cleanup;

/**
 * Something that holds cached data and can let it go on request (see
 * {@link com.aspose.drawing.internal.caching.CacheFlusher}).
 */
public interface CacheFlusher extends com.aspose.drawing.internal.caching.CacheFlusher
{
}
