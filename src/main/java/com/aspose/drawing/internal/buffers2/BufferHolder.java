package com.aspose.drawing.internal.buffers2;

import com.aspose.drawing.internal.progress.ProgressEvent;

/**
 * Holds a buffer.
 */
public interface BufferHolder {
    /**
     * Returns the buffer.
     *
     * @return The buffer.
     */
    ProgressEvent getBuffer();
}
