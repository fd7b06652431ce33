package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.uri.MathUtil;

/**
 * The JPEG-LS parameters of a near-lossless scan or of a custom MAXVAL or RESET, laid out as in
 * {@link DefaultFrameParameters}: width is MAXVAL, height the range of the quantized errors, bit
 * depth the NEAR bound, restart interval the bits per sample, component count the bits of a
 * quantized error (qbpp), HSampling the LIMIT and VSampling the RESET. Example: MAXVAL 255 and
 * NEAR 2 give a range of 53 and qbpp 6.
 */
public class CustomFrameParameters extends FrameParameters
{
	/**
	 * The RESET value of the default coding parameters.
	 */
	public static final int DEFAULT_RESET = 64;

	public CustomFrameParameters(int maxValue, int near)
	{
		this(maxValue, near, DEFAULT_RESET);
	}

	public CustomFrameParameters(int maxValue, int near, int reset)
	{
		setWidth(maxValue);
		setBitDepth(near);
		setHeight((maxValue + 2 * near) / (2 * near + 1) + 1);
		setComponentCount(log2Ceil(getHeight()));
		int bitsPerSample = log2Ceil(maxValue);
		setRestartInterval(bitsPerSample);
		setHSampling(2 * (bitsPerSample + MathUtil.max(8, bitsPerSample)));
		setVSampling(reset);
	}

	/**
	 * Whether two samples differ by no more than NEAR.
	 */
	@Override
	public boolean isSupported(int predictor, int point)
	{
		return MathUtil.abs(predictor - point) <= getBitDepth();
	}

	/**
	 * Clamps a corrected prediction to 0..MAXVAL.
	 */
	@Override
	public int computeLength(int xDiff)
	{
		if (xDiff >= 0 && xDiff <= getWidth())
		{
			return xDiff;
		}

		return ~(xDiff >> 31) & getWidth();
	}

	/**
	 * The coded error of a prediction difference: quantized by 2 * NEAR + 1, then reduced modulo
	 * the range.
	 */
	@Override
	public int transformForward(int diffIndex)
	{
		return transformInverse(quantize(diffIndex));
	}

	/**
	 * Reduces an error modulo the range into -range/2 .. range/2.
	 */
	@Override
	public int transformInverse(int symbol)
	{
		if (symbol < 0)
		{
			symbol += getHeight();
		}

		if (symbol >= (getHeight() + 1) / 2)
		{
			symbol -= getHeight();
		}

		return symbol;
	}

	/**
	 * The reconstructed sample of a prediction and a coded error.
	 */
	@Override
	public int computeIndex(int refPos, int disp)
	{
		int value = refPos + disp * (2 * getBitDepth() + 1);
		int step = getHeight() * (2 * getBitDepth() + 1);
		if (value < -getBitDepth())
		{
			value += step;
		}
		else if (value > getWidth() + getBitDepth())
		{
			value -= step;
		}

		return computeLength(value);
	}

	private int quantize(int error)
	{
		int near = getBitDepth();
		if (error > 0)
		{
			return (error + near) / (2 * near + 1);
		}

		return -(near - error) / (2 * near + 1);
	}
}
