/*
 * Color mode gives a non-zero foreground the backdrop's luminance through ColorMath and blends it
 * with the base pixel logic, while a zero foreground keeps the backdrop.
 */
package com.aspose.drawing.internal.blend;

public class ColorBlend3 extends BlendMode {

	public ColorBlend3() {
		super(BlendModes.COLOR);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		return blendWithAlpha((background & 0xff), (foreground & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), (fgOpacity & 0xff));
	}

	@Override
	public int blendPixel(int backdropBase, int foregroundBase, byte foregroundAlpha) {
		if (foregroundBase != 0) {
			float lum = ColorMath.luminanceOf(backdropBase);
			return super.blendPixel(backdropBase, ColorMath.withLuminosity(foregroundBase, lum), foregroundAlpha);
		} else
			return backdropBase;
	}

}
