package com.aspose.drawing.internal.buffers2;

import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;

/**
 * Provides data.
 */
public interface BufferSource {
    /**
     * Returns the data.
     *
     * @return The data.
     */
    AsyncInvokeDelegate getData();
}
