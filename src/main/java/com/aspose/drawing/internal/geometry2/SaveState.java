package com.aspose.drawing.internal.geometry2;

/**
 * What a multi-frame save keeps between its first call and the frames that saveAdd appends: the
 * target, the index of the last frame written, and the tag that the encoder hands from one call
 * to the next.
 */
public class SaveState
{
    private final StreamSource2 source;
    private final int frameIndex;
    private Object tag;

    public SaveState(StreamSource2 source, int frameIndex)
    {
        this.source = source;
        this.frameIndex = frameIndex;
    }

    public StreamSource2 getSource()
    {
        return source;
    }

    public int getFrameIndex()
    {
        return frameIndex;
    }

    public Object getTag()
    {
        return tag;
    }

    public void setTag(Object value)
    {
        tag = value;
    }
}
