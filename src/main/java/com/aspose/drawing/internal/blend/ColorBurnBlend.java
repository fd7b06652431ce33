/*
 * Color burn per channel computes 1 minus (255 − backdrop) / foreground, clamps it at 0, scales it
 * to 255 and mixes it with the backdrop by blendWithAlpha.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class ColorBurnBlend extends BlendMode {

	public ColorBurnBlend() {
		super(BlendModes.COLOR_BURN);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		// A zero foreground is replaced by 1 to keep the division finite.
		byte value = (byte) ((int) (foreground & 0xff) != 0 ? foreground & 0xff : 1 & 0xff);
		return blendWithAlpha((background & 0xff), (TypeHelper.castToByte(MathUtil.max(1.0 - ((255.0 - (background & 0xff)) / (value & 0xff)), 0.0) * 255) & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), (fgOpacity & 0xff));
	}
}
