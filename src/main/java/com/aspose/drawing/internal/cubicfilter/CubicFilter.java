/*
 * Base for the cubic resampling kernels. Each subclass sets its support once in its constructor
 * and implements weight. The static factory create turns an integer filter code into a new kernel
 * instance. EPSILON is shared with subclasses; Lanczos3Filter's sinc uses it to avoid dividing by
 * zero near x = 0.
 */
package com.aspose.drawing.internal.cubicfilter;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.imaging2.ResamplingType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 * Base class of cubic interpolation filters.
 */
public abstract class CubicFilter
{
	/**
	 * Precision
	 */
	public static final double EPSILON = 1E-8;

	/**
	 * Interpolation function
	 *
	 */
	public abstract double weight(double x);

	/**
	 * Support of interpolation function [-Support, Support].
	 * Filter returns weight = 0 for values outside this interval.
	 */
	private double support;

	public final double getSupport()
	{
		return this.support;
	}

	/**
	 * Subclass constructors call this once; until then the support stays 0.
	 */
	protected final void setSupport(double value)
	{
		this.support = value;
	}

	/**
	 * Codes 11 to 16 each return a fresh filter, and nothing is cached. Any other code throws
	 * ArgumentOutOfRangeException for parameter "filter", with ResamplingType's name for the code
	 * in the message.
	 */
	public static CubicFilter create(int filter)
	{
		CubicFilter cubicFilter = null;

		switch (filter) 
		{
			case 11:
				cubicFilter = new CatmullRomFilter();
				break;
			case 12:
				cubicFilter = new CubicSupport3Filter();
				break;
			case 13:
				cubicFilter = new CubicBSplineFilter();
				break;
			case 14:
				cubicFilter = new MitchellFilter();
				break;
			case 15:
				cubicFilter = new Lanczos3Filter();
				break;
			case 16:
				cubicFilter = new ExtendedCubicFilter();
				break;
			default:
				throw new ArgumentOutOfRangeException("filter", StringFormatter.concat(new String[]{EnumExtensions.toString(ResamplingType.class, filter), " is not a cubic type or not supported"}));
		}

		return cubicFilter;
	}
}
