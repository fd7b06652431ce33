/*
 * Converts pixels packed several to a byte. The whole byte value selects a row of paletteEntries,
 * and each pixel's slot within that byte selects the colour from that row. The work goes byte by
 * byte, copying as many colours from each byte as remain before the requested count runs out.
 */
package com.aspose.drawing.internal.colorconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.MathUtil;

public class PackedIndexRowReader extends PixelRowConverter
{
    /**
     * paletteEntries[b][j] is the colour of the j-th pixel slot in a byte whose value is b.
     */
    private final int[][] paletteEntries;

    public PackedIndexRowReader(int bitsPerPixel, int scanLineLength, int scanLinePadding, int[][] paletteEntries, RectangleInt clipBounds)
    {
        super(bitsPerPixel, scanLineLength, scanLinePadding, clipBounds);
        this.paletteEntries = paletteEntries;
    }

    /**
     * Converts pixelCount pixels of the row and writes them to the passed int array.
     */
    @Override
    protected void convertRow(Object target, int[] destOffset, ByteStreamCollection buffer, int bufferStartIndex, int bitOffset, int pixelCount)
    {
        int[] rgbArray = TypeHelper.castTo(target, int[].class);

        int endPixel = pixelCount;
        int[] pal;

        int endBitOfByte;
        int len;
        int step = getLength();

        int pixelCounter = 0;
        int bitShift = bitOffset;
        int startBit = 0;
        int dataPosition;
        while (pixelCounter < endPixel)
        {
            // Slot of the first unread pixel in this byte; with 4 bits per pixel and bitShift 4 it
            // is 1.
            startBit = bitShift / getBitsPerPixel();
            // Pixels left in this byte: with 4 bits per pixel that is (8 - 4) / 4 = 1 at bitShift
            // 4 and 2 at bitShift 0.
            endBitOfByte = (8 - bitShift) / getBitsPerPixel();
            len = MathUtil.min(pixelCount - pixelCounter, endBitOfByte);

            // The byte at bufferStartIndex is the current packed byte; masking gives a row index
            // of 0..255.
            pal = this.paletteEntries[buffer.getAt(bufferStartIndex) & 0xff];
            dataPosition = startBit;
            for (int i = 0; i < len; i++)
            {
                rgbArray[destOffset[0]++] = pal[dataPosition++];
            }

            pixelCounter += len;
            bitShift += getBitsPerPixel() * len;
            // Only a fully consumed byte moves on, by the step from getLength(). A row that ends
            // mid-byte leaves bitShift short of 8, and the loop ends because pixelCounter has
            // reached pixelCount.
            if (bitShift == 8)
            {
                bitShift = 0;
                bufferStartIndex += step;
            }
        }
    }
}
