/*
 * Divide per channel takes backdrop / foreground × 255, caps it at 255 and interpolates it from
 * the backdrop by opacity, with a zero foreground counted as 1. Example: 100 over 200 gives 127.5
 * before the byte cast.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class DivideBlend extends BlendMode {

	public DivideBlend() {
		super(BlendModes.DIVIDE);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte fgOpacity, byte bgAlpha, byte fgAlpha) {
		byte fg = (byte) ((foreground & 0xff) != 0 ? foreground & 0xff : 1 + (foreground & 0xff));
		int result = TypeHelper.castToByte(MathUtil.min(((float) (background & 0xff) / (fg & 0xff)) * 255.0f, 255.0f));
		return interpolate((background & 0xff), result & 0xff, (fgOpacity & 0xff));
	}

}
