/*
 * Multiply blend mode: each channel becomes (b times s) >> 8, so 128 and 128 give 64 and 255 and
 * 255 give 254, and the result is combined by blendWithAlpha.
 */
package com.aspose.drawing.internal.blend;

public class BlendMultiply extends BlendMode {
    public BlendMultiply() {
        super(1836411936L);
    }

    @Override
    public byte blendChannel(byte backdrop, byte source, byte opacity, byte backdropAlpha, byte sourceAlpha) {
        return blendWithAlpha(backdrop & 255, (byte) ((backdrop & 255) * (source & 255) >> 8) & 255,
                backdropAlpha & 255, sourceAlpha & 255, opacity & 255);
    }
}
