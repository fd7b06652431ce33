package com.aspose.drawing.internal.blend;

/**
 * Overlay rule. When x is below 128 the result is x*y/128; otherwise it is 255 minus the product
 * of the inverses over 128. The result is interpolated with x by x's alpha.
 */
public class OverlayBlend extends BlendMode {
	public OverlayBlend() {
		super(1870030194L);
	}
	@Override
	public byte blendChannel(byte x, byte y, byte xa, byte ya, byte opacity) {
		byte newY;
		if((x & 0xFF) < 128) {
			newY = (byte)((x & 0xFF) * (y & 0xFF) >> 7);
		}
		else {
			newY = (byte)(255 - ((255 - (x & 0xFF)) * (255 - (y & 0xFF)) >> 7));
		}

		return BlendMode.interpolate(x & 0xFF, newY & 0xFF, xa & 0xFF);
	}
}
