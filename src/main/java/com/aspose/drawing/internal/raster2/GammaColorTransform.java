package com.aspose.drawing.internal.raster2;

/**
 * The gamma adjustment of image attributes: each colour channel c (0 to 1) becomes c to the power
 * gamma. Alpha is kept.
 */
public class GammaColorTransform extends PixelFilter {
    private final byte[] table = new byte[256];

    /**
     * @param gamma the gamma; 1 leaves the colours unchanged
     */
    public GammaColorTransform(float gamma) {
        for (int i = 0; i < 256; i++) {
            table[i] = (byte) Math.round(255.0 * Math.pow(i / 255.0, gamma));
        }
    }

    @Override
    protected Color32 transformPixel(Color32 pix) {
        return new Color32(pix.getAlpha(),
                table[pix.getRed() & 0xFF],
                table[pix.getGreen() & 0xFF],
                table[pix.getBlue() & 0xFF]);
    }
}
