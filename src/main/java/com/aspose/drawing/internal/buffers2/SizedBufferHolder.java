package com.aspose.drawing.internal.buffers2;

import com.aspose.drawing.internal.arrays4.Flag;
import com.aspose.drawing.internal.progress.ProgressEvent;
import com.aspose.drawing.internal.progress.ProgressStage;

/**
 * The sized buffer holder.
 */
public class SizedBufferHolder implements BufferHolder {
    /**
     * Initializes a new instance.
     *
     * @param totalSize The total size.
     * @param source    The source.
     */
    private SizedBufferHolder(int totalSize, BufferSource source) {
        // The constructor is private, so the null check in create is the only guard before source
        // is used.
        this.buffer = ProgressEvent.create(totalSize);
        // getData is read once, at construction. Data the source produces later is not picked up.
        this.buffer.addHandler(source.getData());
    }

    /**
     * Creates a new instance.
     *
     * @param totalSize The total size.
     * @param source    The source.
     * @return The sized buffer holder, or null if the source is null.
     */
    public static SizedBufferHolder create(int totalSize, BufferSource source) {
        // A null source gives null instead of an exception, so callers must check the result.
        if (source == null)
            return null;
        return new SizedBufferHolder(totalSize, source);
    }

    @Override
    @Flag
    public final ProgressEvent getBuffer() {
        // This is the same buffer for the holder's whole life, because the field is final.
        return this.buffer;
    }

    private final ProgressEvent buffer;

    /**
     * Writes the specified data.
     *
     * @param data The data.
     */
    public final void write(ProgressStage data) {
        // The result of advance is dropped here, unlike BufferOps.write, which returns it.
        this.buffer.advance(data);
    }
}
