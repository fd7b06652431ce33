/*
 * Difference per channel interpolates the absolute difference from the backdrop by opacity, so
 * backdrop 200 and foreground 50 give 150 at opacity 255.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.uri.MathUtil;

public class DifferenceBlend extends BlendMode {

	public DifferenceBlend() {
		super(BlendModes.DIFFERENCE);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		return interpolate((background & 0xff), (byte) MathUtil.abs((background & 0xff) - (foreground & 0xff)) & 0xff, (fgOpacity & 0xff));
	}

}
