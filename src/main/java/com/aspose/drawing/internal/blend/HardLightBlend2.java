/*
 * Hard light per channel multiplies when the foreground is below 128, as backdrop·foreground/128
 * (100 and 64 give 50). Otherwise it screens, as 255 − (255−fg)(255−bg)/128, and the result goes
 * through blendWithAlpha.
 */
package com.aspose.drawing.internal.blend;

public class HardLightBlend2 extends BlendMode {

	public HardLightBlend2() {
		super(BlendModes.HARD_LIGHT);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		byte result;
		// compute hard light over background and foreground
		byte fg = (byte) (foreground);
		if ((fg & 0xff) < 128)
			result = (byte) (((background & 0xff) * (fg & 0xff)) >> 7);
		else
			result = (byte) (255 - (((255 - (fg & 0xff)) * (255 - (background & 0xff))) >> 7));
		return blendWithAlpha((background & 0xff), (result & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), (fgOpacity & 0xff));
	}
}
