package com.aspose.drawing.internal.cache3;

import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Internal cache options
 *
 */
public class CacheOptions {
    public CacheOptions() {
    }

    ///
    /// Default buffer size used for caching.
    ///
    public static final int DEFAULT_BUFFER_SIZE = 85 * 1024;
    ///
    /// Unlimited cache size.
    ///
    public static final long UNLIMITED_SIZE = java.lang.Long.MAX_VALUE;

    ///
    /// Gets or sets maximum size of cache
    ///
    /// <value>The maximum size of the cache.</value>
    ///
    private long maxBytes;

    ///
    /// Gets or sets buffer size
    ///
    private int bufferSize;

    ///
    /// Gets or sets maximum width
    ///
    private int maxWidth;

    ///
    /// Gets or sets maximum height
    ///
    private int maxHeight;

    ///
    /// Gets or sets cache eviction policy
    ///
    private int evictionPolicy;

    ///
    /// Directory for storing cache files
    ///
    private String directory;

    ///
    /// Determines whether caching is enabled
    ///
    private boolean enabled;

    ///
    /// Serialization context
    ///
    private SerializationContext serializationContext;

    ///
    /// Default cahce options.
    ///
    ///<value>The default cache options.</value>
    ///
    public static CacheOptions create() {
        // The public constructor leaves every field zero, null or false; only create() applies
        // these defaults.
        CacheOptions tmp = new CacheOptions();

        // 85 * 1024 = 87040 bytes, the same value as DEFAULT_BUFFER_SIZE.
        tmp.bufferSize = 85 * 1024;
        // Unlimited, the same value as UNLIMITED_SIZE.
        tmp.maxBytes = Long.MAX_VALUE;
        tmp.maxWidth = 100;
        tmp.maxHeight = 100;
        tmp.evictionPolicy = EvictionPolicy.Fifo;
        // Empty by default, and caching starts disabled.
        tmp.directory = StringFormatter.EMPTY;
        tmp.enabled = false;
        // Each options object gets its own context with a default formatter.
        tmp.serializationContext = SerializationContext.create();

        return tmp;
    }

    public final long getMaxBytes() {
        return maxBytes;
    }

    /**
     * Zero or a negative value means no limit, so maxBytes is always positive after this call.
     */
    public final void setMaxBytes(long value) {
        if (value > 0) {
            maxBytes = value;
        } else {
            maxBytes = Long.MAX_VALUE;
        }
    }

    public final int getBufferSize() {
        return bufferSize;
    }

    /**
     * The setters below store the value as given, with no range or null checks.
     */
    public final void setBufferSize(int value) {
        bufferSize = value;
    }

    public final int getMaxWidth() {
        return maxWidth;
    }

    public final void setMaxWidth(int value) {
        maxWidth = value;
    }

    public final int getMaxHeight() {
        return maxHeight;
    }

    public final void setMaxHeight(int value) {
        maxHeight = value;
    }

    public final int getEvictionPolicy() {
        return evictionPolicy;
    }

    public final void setEvictionPolicy(int value) {
        evictionPolicy = value;
    }

    public final String getDirectory() {
        return directory;
    }

    public final void setDirectory(String value) {
        directory = value;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean value) {
        enabled = value;
    }

    public final SerializationContext getSerializationContext() {
        return serializationContext;
    }

    public final void setSerializationContext(SerializationContext value) {
        serializationContext = value;
    }
}
