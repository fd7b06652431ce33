package com.aspose.drawing.internal.lifetime;

import com.aspose.drawing.internal.geometry2.SharedStream;

/**
 * Holds one reference to a shared stream and gives it back on dispose: the stream itself is
 * disposed when no holder is left.
 */
public class StreamHolder
{
    private SharedStream stream;

    public StreamHolder(SharedStream stream)
    {
        this.stream = stream;
    }

    /**
     * Gives the reference back; a second call does nothing.
     */
    public synchronized void dispose()
    {
        if (stream == null)
        {
            return;
        }
        stream.release();
        if (stream.getRefCount() <= 0)
        {
            stream.dispose();
        }
        stream = null;
    }
}
