/*
 * Evaluates the Mitchell–Netravali piecewise cubic filter with parameters B and C on |x|,
 * returning zero beyond 2; the two-argument constructor passes 2.0 as d to TransferCurve.
 */
package com.aspose.drawing.internal.raster2;

public class MitchellKernel extends TransferCurve
{
	private final float paramB;
	private final float paramC;

	public MitchellKernel(float b, float c)
	{
		this(b, c, 2.0f);
	}

	public MitchellKernel(float b, float c, float d)
	{
		super(d);
		this.paramB = b;
		this.paramC = c;
	}

	@Override
	public float transform(float x)
	{
		x = com.aspose.drawing.internal.uri.MathUtil.abs(x);
		if (x > 2)
		{
			return 0;
		}
		else if (x > 1)
		{
			return ((-paramB - 6 * paramC) * x * x * x + (6 * paramB + 30 * paramC) * x * x + (-12 * paramB - 48
				* paramC) * x + (8 * paramB + 24 * paramC)) * (1 / 6.0f);
		}
		else
		{
			// This inner piece covers |x| up to 1; at x=0 it gives (6-2B)/6, so B=0 yields 1.
			return ((12 - 9 * paramB - 6 * paramC) * x * x * x + (-18 + 12 * paramB + 6 * paramC) * x * x + (6 - 2
				* paramB)) * (1 / 6.0f);
		}
	}
}
