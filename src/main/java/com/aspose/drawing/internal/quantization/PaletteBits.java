/*
 * Converts between palette entry counts and bits per index for the eight power-of-two sizes from 2
 * to 256, using two fixed lookup tables filled once when the class loads.
 */
package com.aspose.drawing.internal.quantization;

import com.aspose.drawing.internal.collections.IntIntMap;
import com.aspose.drawing.internal.imaging2.ColorPalette2;

public final class PaletteBits {
    private static final IntIntMap bitsForSize = new IntIntMap();
    private static final IntIntMap sizeForBits;

    static {
        // Each entry maps a size 2^n to its exponent n, for n from 1 to 8.
        bitsForSize.put(2, 1);
        bitsForSize.put(4, 2);
        bitsForSize.put(8, 3);
        bitsForSize.put(16, 4);
        bitsForSize.put(32, 5);
        bitsForSize.put(64, 6);
        bitsForSize.put(128, 7);
        bitsForSize.put(256, 8);

        sizeForBits = new IntIntMap();
        sizeForBits.put(1, 2);
        sizeForBits.put(2, 4);
        sizeForBits.put(3, 8);
        sizeForBits.put(4, 16);
        sizeForBits.put(5, 32);
        sizeForBits.put(6, 64);
        sizeForBits.put(7, 128);
        sizeForBits.put(8, 256);
    }

    private PaletteBits() {
    }

    /**
     * A null palette yields 0; a 16-entry palette yields 4.
     */
    public static int bitsFor(ColorPalette2 palette) {
        if (palette != null)
            return bitsForSize.get(palette.getCount());
        return 0;
    }

    /**
     * The argument is a bit count, not an entry count; 4 yields 16.
     */
    public static int sizeFor(int count) {
        return sizeForBits.get(count);
    }
}
