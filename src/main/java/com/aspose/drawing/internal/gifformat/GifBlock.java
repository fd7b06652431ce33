package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;

/**
 * A block of a GIF data stream: an image frame or an extension. Each block writes its own bytes.
 */
public interface GifBlock
{
    void saveTo(OutputStream stream);

    void saveToStream(Stream stream);
}
