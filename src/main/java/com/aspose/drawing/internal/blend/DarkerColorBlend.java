/*
 * Darker color compares whole pixels by ColorMath luminance and blends a foreground through the
 * base pixel logic only when its luminance is strictly lower. Ties and brighter foregrounds keep
 * the backdrop pixel unchanged, and channels mix through blendWithAlpha.
 */
package com.aspose.drawing.internal.blend;

public class DarkerColorBlend extends BlendMode {

	public DarkerColorBlend() {
		super(BlendModes.DARKER_COLOR);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		return blendWithAlpha((background & 0xff), (foreground & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), fgOpacity & 0xff);
	}

	@Override
	public int blendPixel(int backdropBase, int foregroundBase, byte foregroundAlpha) {
		float lumBg = ColorMath.luminanceOf(backdropBase);
		float lumFg = ColorMath.luminanceOf(foregroundBase);
		if (lumFg < lumBg)
			return super.blendPixel(backdropBase, foregroundBase, foregroundAlpha);
		else
			return backdropBase;
	}

}
