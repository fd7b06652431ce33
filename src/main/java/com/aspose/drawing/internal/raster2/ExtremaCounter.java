/*
 * Watches a stream of points and decides whether the path they trace keeps turning one way.
 * Repeated points are ignored. Each new direction vector bumps a per-axis counter when its sign
 * changes, and state becomes 2 after more than three changes on either axis or after a turn
 * against the first nonzero turn; from then on, further points are ignored. getDirection gives 1
 * or 2 depending on the sign of the first nonzero turn, and finish checks the closing turn back to
 * the first edge.
 */
package com.aspose.drawing.internal.raster2;

public class ExtremaCounter
{
	private final FloatPoint previous = new FloatPoint();
	private final FloatPoint current = new FloatPoint();
	private final FloatPoint origin = new FloatPoint();
	private final FloatPoint delta = new FloatPoint();
	private final FloatPoint tangent = new FloatPoint();
	private int pointCount;
	private int turnSign;
	/**
	 * 1 while points are still being counted, and 2 once counting has stopped.
	 */
	private int state = 1;
	private int direction = 0;
	private int xTurns;
	private int yTurns = 0;
	/**
	 * Both start at 2, which no sign bit equals, so the first direction counts as a change on both
	 * axes. For example, a square walked right, up, left, down gives 3 x changes and 2 y changes,
	 * still within the limit.
	 */
	private int lastSignX;
	private int lastSignY;
	public final int getState()
	{
		return state;
	}
	public final int getDirection()
	{
		return direction;
	}
	public static int signBit(float x)
	{
		return x < 0 ? 1 : 0;
	}
	/**
	 * Compares the absolute-value bit patterns from floatAbsBits and treats them as equal when
	 * within 16 of each other; any non-finite input gives false.
	 */
	public static boolean nearlyEqual(float a, float b)
	{
		final int ULPS = 16;

		if (FixedPoint.isFinite(a) && FixedPoint.isFinite(b))
		{
			int ai = FixedPoint.floatAbsBits(a);
			int bi = FixedPoint.floatAbsBits(b);
			return ai < bi + ULPS && bi < ai + ULPS;
		}
		return false;
	}
	public ExtremaCounter()
	{
		xTurns = 0;
		lastSignY = 2;
		lastSignX = 2;
	}
	public final void addPoint(FloatPoint pt)
	{
		if (state == 2)
		{
			return;
		}

		if (pointCount == 0)
		{
			pt.copyTo(current);
			++pointCount;
		}
		else
		{
			final FloatPoint dir = FloatPoint.subtract(pt, current);
			if (dir.x == 0.0f && dir.y == 0.0f)
			{
				return;
			}

			current.copyTo(previous);
			pt.copyTo(current);
			if (++pointCount == 2)
			{
				dir.copyTo(delta);
				dir.copyTo(tangent);
			}
			else
			{
				com.aspose.drawing.internal.contracts.Debug.assertTrue(pointCount > 2, "Invalid point count.");
				updateTurn(dir);
			}

			int sx = signBit(dir.x);
			int sy = signBit(dir.y);
			if (sx != lastSignX)
			{
				++xTurns;
			}
			if (sy != lastSignY)
			{
				++yTurns;
			}
			lastSignX = sx;
			lastSignY = sy;
			if (xTurns > 3 || yTurns > 3)
			{
				state = 2;
			}
		}
	}
	/**
	 * Checks the turn from the last edge back to the first edge's direction, which closes the
	 * loop; with two or fewer points there is no turn to check.
	 */
	public final void finish()
	{
		if (pointCount > 2)
		{
			updateTurn(tangent);
		}
	}
	/**
	 * The turn is the cross product of the previous and new directions. It counts as zero when
	 * adding it to the largest magnitude among the last two points' coordinates changes that value
	 * by fewer than 16 bit steps.
	 */
	private void updateTurn(FloatPoint exit)
	{
		com.aspose.drawing.internal.contracts.Debug.assertTrue(exit.x != 0.0f || exit.y != 0.0f, "Zero vector.");
		delta.copyTo(origin);
		exit.copyTo(delta);
		final float turn = FloatPoint.cross(origin, delta);
		float yMin = com.aspose.drawing.internal.uri.MathUtil.min(current.x, com.aspose.drawing.internal.uri.MathUtil.min(current.y, com.aspose.drawing.internal.uri.MathUtil.min(previous.x, previous.y)));
		float yMax = com.aspose.drawing.internal.uri.MathUtil.max(com.aspose.drawing.internal.uri.MathUtil.max(current.x, com.aspose.drawing.internal.uri.MathUtil.max(current.y, com.aspose.drawing.internal.uri.MathUtil.max(previous.x, previous.y))), -yMin);
		int sign = nearlyEqual(yMax, yMax + turn) ? 0 : FixedPoint.signum(turn);
		if (turnSign == 0)
		{
			turnSign = sign;
			if (turnSign == 1)
			{
				direction = 1;
			}
			else if (turnSign == -1)
			{
				direction = 2;
			}
		}
		else if (sign != 0 && turnSign != sign)
		{
			state = 2;
			direction = 0;
		}
	}
}
