package com.aspose.drawing.internal.blend;

/**
 * Screen rule. The result is 255 minus the product of the inverses shifted right by 8, so x = y =
 * 128 gives 192.
 */
public class ScreenBlend extends BlendMode {
	public ScreenBlend() {
		super(1935897198L);
	}
	@Override
	public byte blendChannel(byte x, byte y, byte xa, byte ya, byte opacity) {
		int newY = 255 - (((255 - (x & 0xFF)) * (255 - (y & 0xFF))) >> 8);

		return BlendMode.interpolate(x & 0xFF, newY & 0xFF, xa & 0xFF);
	}
}
