/*
 * Sets each color channel to 255 or 0 by comparing it with a threshold, and keeps alpha as it is.
 */
package com.aspose.drawing.internal.raster2;

public class ThresholdFilter extends PixelFilter {
    private final float threshold;

    public ThresholdFilter(float t) {
        // t is a 0..1 fraction stored in byte units. For example, 0.5 gives 127.5, so channels of
        // 128 and above become 255.
        this.threshold = t * 255f;
    }

    @Override
    protected Color32 transformPixel(Color32 pix) {
        return new Color32(pix.getAlpha(),
                thresholdChannel(pix.getRed()),
                thresholdChannel(pix.getGreen()),
                thresholdChannel(pix.getBlue()));
    }

    private byte thresholdChannel(byte b) {
        return (byte) ((b & 0xFF) >= threshold ? 255 : 0);
    }
}
