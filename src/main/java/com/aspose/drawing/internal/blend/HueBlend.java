/*
 * Hue gives a non-zero foreground the backdrop's chroma through ColorMath.withSaturation, then the
 * backdrop's luminance through withLuminosity, and blends it with the base pixel logic, while a
 * zero foreground keeps the backdrop.
 */
package com.aspose.drawing.internal.blend;

public class HueBlend extends BlendMode {

	public HueBlend() {
		super(BlendModes.HUE);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		return blendWithAlpha((background & 0xff), (foreground & 0xff), ((bgAlpha & 0xff)), (fgAlpha & 0xff), fgOpacity & 0xff);
	}

	@Override
	public int blendPixel(int backdropBase, int foregroundBase, byte foregroundAlpha) {
		if (foregroundBase != 0) {
			float lumBg = ColorMath.luminanceOf(backdropBase);
			byte bgChroma = ColorMath.chromaOf(backdropBase);
			return super.blendPixel(backdropBase, ((ColorMath.withLuminosity(ColorMath.withSaturation(foregroundBase, bgChroma), lumBg))), foregroundAlpha);
		} else
			return backdropBase;
	}
}
