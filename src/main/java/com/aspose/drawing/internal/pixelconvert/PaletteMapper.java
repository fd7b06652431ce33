/*
 * Remaps packed palette indices from one palette to another using a 256-entry byte table built in
 * onInitialize, which requires both palettes. Each table entry rewrites every index packed in that
 * byte at its own bit position, so convertLine is a plain byte-for-byte lookup and the output
 * keeps the source bit depth.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;

public class PaletteMapper extends PixelConverter {

    private final static int PALETTE_SIZE = 256;
    private byte[] indexMap;

    @Override
    protected void onInitialize() {
        if (srcMap == null) {
            throw new ArgumentNullException("SourcePalette");
        }
        if (dstMap == null) {
            throw new ArgumentNullException("DestinationColorPalette");
        }

        indexMap = new byte[256];
        int i, j, n;
        int srcIndex;
        int paletteSize = 1 << dstBitsPerPixel;
        int pixelsPerByte = 8 / dstBitsPerPixel;
        int pixelMask = paletteSize - 1;
        int srcMask = pixelMask;
        // When tableSize is 2, the index-to-index map comes from buildIndexMap; otherwise each
        // color of the grown source palette is matched in the destination palette through
        // IndexedPixelSource.
        if (tableSize == 2) {
            byte[] map = buildIndexMap(indexedConverter, dstPalette, srcPalette, paletteSize, paletteSize);
            for (i = 0; i < 256; i++) {
                n = 8 - dstBitsPerPixel;
                int index = 0;
                // Fields are read from the most significant end. With 2-bit indices, n runs 6, 4,
                // 2, 0, so byte 0x1B holds indices 0, 1, 2, 3.
                for (j = 0; j < pixelsPerByte; j++) {
                    int srcIndex1 = (i >> n) & srcMask;
                    index |= ((map[srcIndex1] & 0xFF) << n) & 0xFF;
                    n -= dstBitsPerPixel;
                }

                indexMap[i] = (byte) index;
            }
        } else {
            int[] srcPalette = growIndexMap(srcMap, dstBitsPerPixel).getArgbEntries();
            IndexedPixelSource dstReader = new IndexedPixelSource(dstMap);
            for (i = 0; i < 256; i++) {
                n = 8 - dstBitsPerPixel;
                int index = 0;
                for (j = 0; j < pixelsPerByte; j++) {
                    int argb = srcPalette[(i >> n) & srcMask];
                    srcIndex = dstReader.mapIndex(argb);
                    // A match that does not fit in dstBitsPerPixel bits is replaced by
                    // paletteIndex so it cannot spill into the neighboring field.
                    if (srcIndex > srcMask) {
                        srcIndex = paletteIndex;
                    }

                    index |= (srcIndex << n) & 0xFF;
                    n -= dstBitsPerPixel;
                }

                indexMap[i] = (byte) index;
            }
        }
    }

    @Override
    protected void convertLine(byte[] source, int srcIdx, int pixelToSkip, int copyWidthInPixels, int numberOfLines, byte[] destination, int dstIdx, int destinationStride) {
        int destinationOffset;
        int line;
        int rightBit = pixelToSkip + (copyWidthInPixels * dstBitsPerPixel);
        int lastByte = (rightBit - 1) / 8;
        int firstByte = pixelToSkip / 8;
        // Whole bytes are translated, so pixels sharing the first or last byte with the span are
        // remapped too. With 2-bit pixels, pixelToSkip 2 and width 5, the span ends at bit 12 and
        // covers 2 bytes.
        int bytesInRow = (lastByte - firstByte) + 1;
        for (line = 0; line < numberOfLines; line++) {
            int srcRow = line * srcLineSize + srcIdx;
            destinationOffset = line * destinationStride + dstIdx;
            for (int b = 0; b < bytesInRow; b++) {
                int stuff = source[srcRow + b] & 0xFF;
                destination[destinationOffset + b] = indexMap[stuff];
            }
        }
    }
}
