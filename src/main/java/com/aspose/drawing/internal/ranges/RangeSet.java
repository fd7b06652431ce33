package com.aspose.drawing.internal.ranges;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.pathsegments.DoubleFunction;
import com.aspose.drawing.internal.psrender.RenderSettings;

public class RangeSet implements DoubleFunction
{
	private final double start;
	private final double end;

	private double[] firstRanges;
	private double[] secondRanges;

	public RangeSet(double[] ranges1, double[] ranges2, double start, double end)
	{
		if (ranges1 != null)
		{
			this.firstRanges = TypeHelper.castTo(ranges1, double[].class);
		}
		
		if (ranges2 != null)
		{
			this.secondRanges = TypeHelper.castTo(ranges2, double[].class);
		}
		
		this.start = start;
		this.end = end;
	}

	/**
	 * A box as two ranges: left to right first, bottom to top second.
	 */
	public RangeSet(double left, double bottom, double right, double top)
	{
		this(new double[] { left, right }, new double[] { bottom, top }, left, right);
	}

	/** 
	 Gets the first ranges.
	*/
	public final double[] getFirstRanges()
	{
		return this.firstRanges;
	}

	/** 
	 Gets the second ranges.
	*/
	public final double[] getSecondRanges()
	{
		return this.secondRanges;
	}

	/** 
	 Gets the start position.
	*/
	public final double getStart()
	{
		return this.start;
	}

	/**
	  Gets the end position.
	*/
	public final double getEnd()
	{
		return this.end;
	}

	/**
	 * Return true if the passed in value lies within any of the range pairs,
	 * widened on both sides by the current line width.
	 * 
	 * @param value
	 * The value
	 * 
	 * @return whether the passed in value is within one of the ranges
	 */
	@Override
	public final boolean isInside(double value)
	{
		for (int i = 0; i < this.firstRanges.length; i += 2)
		{
			if (value >= this.firstRanges[i] - RenderSettings.getInstance().getLineWidth() && value <= this.firstRanges[i + 1] + RenderSettings.getInstance().getLineWidth())
			{
				return true;
			}
			
			if (value <= this.firstRanges[i] + RenderSettings.getInstance().getLineWidth() && value >= this.firstRanges[i + 1] - RenderSettings.getInstance().getLineWidth())
			{
				return true;
			}
		}
		
		for (int i = 0; i < this.secondRanges.length; i += 2)
		{
			if (value >= this.secondRanges[i] - RenderSettings.getInstance().getLineWidth() && value <= this.secondRanges[i + 1] + RenderSettings.getInstance().getLineWidth())
			{
				return true;
			}
			
			if (value <= this.secondRanges[i] + RenderSettings.getInstance().getLineWidth() && value >= this.secondRanges[i + 1] - RenderSettings.getInstance().getLineWidth())
			{
				return true;
			}
		}
		
		return false;
	}

	@Override
	public final double evaluate(double value)
	{
		return (value);
	}
}
