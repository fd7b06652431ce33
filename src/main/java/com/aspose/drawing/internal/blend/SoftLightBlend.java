/*
 * Soft light per channel works on values scaled to 0–1 and mixes the result back by
 * blendWithAlpha.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.MathUtil;

public class SoftLightBlend extends BlendMode {

	public SoftLightBlend() {
		super(BlendModes.SOFT_LIGHT);
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte foregroundOpacity, byte bgAlpha, byte fgAlpha) {
		float bg = (background & 0xff) / 255f;
		float fg = (foreground & 0xff) / 255f;
		byte result;
		// A foreground of exactly 0.5 returns the backdrop unchanged, since 1 − 2·fg is 0.
		if (fg <= 0.5f) {
			result = Base64Encoder.toByte((bg - (1 - 2 * fg) * bg * (1 - bg)) * 255);
		} else {
			double d;
			if (bg <= 0.25f) {
				// Example: backdrop 0.25 gives d = ((4 − 12)·0.25 + 4)·0.25 = 0.5, so foreground
				// 1.0 yields 0.5.
				d = ((16 * bg - 12.0) * bg + 4.0) * bg;
			} else {
				d = MathUtil.sqrt(bg);
			}
			result = Base64Encoder.toByte((bg + (2.0 * fg - 1) * (d - bg)) * 255.0);
		}
		return blendWithAlpha(background & 0xff, result & 0xff, bgAlpha & 0xff, fgAlpha & 0xff, foregroundOpacity & 0xff);
	}

}
