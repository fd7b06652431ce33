/*
 * Linear-burn blend mode: each channel becomes max(0, s + b - 255), so b=200 and s=100 give 45,
 * and opacity then interpolates from the backdrop; both alpha arguments are ignored.
 */
package com.aspose.drawing.internal.blend;

public class BlendLinearBurn extends BlendMode {
    public BlendLinearBurn() {
        super(1818391150L);
    }

    @Override
    public byte blendChannel(byte backdrop, byte source, byte opacity, byte backdropAlpha, byte sourceAlpha) {
        return BlendMode.interpolate(backdrop & 255,
                (byte) ((source & 255) < 255 - (backdrop & 255) ? 0 : (source & 255) - (255 - (backdrop & 255))) & 255,
                opacity & 255);
    }
}
