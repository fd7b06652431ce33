package com.aspose.drawing.internal.brushes2;

/**
 * Pixels read out of a bitmap for a brush or an image object: the colour bytes, the alpha bytes
 * (or null), whether any pixel is transparent, the colour kind (0 RGB, 1 indexed, 2 one-bit
 * mono) and the bits per component.
 */
public final class PixelData {
    private final byte[] pixels;
    private final byte[] alpha;
    private final boolean transparency;
    private final int colorKind;
    private final int bitsPerComponent;

    /**
     * @param pixels the colour bytes
     * @param alpha the alpha bytes, or null
     * @param hasTransparency whether any pixel is not opaque
     * @param colorKind 0 RGB, 1 indexed, 2 one-bit mono
     * @param bitsPerComponent bits of one component
     */
    public PixelData(byte[] pixels, byte[] alpha, boolean hasTransparency, int colorKind, int bitsPerComponent) {
        this.pixels = pixels;
        this.alpha = alpha;
        this.transparency = hasTransparency;
        this.colorKind = colorKind;
        this.bitsPerComponent = bitsPerComponent;
    }

    /**
     * @return whether any pixel is not opaque
     */
    public boolean hasTransparency() {
        return transparency;
    }

    /**
     * @return the colour bytes
     */
    public byte[] getPixels() {
        return pixels;
    }

    /**
     * @return the alpha bytes, or null
     */
    public byte[] getAlpha() {
        return alpha;
    }

    /**
     * @return the colour kind: 0 RGB, 1 indexed, 2 one-bit mono
     */
    public int getColorModel() {
        return colorKind;
    }

    /**
     * @return bits of one component
     */
    public int getBitsPerComponent() {
        return bitsPerComponent;
    }
}
