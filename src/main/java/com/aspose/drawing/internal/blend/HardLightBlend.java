/*
 * Hard-light channel rule. If y is 128 or more, x is raised to at least (y-128)*2; otherwise it is
 * lowered to at most y*2. For example, x 100 and y 200 give 144. The result is then interpolated
 * with x by x's alpha.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.uri.MathUtil;

public class HardLightBlend extends BlendMode {
	public HardLightBlend() {
		super(1884055924L);
	}
	@Override
	public byte blendChannel(byte x, byte y, byte xa, byte ya, byte opacity) {
		byte newY;
		if((y & 0xFF) >= 128) {
			newY = (byte)MathUtil.max(x & 0xFF, ((y & 0xFF) - 128) * 2);
		} else {
			newY = (byte)MathUtil.min(x & 0xFF, (y & 0xFF) * 2);
		}

		return BlendMode.interpolate(x & 0xFF, newY & 0xFF, xa & 0xFF);
	}
}
