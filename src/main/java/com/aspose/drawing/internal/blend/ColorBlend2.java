/*
 * Blends each channel through blendWithAlpha, passing both channel values, the second alpha, the
 * opacity and then the first alpha.
 */
package com.aspose.drawing.internal.blend;

public class ColorBlend2 extends BlendMode {
	public ColorBlend2() {
		super(1852797549L);
	}
	@Override
	public byte blendChannel(byte x, byte y, byte xa, byte ya, byte opacity) {
		return blendWithAlpha(x & 0xFF, y & 0xFF, ya & 0xFF, opacity & 0xFF, xa & 0xFF);
	}
}
