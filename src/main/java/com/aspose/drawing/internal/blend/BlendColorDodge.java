/*
 * Blend mode that passes channels unchanged to blendWithAlpha; per pixel, it blends in the
 * backdrop color recoloured to the source's luminance, and keeps the backdrop when the source
 * pixel is 0.
 */
package com.aspose.drawing.internal.blend;

public class BlendColorDodge extends BlendMode {
    public BlendColorDodge() {
        super(1819634976L);
    }

    @Override
    public byte blendChannel(byte backdrop, byte source, byte opacity, byte backdropAlpha, byte sourceAlpha) {
        // Masking with 255 reads each signed byte as 0 to 255; for example, (byte) 200 is -56, and
        // -56 & 255 is 200.
        return blendWithAlpha(backdrop & 255, source & 255, backdropAlpha & 255, sourceAlpha & 255, opacity & 255);
    }

    @Override
    public int blendPixel(int backdropColor, int sourceColor, byte opacity) {
        if (sourceColor == 0) {
            return backdropColor;
        }
        // Backdrop color carrying the luminance of the source color.
        return super.blendPixel(backdropColor, ColorMath.withLuminosity(backdropColor, ColorMath.luminanceOf(sourceColor)), opacity);
    }
}
