/*
 * Blends per channel like blendWithAlpha. For whole pixels, a zero source leaves the destination
 * unchanged. Otherwise the new source is the destination recolored to the source's chroma at the
 * destination's luminance, and it then goes through the base blend with the opacity.
 */
package com.aspose.drawing.internal.blend;

public class LuminosityBlend extends BlendMode {
	public LuminosityBlend() {
		super(1935766560L);
	}

	@Override
	public byte blendChannel(byte x, byte y, byte xa, byte ya, byte opacity) {
		return blendWithAlpha(x & 0xFF, y & 0xFF, ya & 0xFF, opacity & 0xFF, xa & 0xFF);
	}
	@Override
	public int blendPixel(int destination, int source, byte opacity) {
		if (source != 0) {
			float newSourceLuminosity = ColorMath.luminanceOf(destination);
			byte newSourceSaturation = ColorMath.chromaOf(source);
			int newSourcePixel = ColorMath.withSaturation(destination, newSourceSaturation);
			newSourcePixel = ColorMath.withLuminosity(newSourcePixel, newSourceLuminosity);
			return super.blendPixel(destination, newSourcePixel, opacity);
		}

		return destination;
	}
}
