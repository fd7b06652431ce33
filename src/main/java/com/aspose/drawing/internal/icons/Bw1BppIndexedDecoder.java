package com.aspose.drawing.internal.icons;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.ColorUtils;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Decoder for bitwise 1-bit indexed images.
 *
 * <p>Converts packed 1-bit-per-pixel data into ARGB pixel arrays using a two-color palette.
 * The palette is white and black, mapped to the nearest entries of the supplied colour
 * palette when one is provided. Each byte of the raw data expands to eight pixels using a
 * pre-computed expansion table for fast lookup.</p>
 */
public class Bw1BppIndexedDecoder {
    /** Bit masks for extracting individual bits from a byte, starting from the least significant bit. */
    private static final byte[] bitMasks = new byte[] {(byte) 0x01, 0x02, 0x04, 0x08, 0x10, 0x20, 0x40, (byte) 0x80};

    /** Raw 1-bit-per-pixel image data. */
    private final byte[] pixelData;

    /** Width of the image in pixels, used for computing row bit offsets. */
    private final int stride;

    /**
     * Pre-computed expansion table mapping each byte value (0-255) to an array of 8 ARGB colour
     * values, one per bit position.
     */
    private final int[][] expandedPalette;

    /**
     * Creates a new decoder for a bitwise 1-bit indexed image.
     *
     * @param alpha  alpha byte applied to both palette entries
     * @param pixels raw 1-bit-per-pixel image data
     * @param bounds bounding rectangle of the source image
     * @param hints  optional colour palette for mapping colours to palette entries
     * @throws ArgumentNullException if {@code pixels} is {@code null} or empty
     */
    public Bw1BppIndexedDecoder(final byte alpha, final byte[] pixels, final RectangleInt bounds, final ColorPalette2 hints) {
        // An empty array is rejected with the same exception type as null, before any table is
        // built.
        if (pixels == null || pixels.length == 0) {
            throw new ArgumentNullException("bw1BppIndexedImage");
        }

        // The expansion table depends only on alpha and hints, and is built once per decoder: 256
        // rows of 8 ints.
        expandedPalette = buildExpansionTable(createPalette(alpha, hints));
        pixelData = pixels;
        // The stride is measured in bits (one bit per pixel), so rows are packed with no byte
        // padding. With width 10, row 1 starts at bit 10, which is byte 1, bit 2.
        stride = bounds.getWidth();
    }

    /**
     * Creates a two-entry palette from the supplied alpha byte and colour palette.
     *
     * <p>White and black are used by default. When a non-null, non-empty colour palette is
     * provided, both are mapped to their nearest palette entries; if both map to the same
     * colour, the first and last palette entries are used instead.</p>
     *
     * @param alpha alpha byte applied to both palette entries
     * @param hints optional colour palette
     * @return a two-element ARGB colour array
     * @throws ArgumentException if the resolved palette contains identical colours
     */
    private static int[] createPalette(final byte alpha, final ColorPalette2 hints) {
        // The colour's own alpha is dropped by the 0xFFFFFF mask and replaced by the supplied
        // alpha byte.
        int c0 = ((int) alpha & 0xFF) << 24 | ColorUtils.white() & 0xFFFFFF;
        int c1 = ((int) alpha & 0xFF) << 24 | ColorUtils.black() & 0xFFFFFF;

        if (hints != null && hints.getCount() != 0) {
            // With a palette, the palette entries are used as stored, so their alpha replaces the
            // supplied one.
            c0 = hints.getArgb(hints.findIndexOfArgb(c0));
            c1 = hints.getArgb(hints.findIndexOfArgb(c1));

            // This applies when white and black snap to the same entry. A one-entry palette still
            // gives c0 == c1 here and fails below.
            if (c1 == c0) {
                c0 = hints.getArgb(0);
                c1 = hints.getArgb(hints.getCount() - 1);
            }
        }

        // Decoding needs two distinct colours, one for bit value 0 and one for bit value 1.
        if (c0 == c1)
            throw new ArgumentException("Palette does not have enough color entries", "palette");

        return new int[] {
                c0, // Colour for bit value 0
                c1, // Colour for bit value 1
        };
    }

    /**
     * Builds a 256-element lookup table mapping each possible byte value to an array of 8 ARGB
     * colours, one for each bit position.
     *
     * @param palette two-element ARGB colour palette
     * @return 256 x 8 two-dimensional colour expansion table
     */
    private static int[][] buildExpansionTable(final int[] palette) {
        int[][] expandedPalette = new int[256][];

        for (int i = 0; i < 256; i++) {
            expandedPalette[i] = new int[8];
            for (int j = 0; j < 8; j++) {
                // Column j holds the colour of bit j, least significant bit first. For i = 0x05
                // and j = 2: 0x05 & 0x04 = 4, and 4 >> 2 = 1, so the column gets c1. The & 0xFF
                // keeps the (byte) 0x80 mask positive.
                expandedPalette[i][j] = palette[(i & (bitMasks[j] & 0xFF)) >> j];
            }
        }

        return expandedPalette;
    }

    /**
     * Returns the decoded ARGB pixel value at the specified position.
     *
     * @param x zero-based horizontal coordinate
     * @param y zero-based vertical coordinate
     * @return ARGB pixel value as a signed integer
     */
    public int getPixel(final int x, final int y) {
        // Each call allocates a one-element array for the 1x1 rectangle.
        return readPixels(new RectangleInt(x, y, 1, 1))[0];
    }

    /**
     * Decodes the pixels within the specified rectangle.
     *
     * <p>The rectangle may span partial bytes at the left and right edges of each row. The
     * algorithm processes row-by-row, using the pre-computed expansion table to convert each
     * byte into up to eight ARGB values, handling leading and trailing bit offsets for
     * sub-byte row crossings.</p>
     *
     * @param bounds rectangle to decode
     * @return ARGB pixel array (row-major, top-to-bottom, left-to-right)
     */
    public int[] readPixels(final RectangleInt bounds) {
        int width = bounds.getWidth();
        int height = bounds.getHeight();

        int[] pixels = new int[width * height];

        int to = 0;
        // This is the linear bit index of the rectangle's top-left pixel. With left 3, top 2 and
        // stride 10, it is 23, which is byte 2, bit 7.
        int bitOffset = bounds.getLeftEdge() + bounds.getTopEdge() * stride;

        for (int i = 0; i < height; i++) {
            int currentTo = to;

            int currentX = (bitOffset % 8); // Bit position within the first byte
            int runningWidth = width;
            // The first copy is limited to the bits left in the first byte. With currentX 7 and
            // width 5, it copies 1 pixel, then 4.
            int processCount = MathUtil.min((8 - currentX), runningWidth);

            int currentY = bitOffset / 8;

            // The loop stops once runningWidth reaches 0. A zero-width rectangle copies nothing
            // but still advances the row offsets.
            for (; processCount > 0; ) {
                int fromIndex = pixelData[currentY] & 0xFF;

                // Starting at column currentX skips the bits to the left of the rectangle within
                // the first byte.
                System.arraycopy(expandedPalette[fromIndex], currentX, pixels, currentTo, processCount);

                currentTo += processCount;
                runningWidth -= processCount;
                processCount = MathUtil.min(8, runningWidth);

                // Every byte after the first one in a row is read from bit 0.
                currentX = 0;
                currentY++;
            }

            to += width;
            // Rows advance by the image stride, not by the rectangle width.
            bitOffset += stride;
        }


        return pixels;
    }

}
