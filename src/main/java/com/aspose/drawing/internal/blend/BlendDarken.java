package com.aspose.drawing.internal.blend;

/**
 * Darken mode. Channels pass to composeChannel unchanged, and blendPixel decides per pixel whether
 * the source applies at all.
 */
public class BlendDarken extends BlendMode {
    public BlendDarken() {
        super(1818706796L);
    }

    @Override
    public byte blendChannel(byte backdrop, byte source, byte opacity, byte backdropAlpha, byte sourceAlpha) {
        return blendWithAlpha(backdrop & 255, source & 255, backdropAlpha & 255, sourceAlpha & 255, opacity & 255);
    }

    @Override
    public int blendPixel(int backdropColor, int sourceColor, byte opacity) {
        // The source pixel is only used when it is at least as luminous as the backdrop.
        if (ColorMath.luminanceOf(backdropColor) <= ColorMath.luminanceOf(sourceColor)) {
            return super.blendPixel(backdropColor, sourceColor, opacity);
        }
        // When the backdrop is more luminous, it is returned as is and opacity has no effect.
        return backdropColor;
    }
}
