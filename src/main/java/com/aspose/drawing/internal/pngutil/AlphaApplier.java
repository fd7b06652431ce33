package com.aspose.drawing.internal.pngutil;

import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;

public final class AlphaApplier {
    private AlphaApplier() {
    }

    /**
     * Replaces the alpha byte of the leading palette entries with the given alpha values.
     */
    public static ColorPalette2 applyAlpha(ColorPalette2 palette, byte[] alpha) {
        int[] argb = palette.getArgbEntries();
        // Extra alpha values beyond the palette are ignored; entries past the end of the alpha
        // array keep their current alpha.
        int count = Math.min(alpha.length, argb.length);
        for (int i = 0; i < count; i++) {
            argb[i] = ((alpha[i] & 0xFF) << 24) | (argb[i] & 0xFFFFFF);
        }
        return new ArgbPalette(argb);
    }
}
