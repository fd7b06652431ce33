package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays2.BufferUtils;
import com.aspose.drawing.internal.arrays3.IntArrayWrapper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend.AlphaBlendFilter;
import com.aspose.drawing.internal.buffers.IntStreamCollection;
import com.aspose.drawing.internal.imaging2.ColorPalette2;

/**
 * Pixel-level operations for blending pixel data between buffers.
 *
 * <p>The blend parameter is 0xFF when a palette with at most 16 entries is given
 * and 0xBF otherwise.</p>
 */
public final class PixelBlitter {
    /**
     * Only static methods are provided, so no instances are ever created.
     */
    private PixelBlitter() {
    }

    /**
     * Blends pixels of a background buffer with a target buffer.
     *
     * @param background       Background buffer containing original pixels
     * @param backgroundOffset Starting position in the background buffer
     * @param target           Target buffer
     * @param offset           Starting position in the target buffer
     * @param x                Number of pixels to process
     * @param palette          Optional color palette (may be null)
     * @return Result of the blend operation
     * @throws ArgumentOutOfRangeException if either range exceeds its buffer
     */
    public static int copyPixels(final int[] background, final int backgroundOffset, final int[] target, final int offset, final int x, final ColorPalette2 palette) {
        // Only the end of each range is checked, and both checks run before any blending. For
        // example, backgroundOffset 10 with x 8 on a 16-element buffer throws, because 18 > 16.
        if (backgroundOffset + x > background.length) throw new ArgumentOutOfRangeException("backgroundOffset");
        if (offset + x > target.length) throw new ArgumentOutOfRangeException("backgroundOffset");

        int count = x;
        // A null palette, or one with more than 16 entries, gives 0xBF. An empty palette counts as
        // "at most 16" and gives 0xFF.
        int opt = palette != null && palette.getCount() <= 16 ? 0xFF : 0xBF;

        // The byte cast keeps the low eight bits, so 0xFF and 0xBF arrive as -1 and -65 unless the
        // receiver masks them with 0xFF.
        return AlphaBlendFilter.blendRowCount(background, backgroundOffset, target, offset, count, (byte) opt);
    }

    /**
     * Blends pixels of a 64-bit background buffer with a 64-bit target buffer.
     *
     * @param background       Background buffer containing original pixels
     * @param backgroundOffset Starting position in the background buffer
     * @param target           Target buffer
     * @param offset           Starting position in the target buffer
     * @param x                Number of pixels to process
     * @param palette          Optional color palette (may be null)
     * @return Result of the blend operation
     * @throws ArgumentOutOfRangeException if either range exceeds its buffer
     */
    public static int copyLongPixels(final long[] background, final int backgroundOffset, final long[] target, final int offset, final int x, final ColorPalette2 palette) {
        if (backgroundOffset + x > background.length) throw new ArgumentOutOfRangeException("backgroundOffset");
        if (offset + x > target.length) throw new ArgumentOutOfRangeException("backgroundOffset");

        int count = x;
        // This is the same rule as the 32-bit path, but the 16-bit blend receives the value as an
        // int, without the byte cast.
        int opt = palette != null && palette.getCount() <= 16 ? 0xFF : 0xBF;

        return AlphaBlendFilter.blendRow16(background, backgroundOffset, target, offset, count, opt);
    }

    /**
     * Blends pixels of a pixel collection with a target buffer.
     *
     * <p>A collection backed by a plain int array is blended directly. Otherwise the
     * collection is processed in consecutive chunks; each chunk is blended and then
     * written back into the collection.</p>
     *
     * @param source       Source pixel collection
     * @param sourceOffset Starting position in the source collection
     * @param target       Target buffer
     * @param offset       Starting position in the target buffer
     * @param x            Number of pixels to process
     * @param palette      Optional color palette
     * @return Number of pixels processed
     */
    public static int copyRegion(final IntStreamCollection source, final int sourceOffset, final int[] target, final int offset, final int x, final ColorPalette2 palette) {
        // The direct path indexes the wrapper's int[] with sourceOffset and returns whatever
        // copyPixels returns. The chunked path below always returns x.
        if (TypeHelper.isInstance(source, IntArrayWrapper.class)) {
            return copyPixels((int[]) source.getArray(), sourceOffset, target, offset, x, palette);
        }

        // Both cursors advance by each chunk's length. This keeps chunk k aligned with the same
        // run of positions in source and target.
        int sourceCurrent = sourceOffset;
        int targetCurrent = offset;

        for (var sourceConsecutive : BufferUtils.chunkIntData(source, sourceOffset, x)) {
            int len = sourceConsecutive.getLength();

            // Each chunk starts at index 0 of its own data. The copy-back must follow the blend,
            // so the collection receives the chunk data as copyPixels left it.
            copyPixels(sourceConsecutive.getData(), 0, target, targetCurrent, len, palette);
            BufferUtils.copyArrayRange(sourceConsecutive.getData(), 0L, source, sourceCurrent, len);

            sourceCurrent += len;
            targetCurrent += len;
        }

        // This is the requested count, not a result from the blend.
        return x;
    }


}
