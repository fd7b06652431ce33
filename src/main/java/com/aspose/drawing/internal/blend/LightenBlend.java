/*
 * Lighten per channel mixes in a foreground at least as bright as the backdrop, ties included, by
 * blendWithAlpha, while a darker one leaves the backdrop value.
 */
package com.aspose.drawing.internal.blend;

public class LightenBlend extends BlendMode {

	public LightenBlend() {
		super(BlendModes.LIGHTEN);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		if ((foreground & 0xff) >= (background & 0xff)) {
			return blendWithAlpha((background & 0xff), (foreground & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), (fgOpacity & 0xff));
		} else
			return background;
	}

}
