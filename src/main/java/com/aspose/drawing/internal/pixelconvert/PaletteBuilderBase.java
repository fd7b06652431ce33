/*
 * Expands packed palette indices into direct-color pixels by table lookup. onInitialize derives
 * masks and sizes from the two bit depths. The first convertLine call asks the subclass's
 * buildLookup for 256 entries, one per possible source byte, each holding the expanded bytes of
 * every pixel packed in that byte; each row then copies slices of those entries.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.uri.MathUtil;

abstract class PaletteBuilderBase extends PixelConverter {

    protected int bytesPerGroup, entriesPerRow, pixelsPerByte2, pixelMask;
    private byte[][] expandedPalettes;

    @Override
    protected void onInitialize() {
        if (srcMap == null) {
            throw new ArgumentNullException("SourcePalette");
        }

        // For 4-bit indices, pixelMask is 0xF with two pixels per byte; with srcBitsPerPixel 24,
        // each pixel expands to bytesPerGroup 3 bytes.
        pixelMask = (1 << dstBitsPerPixel) - 1;
        pixelsPerByte2 = 8 / dstBitsPerPixel;
        entriesPerRow = srcBitsPerPixel / dstBitsPerPixel;
        bytesPerGroup = srcBitsPerPixel / 8;
    }

    @Override
    protected void convertLine(byte[] source, int srcIdx, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int dstIdx, int destinationStride) {
        int destinationOffset;
        int line;
        int remainingBits;
        int rawIndex;
        int sourceRight;
        int sourceLeft;
        int lastByte;
        int firstByte;
        int srcPixelIndex;
        int srcCol;
        int totalBytes;
        int srcRow = 0;
        if (expandedPalettes == null) {
            // Built once from the palette returned by growIndexMap and reused on later calls.
            // Every index up to pixelMask is looked up, so that palette needs at least pixelMask +
            // 1 entries.
            expandedPalettes = buildLookup(growIndexMap(srcMap, dstBitsPerPixel).getArgbEntries());
        }

        for (line = 0; line < numberOfLines; line++) {
            srcPixelIndex = 0;
            destinationOffset = dstIdx;
            // pixelToSkip counts bits here. With 4-bit pixels, pixelToSkip 4 and width 3, the end
            // bit is 16, bytes 0 and 1 are read, totalBytes is 2 and the starting column is 1.
            remainingBits = pixelToSkip + (copyWidthInPixels * dstBitsPerPixel);
            lastByte = (remainingBits - 1) / 8;
            firstByte = pixelToSkip / 8;
            totalBytes = (lastByte - firstByte) + 1;
            sourceRight = pixelToSkip;
            srcCol = (pixelToSkip % 8) / dstBitsPerPixel;
            srcRow = line * srcLineSize;
            while (totalBytes > 0) {
                // Next byte boundary after sourceRight, capped at the row's end bit. In the
                // example, the first pass gives 8, one pixel from column 1; the second gives 16,
                // two pixels from column 0.
                sourceLeft = (((sourceRight + 8) / 8) * 8);
                sourceLeft = MathUtil.min(sourceLeft, remainingBits);
                rawIndex = (sourceLeft - sourceRight) / dstBitsPerPixel;
                System.arraycopy(expandedPalettes[source[srcRow + srcIdx + srcPixelIndex++] & 0xFF], srcCol * bytesPerGroup, destination, destinationOffset, rawIndex * bytesPerGroup);
                sourceRight += rawIndex * dstBitsPerPixel;
                destinationOffset += rawIndex * bytesPerGroup;
                srcCol = 0;
                totalBytes--;
            }

            dstIdx += destinationStride;
        }
    }

    protected abstract byte[][] buildLookup(int[] palette);
}
