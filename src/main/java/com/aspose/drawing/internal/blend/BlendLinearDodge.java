/*
 * Linear-dodge blend mode: each channel becomes min(255, b + s), so b=200 and s=100 give 255, and
 * opacity then interpolates from the backdrop; the alpha arguments are ignored.
 */
package com.aspose.drawing.internal.blend;

public class BlendLinearDodge extends BlendMode {
    public BlendLinearDodge() {
        super(1818518631L);
    }

    @Override
    public byte blendChannel(byte backdrop, byte source, byte opacity, byte backdropAlpha, byte sourceAlpha) {
        return BlendMode.interpolate(backdrop & 255,
                (byte) ((backdrop & 255) + (source & 255) > 255 ? 255 : (backdrop & 255) + (source & 255)) & 255,
                opacity & 255);
    }
}
