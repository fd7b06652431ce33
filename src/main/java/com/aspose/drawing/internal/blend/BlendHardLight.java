/*
 * Hard-light blend mode: each source channel is remapped against the backdrop before
 * blendWithAlpha.
 */
package com.aspose.drawing.internal.blend;

public class BlendHardLight extends BlendMode {
    public BlendHardLight() {
        super(1816947060L);
    }

    @Override
    public byte blendChannel(byte backdrop, byte source, byte opacity, byte backdropAlpha, byte sourceAlpha) {
        // The lower half of the source range burns, the upper half dodges.
        if ((source & 255) < 128) {
            // Burn half: max(0, 2s - (255 - b)); for s=100 and b=200, 200 is not below 55, so the
            // result is 145.
            source = (byte) ((source & 255) * 2 < 255 - (backdrop & 255) ? 0 : (source & 255) * 2 - (255 - (backdrop & 255)));
        } else {
            // Dodge half: min(255, b + 2(s - 128)); for s=200 and b=100, the result is 100 + 144 =
            // 244.
            source = (byte) ((backdrop & 255) + 2 * ((source & 255) - 128) > 255 ? 255 : (backdrop & 255) + 2 * ((source & 255) - 128));
        }
        return blendWithAlpha(backdrop & 255, source & 255, backdropAlpha & 255, sourceAlpha & 255, opacity & 255);
    }
}
