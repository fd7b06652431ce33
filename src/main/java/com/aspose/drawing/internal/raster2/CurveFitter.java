/*
 * Converts a cubic Bézier, given as four FloatPoint control points, into an edge that Edge-based
 * code walks in short straight steps using integer forward differencing. fitCurve scales the
 * points and orders them so y increases. It picks 2^level steps and stores the start point, the
 * differences and the end point in the private fields, then calls decode for the first step. Each
 * later decode call resumes from the stored point and count, so fitCurve must run before decode.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

public class CurveFitter extends Edge
{
	/**
	 * shift and bias hold the current x and y of the walk in FixedPoint.intToFixed10 units, and
	 * decode moves them forward.
	 */
	private int shift;
	private int bias;
	/**
	 * sign, a1 and b0 hold the first, second and third x differences; a0, a2 and b1 hold the same
	 * for y; b2 and b3 hold the exact end point.
	 */
	private int sign;

	private int a0;
	private int a1;
	private int a2;
	private int b0;
	private int b1;
	private int b2;
	private int b3;

	/**
	 * Scales x up by 2^shift; the assert checks that shifting back gives x again, so no high bits
	 * were lost.
	 */
	private static int averageCoord(int x, int shift)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(((((x << shift) >> shift)==(x))), "Loss of data.");
		return (x << shift);
	}

	private static int computeCoefficient(int s, int o, int e, int n)
	{
		return MathUtil.max(
			MathUtil.abs(
			(((8 * s - 15 * o + 6 * e + n) * 19) >> 9)),
			MathUtil.abs(
			(((s + 6 * o - 15 * e + 8 * n) * 19) >> 9)));
	}

	public final int getShift()
	{
		return shift;
	}
	public final void setShift(int value)
	{
		shift = value;
	}
	public final int getBias()
	{
		return bias;
	}
	public final void setBias(int value)
	{
		bias = value;
	}
	public final int getSign()
	{
		return sign;
	}
	public final void setSign(int value)
	{
		sign = value;
	}
	public final int getCoefA0()
	{
		return a0;
	}
	public final void setCoefA0(int value)
	{
		a0 = value;
	}
	public final int getCoefA1()
	{
		return a1;
	}
	public final void setCoefA1(int value)
	{
		a1 = value;
	}
	public final int getCoefA2()
	{
		return a2;
	}
	public final void setCoefA2(int value)
	{
		a2 = value;
	}
	public final int getCoefB0()
	{
		return b0;
	}
	public final void setCoefB0(int value)
	{
		b0 = value;
	}
	public final int getCoefB1()
	{
		return b1;
	}
	public final void setCoefB1(int value)
	{
		b1 = value;
	}
	public final int getCoefB2()
	{
		return b2;
	}
	public final void setCoefB2(int value)
	{
		b2 = value;
	}
	public final int getCoefB3()
	{
		return b3;
	}
	public final void setCoefB3(int value)
	{
		b3 = value;
	}

	public final boolean fitCurve(FloatPoint[] p, int skewX)
	{
		// Points are scaled by 2^(skewX+6) before truncation; with skewX 0, a coordinate of 1.5
		// becomes 96.
		int scale = (1 << (skewX + 6));

		int p0x = TypeHelper.toInt((p[0].x * scale));
		int p0y = TypeHelper.toInt((p[0].y * scale));
		int p1x = TypeHelper.toInt((p[1].x * scale));
		int p1y = TypeHelper.toInt((p[1].y * scale));
		int p2x = TypeHelper.toInt((p[2].x * scale));
		int p2y = TypeHelper.toInt((p[2].y * scale));
		int p3x = TypeHelper.toInt((p[3].x * scale));
		int p3y = TypeHelper.toInt((p[3].y * scale));

		int winding = 1;

		// Reversing the control points keeps y increasing from start to end, and winding -1
		// records the flip.
		if (p0y > p3y)
		{
			int tmpp0x = p0x;
			int tmpp0y = p0y;

			p0x = p3x;
			p0y = p3y;

			p3x = tmpp0x;
			p3y = tmpp0y;

			int tmpp1x = p1x;
			int tmpp1y = p1y;

			p1x = p2x;
			p1y = p2y;

			p2x = tmpp1x;
			p2y = tmpp1y;

			winding = -1;
		}

		// A curve whose end y values round to the same fixed6Round value is rejected without
		// setting up the edge.
		if (FixedPoint.fixed6Round(p0y) == FixedPoint.fixed6Round(p3y))
			return false;

		int level = Edge.computeLevel(
			computeCoefficient(p0x, p1x, p2x, p3x),
			computeCoefficient(p0y, p1y, p2y, p3y))+ 1;

		// level must be at least 1 because the differences below shift by level-1, and it is
		// capped at 6, so there are at most 64 steps.
		com.aspose.drawing.internal.contracts.Debug.assertTrue(level > 0, "Invalid shift.");

		if (level > 6)
			level = 6;

		int fracShift = 6;
		// skip is the extra right shift for the first differences in decode; below level 4 it
		// stays 0 and the fraction bits grow instead, e.g. level 3 gives fracShift 7.
		int skip = level + fracShift - 10;
		if (skip < 0)
		{
			skip = 0;
			fracShift = 10 - level;
		}

		setWinding((byte)winding);
		// The low byte of 0xFF << level is -2^level, e.g. -8 for level 3; decode counts it up to
		// zero, one step per segment.
		setCurveCount((byte)(0xFF << level));
		setFlag((byte)level);
		setKind((byte)skip);

		// fp1, fp2 and fp3 are the power-basis x coefficients 3(p1-p0), 3(p0-2p1+p2) and
		// p3+3(p1-p2)-p0, scaled by 2^fracShift.
		int fp1x = averageCoord((3 * (p1x - p0x)), fracShift);
		int fp2x = averageCoord((3 * (p0x - p1x - p1x + p2x)), fracShift);
		int fp3x = averageCoord(((p3x + 3 * (p1x - p2x) - p0x)), fracShift);
		setShift(FixedPoint.intToFixed10(p0x));
		// With step h = 2^-level, the first difference is stored times 2^level and the second and
		// third times 2^(2·level); decode shifts the second down by level when adding it.
		setSign(fp1x + (fp2x >> level) + (fp3x >> (2 * level)));
		setCoefA1(2 * fp2x + ((3 * fp3x) >> (level - 1)));
		setCoefB0((3 * fp3x) >> (level - 1));

		int fp1y = averageCoord((3 * (p1y - p0y)), fracShift);
		int fp2y = averageCoord((3 * (p0y - p1y - p1y + p2y)), fracShift);
		int fp3y = averageCoord(((p3y + 3 * (p1y - p2y) - p0y)), fracShift);
		setBias(FixedPoint.intToFixed10(p0y));
		setCoefA0(fp1y + (fp2y >> level) + (fp3y >> (2 * level)));
		setCoefA2(2 * fp2y + ((3 * fp3y) >> (level - 1)));
		setCoefB1((3 * fp3y) >> (level - 1));

		// The exact end point is kept so that the last step lands on it and not on the accumulated
		// differences.
		setCoefB2(FixedPoint.intToFixed10(p3x));
		setCoefB3(FixedPoint.intToFixed10(p3y));

		return decode();
	}

	public final boolean decode()
	{
		int count = getCurveCount();
		int ax = getShift();
		int ay = getBias();

		int levelFlag = (getFlag() & 0xFF);
		int levelKind = (getKind() & 0xFF);

		com.aspose.drawing.internal.contracts.Debug.assertTrue((count < 0), "Invalid count.");

		boolean changed;
		while (true)
		{
			int x, y;

			// While steps remain, the next point comes from the differences; the final step uses
			// the stored end point.
			++count;
			if (count < 0)
			{
				x = ax + (getSign() >> levelKind);
				setSign(getSign() + (getCoefA1() >> levelFlag));
				setCoefA1(getCoefA1() + getCoefB0());

				y = ay + (getCoefA0() >> levelKind);
				setCoefA0(getCoefA0() + (getCoefA2() >> levelFlag));
				setCoefA2(getCoefA2() + getCoefB1());
			}
			else
			{
				x = getCoefB2();
				y = getCoefB3();
			}

			// y never drops below the previous y, so the walk stays monotone despite rounding.
			if (y < ay)
				y = ay;

			changed = initFromFixed(ax, ay, x, y);

			ax = x;
			ay = y;

			// Stepping continues while initFromFixed returns false, until it returns true or the
			// end is reached.
			if (count >= 0 || changed)
				break;
		}

		// The reached point and the remaining count are saved so the next decode call resumes
		// here.
		setShift(ax);
		setBias(ay);
		setCurveCount((byte)count);

		return changed;
	}
}
