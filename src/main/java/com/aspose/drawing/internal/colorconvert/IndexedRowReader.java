/*
 * Maps each pixel to a palette colour. A TileCodec decodes one pixel per call from the buffer, its
 * first decoded byte is read as an unsigned index, and palette[index] is stored at destOffset[0].
 * onRowStart resets the codec and fillRows passes rows to its writeTile, so codec state spans
 * calls within one row.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.layout.TileCodec;

public class IndexedRowReader extends PixelRowConverter
{
    /**
     * Indexed by 0..255; an index past its end throws ArrayIndexOutOfBoundsException.
     */
    private final int[] palette;
    private final TileCodec pixelConverter;

    public IndexedRowReader(int bitsPerPixel, int scanLineLength, int scanLinePadding, int[] palette, RectangleInt clipBounds, TileCodec pixelConverter)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.palette = palette;
        this.pixelConverter = pixelConverter;
    }

    /**
     * Converts pixelCount pixels of the row and writes them to the passed int array.
     */
    @Override
    protected void convertRow(Object target, int[] destOffset, ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int pixelCount)
    {
        int[] rgbArray = TypeHelper.castTo(target, int[].class);

        int endPixel = pixelCount;
        int srcOffset = bufferStartIndex;

        byte[] decodedPixels;
        // the codec advances the offset it is given
        int[] offsetRef = new int[1];
        for (int i = 0; i < endPixel; i++)
        {
            // The current position is reloaded for each pixel because one array is reused for all
            // of them.
            offsetRef[0] = srcOffset;
            decodedPixels = pixelConverter.encodeTile(buffer, offsetRef);
            srcOffset = offsetRef[0];
            // Masking with 0xff makes the byte -1 index slot 255 rather than a negative slot.
            rgbArray[destOffset[0]++] = palette[decodedPixels[0] & 0xff];
        }
    }

    @Override protected void onRowStart()
    {
        // Codec state is cleared so each row decodes from a fresh start.
        pixelConverter.reset();
    }

    @Override protected void fillRows(ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int numRows)
    {
        pixelConverter.writeTile(buffer, bufferStartIndex, bitOffset, numRows);
    }
}
