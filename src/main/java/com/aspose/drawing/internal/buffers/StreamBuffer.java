package com.aspose.drawing.internal.buffers;

/**
 * A buffer over the data of a stream source. sources2.StreamSource holds a field of this type
 * and calls nothing on it, so it has no members.
 */
public final class StreamBuffer
{
    private StreamBuffer()
    {
    }
}
