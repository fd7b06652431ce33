/*
 * Vivid light per channel burns with twice the foreground below 128 and otherwise dodges with
 * twice its excess over 128. The result is mixed linearly with the backdrop by opacity alone,
 * ignoring both alphas.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class VividLightBlend extends BlendMode {

	public VividLightBlend() {
		super(BlendModes.VIVID_LIGHT);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte foregroundOpacity, byte bgAlpha, byte fgAlpha) {
		byte result;
		if ((foreground & 0xff) < 128) {
			result = TypeHelper.castToByte(MathUtil.max(1.0 - ((255 - (background & 0xff)) / ((double) (foreground & 0xff) * 2)), 0.0) * 255);
		} else {
			int fg = 2 * ((foreground & 0xff) - 128);
			if (fg == 254) {
				// A foreground of 255 maps straight to 0xFF, stored as −1.
				result = -1;
			} else {
				// Example: foreground 192 gives 128 and a divisor of 127, so backdrop 100 gives
				// 0.787·255, about 201.
				result = TypeHelper.castToByte(MathUtil.min((background & 0xff) / (double) (255 - fg), 1.0) * 255);
			}
		}
		double opacityNorm = (foregroundOpacity & 0xff) / 255.0;
		return TypeHelper.castToByte((result & 0xff) * opacityNorm + (background & 0xff) * (1.0 - opacityNorm));
	}
}
