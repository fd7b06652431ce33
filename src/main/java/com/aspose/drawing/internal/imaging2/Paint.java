package com.aspose.drawing.internal.imaging2;

/**
 * Where an image's data comes from: a stream, a file, or text that names one. Each source opens
 * its data as an OffsetStream.
 */
public abstract class Paint
{
    /**
     * Opens the data of this source.
     */
    public abstract OffsetStream getPaint();
}
