package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * The lossless JPEG-LS parameters of a sample depth: width is MAXVAL, height the range, bit depth
 * the NEAR bound (0), restart interval and component count the bits per sample, HSampling the
 * LIMIT and VSampling the RESET. Example for depth=8: height=256, the width mask=255, and
 * HSampling=2*(8+max(8,8))=32.
 */
public class DefaultFrameParameters extends FrameParameters
{
	public DefaultFrameParameters(int depth)
	{
		setBitDepth(0);
		setRestartInterval(depth);
		setComponentCount(depth);
		setHeight(1 << getRestartInterval());
		setWidth(getHeight() - 1);
		setHSampling(2 * (depth + MathUtil.max(8, depth)));
		setVSampling(64);
	}

	@Override
	public int transformInverse(int symbol)
	{
		return transformForward(symbol);
	}

	@Override
	public boolean isSupported(int predictor, int point)
	{
		return predictor == point;
	}

	@Override
	public int transformForward(int diffIndex)
	{
		// Sign-extends the low RestartInterval bits. Example for depth 8: 0xFF gives -1 and 0x7F
		// gives 127.
		return diffIndex << (32 - getRestartInterval()) >> (32 - getRestartInterval());
	}

	@Override
	public int computeIndex(int refPos, int disp)
	{
		// Wraps the sum into [0, 2^depth) by masking with the width.
		return getWidth() & (refPos + disp);
	}

	@Override
	public int computeLength(int xDiff)
	{
		if ((xDiff & getWidth()) == xDiff)
		{
			return xDiff;
		}
		else
		{
			// An out-of-range value is clamped. Negative values give 0 and too-large values give
			// the mask. Example for depth 8: -5 gives 0 and 300 gives 255.
			return ~(xDiff >> 31) & getWidth();
		}
	}
}
