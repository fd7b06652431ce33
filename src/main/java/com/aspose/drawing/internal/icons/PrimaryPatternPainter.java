package com.aspose.drawing.internal.icons;

/**
 * The larger evaluation pattern that LinePatternRenderer stamps, tried first. The library does not
 * hold the stored pattern bitmaps, so the pattern is the evaluation watermark's own shape, rendered
 * by EvaluationWatermark.renderShape at the watermark's default size and kept as 1 bit a pixel
 * (set bits black, where the shape covers half a pixel or more).
 */
public class PrimaryPatternPainter extends Bw1BppIndexedPainter {

    public PrimaryPatternPainter() {
        this(EvaluationWatermark.DEFAULT_SIZE.getWidth(), EvaluationWatermark.DEFAULT_SIZE.getHeight());
    }

    PrimaryPatternPainter(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * Renders the pattern on first use: rows follow each other bit by bit, least significant bit
     * first, as Bw1BppIndexedDecoder reads them.
     */
    @Override
    public byte[] getPixelData() {
        if (super.getPixelData() == null) {
            int[] shape = EvaluationWatermark.renderShape(getWidth(), getHeight());
            byte[] bits = new byte[(shape.length + 7) / 8];
            for (int i = 0; i < shape.length; i++) {
                if ((shape[i] >>> 24) >= 127) {
                    bits[i >> 3] |= (byte) (1 << (i & 7));
                }
            }
            setPixelData(bits);
        }
        return super.getPixelData();
    }
}
