/*
 * Hard mix per channel gives 0 when backdrop + foreground is at most 255 and 255 otherwise,
 * interpolated by opacity, so 100+155 gives 0 and 100+156 gives 255.
 */
package com.aspose.drawing.internal.blend;

public class HardMixBlend extends BlendMode {

	public HardMixBlend() {
		super(BlendModes.HARD_MIX);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		byte fg = (byte) ((foreground & 0xff) != 0 ? foreground : 1);
		int result = (background & 0xff) + (fg & 0xff) <= 255 ? 0 : 0xff;
		return interpolate((background & 0xff), (result & 0xff), (fgOpacity & 0xff));
	}

}
