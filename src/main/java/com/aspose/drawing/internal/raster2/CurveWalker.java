/*
 * Turns a quadratic curve with monotonic y into straight edge pieces using fixed-point forward
 * differencing. setupCurve scales the control points, orders them top to bottom, picks a
 * power-of-two step count, stores position and first and second differences, then calls walkCurve.
 * Each walkCurve call advances until initFromFixed, inherited from Edge, accepts a piece or the
 * steps run out, and saves the state so the next call resumes there.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;

public class CurveWalker extends Edge
{
	// Shift left by 9.
	private static int shiftLeft9(int value)
	{
		return value << 9;
	}

	// Current point.
	// X coordinate.
	private int x;

	public final int getCurveX()
	{
		return x;
	}

	public final void setCurveX(int value)
	{
		x = value;
	}

	// Y coordinate.
	private int y;

	public final int getY()
	{
		return y;
	}

	public final void setY(int value)
	{
		y = value;
	}

	// First order difference.
	// X coordinate.
	private int dx;

	public final int getDx()
	{
		return dx;
	}

	public final void setDx(int value)
	{
		dx = value;
	}

	// Y coordinate.
	private int dy;

	public final int getDy()
	{
		return dy;
	}

	public final void setDy(int value)
	{
		dy = value;
	}

	// Second order difference.
	// X coordinate.
	private int ddx;

	public final int getDdx()
	{
		return ddx;
	}

	public final void setDdx(int value)
	{
		ddx = value;
	}

	// Y coordinate.
	private int ddy;

	public final int getDdy()
	{
		return ddy;
	}

	public final void setDdy(int value)
	{
		ddy = value;
	}

	// Endpoint.
	// X coordinate.
	private int endX;

	public final int getEndX()
	{
		return endX;
	}

	public final void setEndX(int value)
	{
		endX = value;
	}

	// Y coordinate.
	private int endY;

	public final int getEndY()
	{
		return endY;
	}

	public final void setEndY(int value)
	{
		endY = value;
	}

	public final boolean setupCurve(ObjectSegment<FloatPoint> points, int yError)
	{
		int x1, y1, x2, y2, x3, y3;
		// The shift binds after the addition, so this is 2 to the power yError+6; yError 2 gives
		// 256.
		float yErrorH = (float) (1 << yError + 6);

		x1 = TypeHelper.castToInt(points.get(0).x * yErrorH);
		y1 = TypeHelper.castToInt(points.get(0).y * yErrorH);
		x2 = TypeHelper.castToInt(points.get(1).x * yErrorH);
		y2 = TypeHelper.castToInt(points.get(1).y * yErrorH);
		x3 = TypeHelper.castToInt(points.get(2).x * yErrorH);
		y3 = TypeHelper.castToInt(points.get(2).y * yErrorH);

		int direction = 1;

		// Ensure stable y sort.
		if (y1 > y3)
		{
			int tmpX = x1;
			x1 = x3;
			x3 = tmpX;
			int tmpY = y1;
			y1 = y3;
			y3 = tmpY;
			direction = -1;
		}

		Debug.assertTrue(y1 <= y2 && y2 <= y3, "Curve is not monotonic.");

		// A curve that stays within one pixel row produces no edge.
		if (FixedPoint.fixed6Round(y1) == FixedPoint.fixed6Round(y3))
		{
			return false;
		}

		// The arguments are the offset of the curve's midpoint from its chord's midpoint, (2*p2 -
		// p1 - p3)/4 per axis; the level is then clamped to 1..6, giving 2 to 64 steps.
		int subdivisionCount = Edge.computeLevel(((x2 << 1) - x1 - x3) >> 2, ((y2 << 1) - y1 - y3) >> 2);
		Debug.assertTrue(subdivisionCount >= 0, "Invalid shift.");
		if (subdivisionCount == 0)
		{
			subdivisionCount = 1;
		}
		else if (subdivisionCount > 6)
		{
			subdivisionCount = 6;
		}
		setWinding((byte) direction);
		setCurveCount((byte) (1 << subdivisionCount));
		// Stores level-1, which walkCurve uses as the right shift on each difference; level 3
		// gives 8 steps and shift 2.
		setFlag((byte) (subdivisionCount - 1));

		int a = shiftLeft9(x1 - x2 - x2 + x3);
		int b = FixedPoint.intToFixed10(x2 - x1);
		setCurveX(FixedPoint.intToFixed10(x1));
		setDx(b + (a >> subdivisionCount));
		// Subtraction binds before the shift, so the second difference is a shifted right by
		// level-1, twice the a >> level term in the first difference.
		setDdx(a >> subdivisionCount - 1);

		a = shiftLeft9(y1 - y2 - y2 + y3);
		b = FixedPoint.intToFixed10(y2 - y1);
		setY(FixedPoint.intToFixed10(y1));
		setDy(b + (a >> subdivisionCount));
		setDdy(a >> subdivisionCount - 1);

		setEndX(FixedPoint.intToFixed10(x3));
		setEndY(FixedPoint.intToFixed10(y3));

		return walkCurve();
	}

	public final boolean walkCurve()
	{
		int curveCount = getCurveCount();
		int x = getCurveX();
		int y = getY();
		int dx = getDx();
		int dy = getDy();
		int flag = getFlag() & 0xFF;

		Debug.assertTrue(curveCount > 0, "Invalid count.");
		boolean step;
		// Keeps stepping while steps remain and initFromFixed rejected the piece, so pieces that
		// yield no edge are skipped within one call.
		do
		{
			// The last step moves to the stored endpoint instead of adding a difference, so
			// accumulated rounding never leaves the walk short of the curve's end.
			if (--curveCount > 0)
			{
				int px = x;
				int py = y;
				x += dx >> flag;
				dx += getDdx();
				y += dy >> flag;
				dy += getDdy();
				step = initFromFixed(px, py, x, y);
			}
			else
			{
				step = initFromFixed(x, y, getEndX(), getEndY());
				x = getEndX();
				y = getEndY();
			}
		}
		while (curveCount > 0 && !step);

		setCurveX(x);
		setY(y);
		setDx(dx);
		setDy(dy);
		setCurveCount((byte) curveCount);

		return step;
	}
}
