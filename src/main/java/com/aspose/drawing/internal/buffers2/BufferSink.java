package com.aspose.drawing.internal.buffers2;

import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;

/**
 * A buffer source that can also accept data.
 */
public interface BufferSink extends BufferSource {
    /**
     * Accepts the specified async invoke delegate.
     *
     * @param value The value.
     */
    void accept(AsyncInvokeDelegate value);
}
