package com.aspose.drawing.internal.geometry2;

/**
 * Remembers the file or stream that a multi-frame image was loaded from, so that selecting
 * another frame can load it again.
 */
public class MultiFrameState
{
    private final StreamSource2 source;

    public MultiFrameState(StreamSource2 source)
    {
        this.source = source;
    }

    public StreamSource2 getSource()
    {
        return source;
    }
}
