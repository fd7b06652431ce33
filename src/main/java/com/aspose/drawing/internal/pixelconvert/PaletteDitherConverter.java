/*
 * Converts 3-byte YCbCr pixels to RGB with the base tables and maps each color to a palette index
 * through an IndexedPixelSource built over dstMap. The indices are packed several to a destination
 * byte. onInitialize must run before convertLine, because it builds the matcher and the bit
 * limits. pixelBuffer carries a partly filled byte from one pixel to the next and is flushed at
 * the end of each row.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.bits.BitOperations;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;
import com.aspose.drawing.internal.rangelimit.RangeLimitTable;

public class PaletteDitherConverter extends YCbCrConverterBase
{
    private IndexedPixelSource colorMatcher;

    /**
     * The destination byte being filled, starting from the highest slot; it is written out and
     * cleared when it is full or the row ends.
     */
    private byte pixelBuffer;
    /**
     * The largest index that fits in srcBitsPerPixel bits, for example 15 for 4 bits.
     */
    private int maxIndex;
    /**
     * The shift of the first slot in a fresh byte, for example 4 for 4-bit indices.
     */
    private int unusedBits;

    @Override
    protected void convertLine(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride)
    {
        // Bit position of the first index in a byte. Example: pixelsPerByte1 2, srcBitsPerPixel 4
        // and stride / dstBitsPerPixel even give shift 4.
        int shift = (pixelsPerByte1 - (stride / dstBitsPerPixel) % pixelsPerByte1 - 1) * srcBitsPerPixel;
        ditherRows(source, sourceBaseOffset, stride, width, height, dest, destinationBaseOffset, destinationStride, shift);
    }

    @Override
    protected void onInitialize()
    {
        super.onInitialize();

        // A palette is required whenever indices are 8 bits or narrower.
        if (srcBitsPerPixel <= 8 && dstMap == null)
        {
            throw new ArgumentNullException("DestinationColorPalette");
        }
        colorMatcher = new IndexedPixelSource(dstMap);
        maxIndex     = (1 << srcBitsPerPixel) - 1;
        unusedBits   = 8 - srcBitsPerPixel;
    }

    private void ditherRows(byte[] source, int sourceBaseOffset, int stride, int width, int height, byte[] dest, int destinationBaseOffset, int destinationStride, int shift)
    {
        for (int y = 0; y < height; y++)
        {
            int sourceLineOffset = sourceBaseOffset + srcLineSize * y;
            int dsLineOffset     = y * destinationStride + destinationBaseOffset;
            // Each row starts at the shift computed in convertLine.
            int sx               = shift;
            RangeLimitTable tab  = lookup;
            int taboffs  = tab.getOffset();
            byte[] table = tab.getTable();
            int srcLine  = sourceLineOffset;

            for (int x = 0; x < width; x++)
            {
                int y1 = source[srcLine++] & 0xff;
                int cb = source[srcLine++] & 0xff;
                int cr = source[srcLine++] & 0xff;

                int er = table[taboffs + (y1 & 0xff) + crToRed[cr & 0xff]] & 0xff;
                int eg = table[taboffs + (y1 & 0xff) + BitOperations.shiftRight(cbToGreen[cb & 0xff] + crToGreen[cr & 0xff], 16)] & 0xff;
                int eb = table[taboffs + (y1 & 0xff) + cbToBlue[cb & 0xff]] & 0xff;

                // An opaque ARGB value handed to the palette matcher.
                int i = 255 << 24 | er << 16 | eg << 8 | eb;
                int s = colorMatcher.findIndexOfArgb(i);
                // An index too wide for the bit width is replaced with paletteIndex.
                if (s > maxIndex)
                {
                    s = paletteIndex;
                }

                // Pack the palette index into the current destination byte
                pixelBuffer = (byte)(pixelBuffer & 0xff | (byte)(s << sx) & 0xff);
                // Moves to the next lower slot; with 4 bits the shifts run 4, then 0, then -4,
                // which triggers a flush.
                sx          -= srcBitsPerPixel;
                // Flushing at the last pixel keeps every row starting on a fresh byte; after a
                // flush the shift restarts at unusedBits.
                if (sx < 0 || x + 1 == width)
                {
                    sx = unusedBits;
                    dest[dsLineOffset++] = pixelBuffer;
                    pixelBuffer = (byte)0;
                }
            }
        }
    }
}
