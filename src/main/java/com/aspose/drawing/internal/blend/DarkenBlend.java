/*
 * Darken per channel mixes in a foreground no brighter than the backdrop by blendWithAlpha, while
 * a brighter one leaves the backdrop value as is.
 */
package com.aspose.drawing.internal.blend;

public class DarkenBlend extends BlendMode {

	public DarkenBlend() {
		super(BlendModes.DARKEN);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		if ((foreground & 0xff) <= (background & 0xff))
			return blendWithAlpha((background & 0xff), (foreground & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), (fgOpacity & 0xff));
		else
			return background;
	}
}
