package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

/**
 * A block of a GIF data stream: an image frame or an extension. Each block writes its own bytes.
 */
public interface GifBlock extends StreamWritable
{
    void saveTo(OutputStream stream);

    void saveToStream(Stream stream);

    /**
     * Writes the block's bytes to the stream, as {@link #saveToStream(Stream)}.
     */
    @Override
    default void writeData(Stream stream)
    {
        saveToStream(stream);
    }
}
