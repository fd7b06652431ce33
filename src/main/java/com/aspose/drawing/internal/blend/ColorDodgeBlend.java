/*
 * Color dodge per channel divides the backdrop by (255 − foreground), caps it at 1, scales it to
 * 255 and mixes it with the backdrop by blendWithAlpha.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class ColorDodgeBlend extends BlendMode {

	public ColorDodgeBlend() {
		super(BlendModes.COLOR_DODGE);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		// A foreground of 255 would make the divisor zero, so 1 is used instead.
		byte fg = (foreground & 0xff) != 255 ? (byte) (255 - (foreground & 0xff)) : (byte) 1;
		return blendWithAlpha((background & 0xff), (TypeHelper.castToByte(MathUtil.min((background & 0xff) / (double) (fg & 0xff), 1.0) * 255) & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), (fgOpacity & 0xff));
	}

}
