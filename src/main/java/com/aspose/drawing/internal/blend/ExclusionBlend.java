/*
 * Exclusion per channel computes backdrop + foreground − backdrop·foreground/128, interpolated by
 * opacity, so 100 and 200 give 300 − 156 = 144.
 */
package com.aspose.drawing.internal.blend;

public class ExclusionBlend extends BlendMode {

	public ExclusionBlend() {
		super(BlendModes.EXCLUSION);
	}
	
	
	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		return interpolate((background & 0xff), (byte) ((background & 0xff) + (foreground & 0xff) - (((background & 0xff) * (foreground & 0xff)) >> 7)) & 0xff, (fgOpacity & 0xff));
	}

}
