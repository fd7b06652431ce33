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

	/**
	 * Clears the entries.
	 */
	private void clear()
	{
		used = 0;
	}

	/**
	 * The parameters on a quadratic curve where it meets the infinite line through the segment,
	 * with their points; the second parameters are left as they were. Returns the count.
	 */
	public final int intersect(BezierBasis curve, GlyphMetrics line)
	{
		clear();
		double[] roots = new double[2];
		int n = new BezierClipper(curve, line).solveCubic(roots);
		for (int i = 0; i < n; i++)
		{
			params[0][used] = roots[i];
			points[used] = curve.pointAt(roots[i]);
			overlap[used] = false;
			used++;
		}
		return used;
	}

	/**
	 * The parameters on a cubic curve where it meets the infinite line through the segment, with
	 * their points. Returns the count.
	 */
	public final int intersect(CharMap curve, GlyphMetrics line)
	{
		clear();
		double[] roots = new double[3];
		int n = new CubicClipper(curve, line).solve(roots);
		for (int i = 0; i < n; i++)
		{
			params[0][used] = roots[i];
			points[used] = curve.pointAt(roots[i]);
			overlap[used] = false;
			used++;
		}
		return used;
	}

	/**
	 * The same for the curve under a cursor.
	 */
	public final int intersect(PathCursor curve, GlyphMetrics line)
	{
		return curve.intersectLine(this, line);
	}

	/**
	 * Adds where two segments meet: their shared end points, the crossing of their lines when it
	 * lies on both, or, for segments on one line, the ends of each that lie on the other, marked
	 * as an overlap. Returns the count.
	 */
	public final int addLine(GlyphMetrics a, GlyphMetrics b)
	{
		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				if (Point2.areEqual(a.getPoint(i), b.getPoint(j)))
				{
					add(i, j, a.getPoint(i));
				}
			}
		}
		double ax = a.getPoint(1).getX() - a.getPoint(0).getX();
		double ay = a.getPoint(1).getY() - a.getPoint(0).getY();
		double bx = b.getPoint(1).getX() - b.getPoint(0).getX();
		double by = b.getPoint(1).getY() - b.getPoint(0).getY();
		double sx = b.getPoint(0).getX() - a.getPoint(0).getX();
		double sy = b.getPoint(0).getY() - a.getPoint(0).getY();
		double denom = ax * by - ay * bx;
		if (!FuzzyMath.approximatelyZero(denom))
		{
			double ta = (sx * by - sy * bx) / denom;
			double tb = (sx * ay - sy * ax) / denom;
			if (FuzzyMath.approximatelyNotNegative(ta) && FuzzyMath.approximatelyNotGreaterThanOne(ta)
				&& FuzzyMath.approximatelyNotNegative(tb) && FuzzyMath.approximatelyNotGreaterThanOne(tb))
			{
				ta = FuzzyMath.pinT(ta);
				add(ta, FuzzyMath.pinT(tb), a.pointAt(ta));
			}
			return used;
		}
		// Parallel: only segments on one line meet, along a stretch.
		if (!FuzzyMath.approximatelyZero(sx * ay - sy * ax))
		{
			return used;
		}
		int before = used;
		for (int j = 0; j < 2; j++)
		{
			double t = a.nearParamOf(b.getPoint(j), null);
			if (t >= 0)
			{
				add(t, j, b.getPoint(j));
			}
		}
		for (int i = 0; i < 2; i++)
		{
			double t = b.nearParamOf(a.getPoint(i), null);
			if (t >= 0)
			{
				add(i, t, a.getPoint(i));
			}
		}
		if (used - before >= 2 || used >= 2)
		{
			for (int k = 0; k < used; k++)
			{
				markOverlap(k);
			}
		}
		return used;
	}

	/**
	 * Adds where a quadratic curve meets a segment. Returns the count.
	 */
	public final int addBezier(BezierBasis curve, GlyphMetrics line)
	{
		return new BezierClipper(curve, line, this).intersect();
	}

	/**
	 * Adds where a cubic curve meets a segment: end points on the other first, then the crossings
	 * that lie on the segment. Returns the count.
	 */
	public final int addHermite(CharMap curve, GlyphMetrics line)
	{
		for (int i = 0; i < 4; i += 3)
		{
			double t = line.nearParamOf(curve.getPoint(i), null);
			if (t >= 0)
			{
				add(i / 3, t, curve.getPoint(i));
			}
		}
		CubicClipper clipper = new CubicClipper(curve, line);
		double[] roots = new double[3];
		int n = clipper.solve(roots);
		for (int i = 0; i < n; i++)
		{
			double lineT = clipper.parameterOf(roots[i]);
			if (!FuzzyMath.approximatelyNotNegative(lineT) || !FuzzyMath.approximatelyNotGreaterThanOne(lineT))
			{
				continue;
			}
			double curveT = FuzzyMath.pinT(roots[i]);
			add(curveT, FuzzyMath.pinT(lineT), curve.pointAt(curveT));
		}
		return used;
	}

	/**
	 * The parameter where the segment's y equals y (unbounded); a horizontal segment gives NaN or
	 * infinity.
	 */
	public static double solveLineY(GlyphMetrics line, float y)
	{
		double y0 = line.getPoint(0).getY();
		return (y - y0) / (line.getPoint(1).getY() - y0);
	}

	/**
	 * The parameter where the segment's x equals x (unbounded).
	 */
	public static double solveLineX(GlyphMetrics line, float x)
	{
		double x0 = line.getPoint(0).getX();
		return (x - x0) / (line.getPoint(1).getX() - x0);
	}

	/**
	 * The parameters in [0, 1] where a quadratic curve's y equals y; roots needs room for 2.
	 */
	public static int firstBezierRoots(BezierBasis curve, float y, double[] roots)
	{
		return new BezierClipper(curve).solveX(y, roots);
	}

	/**
	 * The parameters in [0, 1] where a quadratic curve's x equals x; roots needs room for 2.
	 */
	public static int lastBezierRoots(BezierBasis curve, float x, double[] roots)
	{
		return new BezierClipper(curve).solveY(x, roots);
	}

	/**
	 * Adds where two segments, each given by its two end points, meet. Returns the count.
	 */
	public final int intersectLines(FloatPoint[] a, FloatPoint[] b)
	{
		return addLine(new GlyphMetrics().setPoints(a), new GlyphMetrics().setPoints(b));
	}

	/**
	 * Adds where a quadratic curve (three points) meets a segment (two points). Returns the count.
	 */
	public final int intersectQuadLine(FloatPoint[] quad, FloatPoint[] line)
	{
		return addBezier(new BezierBasis().setPoints(quad), new GlyphMetrics().setPoints(line));
	}

	/**
	 * Adds where a cubic curve (four points) meets a segment (two points). Returns the count.
	 */
	public final int intersectCubicLine(FloatPoint[] cubic, FloatPoint[] line)
	{
		return addHermite(new CharMap().setPoints(cubic), new GlyphMetrics().setPoints(line));
	}

	/**
	 * Adds where a segment meets the horizontal segment from left to right at y. The second
	 * parameters run from left to right, or from right to left when flipped (the horizontal
	 * segment was drawn leftwards). Returns the count.
	 */
	public final int intersectLineHorizontal(FloatPoint[] line, float y, float left, float right, boolean flipped)
	{
		addLine(new GlyphMetrics().setPoints(line), horizontal(y, left, right));
		return flip(flipped);
	}

	/**
	 * Adds where a segment meets the vertical segment from top to bottom at x; flipped as in
	 * intersectLineHorizontal. Returns the count.
	 */
	public final int intersectLineVertical(FloatPoint[] line, float x, float top, float bottom, boolean flipped)
	{
		addLine(new GlyphMetrics().setPoints(line), vertical(x, top, bottom));
		return flip(flipped);
	}

	public final int intersectQuadHorizontal(FloatPoint[] quad, float y, float left, float right, boolean flipped)
	{
		addBezier(new BezierBasis().setPoints(quad), horizontal(y, left, right));
		return flip(flipped);
	}

	public final int intersectQuadVertical(FloatPoint[] quad, float x, float top, float bottom, boolean flipped)
	{
		addBezier(new BezierBasis().setPoints(quad), vertical(x, top, bottom));
		return flip(flipped);
	}

	public final int intersectCubicHorizontal(FloatPoint[] cubic, float y, float left, float right, boolean flipped)
	{
		addHermite(new CharMap().setPoints(cubic), horizontal(y, left, right));
		return flip(flipped);
	}

	public final int intersectCubicVertical(FloatPoint[] cubic, float x, float top, float bottom, boolean flipped)
	{
		addHermite(new CharMap().setPoints(cubic), vertical(x, top, bottom));
		return flip(flipped);
	}

	private static GlyphMetrics horizontal(float y, float left, float right)
	{
		return new GlyphMetrics(new Point2(left, y), new Point2(right, y));
	}

	private static GlyphMetrics vertical(float x, float top, float bottom)
	{
		return new GlyphMetrics(new Point2(x, top), new Point2(x, bottom));
	}

	private int flip(boolean flipped)
	{
		if (flipped)
		{
			finish();
		}
		return used;
	}

	public final int intersectCurves(BezierBasis a, BezierBasis b)
	{
		return intersectCurves(new Curve(a.getPoints()), new Curve(b.getPoints()));
	}

	public final int intersectCurves(CharMap a, BezierBasis b)
	{
		return intersectCurves(new Curve(a.getPoints()), new Curve(b.getPoints()));
	}

	public final int intersectCurves(CharMap a, CharMap b)
	{
		return intersectCurves(new Curve(a.getPoints()), new Curve(b.getPoints()));
	}

	/** The most pairs of pieces examined before the curves are taken to run together. */
	private static final int MAX_PIECES = 16384;

	/**
	 * Adds where two curves meet: shared end points first, then every crossing, found by
	 * halving both curves while the hulls of their pieces overlap and refining each small pair by
	 * Newton steps. Curves that run along each other (the halving never ends) give, instead, the
	 * ends of each that lie on the other, marked as an overlap. Returns the count.
	 */
	private int intersectCurves(Curve a, Curve b)
	{
		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < 2; j++)
			{
				if (Point2.areEqual(a.end(i), b.end(j)))
				{
					add(i, j, a.end(i));
				}
			}
		}
		double size = Math.max(a.extent(), b.extent());
		double tolerance = Math.max(size, 1) * 1e-9;
		java.util.ArrayDeque<double[]> work = new java.util.ArrayDeque<double[]>();
		work.push(new double[] { 0, 1, 0, 1 });
		int pieces = 0;
		while (!work.isEmpty())
		{
			double[] w = work.pop();
			double[] boxA = a.hull(w[0], w[1]);
			double[] boxB = b.hull(w[2], w[3]);
			if (boxA[0] > boxB[2] + tolerance || boxB[0] > boxA[2] + tolerance
				|| boxA[1] > boxB[3] + tolerance || boxB[1] > boxA[3] + tolerance)
			{
				continue;
			}
			if (++pieces > MAX_PIECES)
			{
				return addOverlap(a, b, tolerance);
			}
			boolean smallA = boxA[2] - boxA[0] <= tolerance && boxA[3] - boxA[1] <= tolerance || w[1] - w[0] < 1e-12;
			boolean smallB = boxB[2] - boxB[0] <= tolerance && boxB[3] - boxB[1] <= tolerance || w[3] - w[2] < 1e-12;
			if (smallA && smallB || w[1] - w[0] < 1.0 / 65536 && w[3] - w[2] < 1.0 / 65536)
			{
				refine(a, b, w, tolerance);
				continue;
			}
			double midA = (w[0] + w[1]) / 2;
			double midB = (w[2] + w[3]) / 2;
			work.push(new double[] { w[0], midA, w[2], midB });
			work.push(new double[] { w[0], midA, midB, w[3] });
			work.push(new double[] { midA, w[1], w[2], midB });
			work.push(new double[] { midA, w[1], midB, w[3] });
		}
		return used;
	}

	/**
	 * Newton steps on a(s) - b(t) = 0 from the middle of the pieces; adds the meeting point when
	 * the steps end on both curves within the tolerance.
	 */
	private void refine(Curve a, Curve b, double[] w, double tolerance)
	{
		double s = (w[0] + w[1]) / 2;
		double t = (w[2] + w[3]) / 2;
		for (int i = 0; i < 16; i++)
		{
			Point2 pa = a.at(s);
			Point2 pb = b.at(t);
			double px = pa.getX() - pb.getX();
			double py = pa.getY() - pb.getY();
			DoublePair da = a.slope(s);
			DoublePair db = b.slope(t);
			double det = db.x * da.y - da.x * db.y;
			if (Math.abs(det) < 1e-300)
			{
				break;
			}
			double ds = (px * db.y - db.x * py) / det;
			double dt = (px * da.y - da.x * py) / det;
			s = Math.min(Math.max(s + ds, 0), 1);
			t = Math.min(Math.max(t + dt, 0), 1);
			if (Math.abs(ds) < 1e-15 && Math.abs(dt) < 1e-15)
			{
				break;
			}
		}
		Point2 pa = a.at(s);
		if (pa.distanceTo(b.at(t)) <= tolerance * 64)
		{
			add(FuzzyMath.pinT(s), FuzzyMath.pinT(t), pa);
		}
	}

	/**
	 * For curves that run along each other: adds each end of one curve that lies on the other,
	 * all marked as ends of the overlap.
	 */
	private int addOverlap(Curve a, Curve b, double tolerance)
	{
		used = 0;
		for (int i = 0; i < 2; i++)
		{
			double t = b.nearest(a.end(i), tolerance);
			if (t >= 0)
			{
				add(i, t, a.end(i));
			}
			double s = a.nearest(b.end(i), tolerance);
			if (s >= 0)
			{
				add(s, i, b.end(i));
			}
		}
		for (int k = 0; k < used; k++)
		{
			markOverlap(k);
		}
		return used;
	}

	/**
	 * A quadratic (three points) or cubic (four points) curve in Bernstein form.
	 */
	private static final class Curve
	{
		private final double[] xs;
		private final double[] ys;

		Curve(Point2[] points)
		{
			xs = new double[points.length];
			ys = new double[points.length];
			for (int i = 0; i < points.length; i++)
			{
				xs[i] = points[i].getX();
				ys[i] = points[i].getY();
			}
		}

		Point2 end(int which)
		{
			int i = which == 0 ? 0 : xs.length - 1;
			return new Point2(xs[i], ys[i]);
		}

		double extent()
		{
			double m = 0;
			for (int i = 0; i < xs.length; i++)
			{
				m = Math.max(m, Math.max(Math.abs(xs[i]), Math.abs(ys[i])));
			}
			return m;
		}

		Point2 at(double t)
		{
			double[] x = xs.clone();
			double[] y = ys.clone();
			for (int n = x.length - 1; n > 0; n--)
			{
				for (int i = 0; i < n; i++)
				{
					x[i] += (x[i + 1] - x[i]) * t;
					y[i] += (y[i + 1] - y[i]) * t;
				}
			}
			return new Point2(x[0], y[0]);
		}

		DoublePair slope(double t)
		{
			int n = xs.length - 1;
			double[] x = new double[n];
			double[] y = new double[n];
			for (int i = 0; i < n; i++)
			{
				x[i] = n * (xs[i + 1] - xs[i]);
				y[i] = n * (ys[i + 1] - ys[i]);
			}
			for (int m = n - 1; m > 0; m--)
			{
				for (int i = 0; i < m; i++)
				{
					x[i] += (x[i + 1] - x[i]) * t;
					y[i] += (y[i + 1] - y[i]) * t;
				}
			}
			return new DoublePair(x[0], y[0]);
		}

		/**
		 * The box (left, top, right, bottom) of the control points of the piece from t0 to t1,
		 * which holds the piece.
		 */
		double[] hull(double t0, double t1)
		{
			double[][] piece = { xs.clone(), ys.clone() };
			double[] box = { Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE };
			for (int c = 0; c < 2; c++)
			{
				double[] v = piece[c];
				// split at t1 and keep the first part, then at t0 / t1 and keep the second
				splitKeepFirst(v, t1);
				if (t1 > 0)
				{
					splitKeepSecond(v, t0 / t1);
				}
				for (double value : v)
				{
					box[c] = Math.min(box[c], value);
					box[c + 2] = Math.max(box[c + 2], value);
				}
			}
			return box;
		}

		private static void splitKeepFirst(double[] v, double t)
		{
			int n = v.length;
			double[] w = v.clone();
			for (int k = 1; k < n; k++)
			{
				for (int i = n - 1; i >= k; i--)
				{
					w[i] = w[i - 1] + (w[i] - w[i - 1]) * t;
				}
			}
			// w[k] now holds the k-th control point of the first part
			System.arraycopy(w, 0, v, 0, n);
		}

		private static void splitKeepSecond(double[] v, double t)
		{
			int n = v.length;
			for (int k = 1; k < n; k++)
			{
				for (int i = 0; i < n - k; i++)
				{
					v[i] = v[i] + (v[i + 1] - v[i]) * t;
				}
			}
		}

		/**
		 * The parameter of the curve point nearest to p, or -1 when none is within the
		 * tolerance.
		 */
		double nearest(Point2 p, double tolerance)
		{
			double best = -1;
			double bestDistance = Double.MAX_VALUE;
			for (int i = 0; i <= 64; i++)
			{
				double t = i / 64.0;
				double d = at(t).distanceTo(p);
				if (d < bestDistance)
				{
					bestDistance = d;
					best = t;
				}
			}
			double step = 1 / 128.0;
			for (int i = 0; i < 50; i++)
			{
				for (double t : new double[] { best - step, best + step })
				{
					if (t >= 0 && t <= 1)
					{
						double d = at(t).distanceTo(p);
						if (d < bestDistance)
						{
							bestDistance = d;
							best = t;
						}
					}
				}
				step /= 2;
			}
			return bestDistance <= tolerance * 64 ? best : -1;
		}
	}
}
