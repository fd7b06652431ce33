package com.aspose.drawing.internal.imagingutils;

import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ArgbPalette;

/**
 * Palettes of evenly spaced opaque grays.
 */
public final class GrayPaletteFactory {
    private GrayPaletteFactory() {
    }

    /**
     * 16 grays from black to white, or from white to black when reversed.
     */
    public static ColorPalette2 create4Bit(boolean reversed) {
        return create(16, reversed);
    }

    /**
     * 256 grays from black to white, or from white to black when reversed.
     */
    public static ColorPalette2 create8Bit(boolean reversed) {
        return create(256, reversed);
    }

    private static ColorPalette2 create(int count, boolean reversed) {
        int[] entries = new int[count];
        for (int i = 0; i < count; i++) {
            int level = (reversed ? count - 1 - i : i) * 255 / (count - 1);
            entries[i] = 0xFF000000 | (level << 16) | (level << 8) | level;
        }
        return new ArgbPalette(entries);
    }
}
