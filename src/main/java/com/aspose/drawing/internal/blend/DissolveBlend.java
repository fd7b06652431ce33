/*
 * Dissolve leaves each pixel either as the backdrop or as the foreground blended at full opacity,
 * chosen by a random draw compared with the opacity.
 */
package com.aspose.drawing.internal.blend;

import com.aspose.drawing.internal.arrays2.ArrayFactory;
import com.aspose.drawing.internal.random.RandomGenerator;

public class DissolveBlend extends BlendMode {

	private RandomGenerator random;

	public DissolveBlend() {
		super(BlendModes.DISSOLVE);
		int seed = 42;
		this.random = RandomGenerator.create();
	}

	@Override
	public byte blendChannel(byte background, byte foreground, byte foregroundOpacity, byte bgAlpha, byte fgAlpha) {
		return blendWithAlpha((background & 0xff), (foreground & 0xff), (bgAlpha & 0xff), (fgAlpha & 0xff), (foregroundOpacity & 0xff));
	}

	@Override
	public int blendPixel(int backdropBase, int foregroundBase, byte foregroundAlpha) {
		// A zero foreground or zero opacity always keeps the backdrop; otherwise a draw above the
		// opacity keeps it, so higher opacity lets more foreground pixels through.
		if (foregroundBase != 0 && (foregroundAlpha & 0xff) != 0)
			if (ArrayFactory.randomInt(0, 256, random) > (foregroundAlpha & 0xff))
			// totally transparent : background stays without changes
				return backdropBase;
			else
			// totally opaque
				return super.blendPixel(backdropBase, foregroundBase, (byte) 0xFF);
		else
			return backdropBase;
	}
}
