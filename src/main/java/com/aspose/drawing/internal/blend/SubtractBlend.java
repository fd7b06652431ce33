/*
 * Subtract per channel takes backdrop − foreground, floored at 0 (100 − 150 gives 0), and
 * interpolates it from the backdrop by opacity.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.uri.MathUtil;

public class SubtractBlend extends BlendMode {

	public SubtractBlend() {
		super(BlendModes.SUBTRACT);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		int diff = MathUtil.max((background & 0xff) - (foreground & 0xff), 0);
		return interpolate((background & 0xff), (byte) diff & 0xff, fgOpacity & 0xff);
	}
}
