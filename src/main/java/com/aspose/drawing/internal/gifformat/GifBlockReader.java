package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.OffsetStream;

/**
 * Recognises one kind of GIF block by its leading bytes and reads it.
 */
public interface GifBlockReader extends ImageOpener
{
    /**
     * Reads the leading bytes at the stream position and tells whether they start this kind of
     * block. The stream position moves.
     */
    @Override
    boolean matches(OffsetStream stream);

    /**
     * Reads the block that starts at the stream position; palette is the global colour table or
     * null.
     */
    @Override
    GifBlock readBlock(OffsetStream stream, ColorPalette2 palette);
}
