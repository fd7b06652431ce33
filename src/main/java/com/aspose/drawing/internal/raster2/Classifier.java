package com.aspose.drawing.internal.raster2;

/**
 * The intersections of two curves: for each, the parameter on the first curve, the parameter on
 * the second and the point, kept sorted by the first parameter. Entries may be marked as ends of
 * a stretch where the curves overlap.
 */
public class Classifier
{
	private static final int DEFAULT_CAPACITY = 12;

	private final double[][] params = { new double[DEFAULT_CAPACITY], new double[DEFAULT_CAPACITY] };
	private final Point2[] points = new Point2[DEFAULT_CAPACITY];
	private final boolean[] overlap = new boolean[DEFAULT_CAPACITY];
	private int used;
	private int capacity = DEFAULT_CAPACITY;

	/**
	 * Limits the number of entries; an add beyond it clears them all.
	 */
	public final void setCapacity(int value)
	{
		capacity = Math.min(value, DEFAULT_CAPACITY);
	}

	public final int count()
	{
		return used;
	}

	public final int getCount()
	{
		return used;
	}

	/**
	 * The point of an entry, the stored object itself.
	 */
	public final Point2 getPoint(int index)
	{
		return points[index];
	}

	/**
	 * The parameters on the first (0) or the second (1) curve; the first count() are in use.
	 */
	public final double[] getParams(int which)
	{
		return params[which];
	}

	/**
	 * Adds an intersection at parameter one on the first curve and two on the second, keeping the
	 * entries sorted by one. An entry with the same parameters is not added twice; one that is
	 * roughly the same is replaced, unless the old one sits on a curve end that the new one
	 * misses. Returns the index of the entry, or -1 when nothing was added.
	 */
	public final int add(double one, double two, Point2 point)
	{
		int index;
		for (index = 0; index < used; index++)
		{
			double oldOne = params[0][index];
			double oldTwo = params[1][index];
			if (one == oldOne && two == oldTwo)
			{
				return -1;
			}
			if (FuzzyMath.moreRoughlyEqual(oldOne, one) && FuzzyMath.moreRoughlyEqual(oldTwo, two))
			{
				if ((!FuzzyMath.preciselyZero(one) || FuzzyMath.preciselyZero(oldOne))
					&& (!FuzzyMath.preciselyEqual(one, 1) || FuzzyMath.preciselyEqual(oldOne, 1))
					&& (!FuzzyMath.preciselyZero(two) || FuzzyMath.preciselyZero(oldTwo))
					&& (!FuzzyMath.preciselyEqual(two, 1) || FuzzyMath.preciselyEqual(oldTwo, 1)))
				{
					return -1;
				}
				// The new entry lands on an end the old one missed: it takes the old one's place,
				// inserted below so the order holds.
				remove(index);
				break;
			}
		}
		for (index = 0; index < used; index++)
		{
			if (params[0][index] > one)
			{
				break;
			}
		}
		if (used >= capacity)
		{
			used = 0;
			return -1;
		}
		for (int i = used; i > index; i--)
		{
			params[0][i] = params[0][i - 1];
			params[1][i] = params[1][i - 1];
			points[i] = points[i - 1];
			overlap[i] = overlap[i - 1];
		}
		params[0][index] = one;
		params[1][index] = two;
		points[index] = new Point2(point.getX(), point.getY());
		overlap[index] = false;
		used++;
		return index;
	}

	/**
	 * Whether an entry has the given parameter (0 or 1) on the first curve.
	 */
	public final boolean hasCurveParam(double t)
	{
		for (int i = 0; i < used; i++)
		{
			if (params[0][i] == t)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether an entry has the given parameter (0 or 1) on the second curve.
	 */
	public final boolean hasLineParam(double t)
	{
		for (int i = 0; i < used; i++)
		{
			if (params[1][i] == t)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the entry ends an overlapping stretch, which makes it the one to drop when two
	 * entries stand for the same stretch.
	 */
	public final boolean canRemove(int index)
	{
		return overlap[index];
	}

	public final void remove(int index)
	{
		for (int i = index; i < used - 1; i++)
		{
			params[0][i] = params[0][i + 1];
			params[1][i] = params[1][i + 1];
			points[i] = points[i + 1];
			overlap[i] = overlap[i + 1];
		}
		used--;
	}

	/**
	 * Marks the entry as an end of a stretch where the curves overlap.
	 */
	public final void markOverlap(int index)
	{
		overlap[index] = true;
	}

	/**
	 * Reverses the second curve's parameters (t becomes 1 - t), for a second curve that was
	 * walked in the other direction.
	 */
	public final void finish()
	{
		for (int i = 0; i < used; i++)
		{
			params[1][i] = 1 - params[1][i];
		}
	}
}
