package com.aspose.drawing.internal.caching;

/**
 * Something that holds cached data and can let it go on request: an image's pixel cache, a
 * pooled buffer, a temporary file.
 */
public interface CacheFlusher
{
    /**
     * Releases what is cached.
     */
    void flush();
}
