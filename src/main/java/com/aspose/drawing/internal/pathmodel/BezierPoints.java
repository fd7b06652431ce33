/*
 * Holds one cubic Bezier curve as four points and gives it value-style copying, equality and
 * hashing. A second constructor turns a quadratic start-control-end curve into the same curve in
 * cubic form. getSegments halves the curve twice at its parameter midpoint and reduces each of the
 * four pieces to a three-point triple whose middle point is the average of that piece's two
 * controls. Setters and copy methods write coordinates into the existing point objects, so the
 * fields keep the PointF instances set in the constructors.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.List;

public class BezierPoints extends SerializableBase
{
	private final PointF start;
	private final PointF end;
	private PointF control1;
	private PointF control2;

	/**
	 * Initializes a new instance of the class.
	 */
	public BezierPoints()
	{
		this.start = new PointF();
		this.control1 = new PointF();
		this.control2 = new PointF();
		this.end = new PointF();
	}

	/**
	 * Initializes a new instance of the class from a quadratic curve.
	 * 
	 * @param start The start.
	 * @param control The control.
	 * @param end The end.
	 */
	public BezierPoints(PointF start, PointF control, PointF end)
	{
		this();
		start.CloneTo(this.start);
		// Each cubic control lies two thirds of the way from an end point toward the quadratic
		// control. For start (0,0), control (3,3) and end (6,0), control1 becomes (2,2) and
		// control2 becomes (4,2).
		this.control1 = new PointF(BezierPoints.blend(start.getX(), control.getX()), BezierPoints.blend(start.getY(), control.getY()));
		this.control2 = new PointF(BezierPoints.blend(end.getX(), control.getX()), BezierPoints.blend(end.getY(), control.getY()));
		end.CloneTo(this.end);
	}

	/**
	 * Gives the value one third of the way from controlPoint to endPoint, e.g. blend(6, 3) = (6 +
	 * 6) / 3 = 4.
	 */
	private static float blend(float endPoint, float controlPoint)
	{
		return (endPoint + (2f * controlPoint)) / 3f;
	}

	private static PointTriple[] flattenSegments(BezierPoints curve)
	{
		List<BezierPoints> segments = new List();
		// Depth 4 splits once and passes depth 2 to both halves, which split once more and are
		// stored, so segments ends with four pieces in start-to-end order.
		BezierPoints.subdivideInto(curve, 4, segments);
		int length = segments.size();
		PointTriple[] curves = new PointTriple[length];

		for (int index = 0; index < length; index++)
		{
			curves[index] = BezierPoints.toCurve(segments.get_Item(index));
		}

		return curves;
	}

	private static PointTriple toCurve(BezierPoints bezier)
	{
		PointTriple pt = new PointTriple();
		pt.setFirst(bezier.start);
		pt.setSecond(BezierPoints.midpoint(bezier.control1, bezier.control2));
		pt.setThird(bezier.end);
		return pt;
	}

	private static void subdivideInto(BezierPoints curve, int depth, List<BezierPoints> segments)
	{
		BezierPoints[] divide = BezierPoints.split(curve);
		// Depth halves by integer division on each level, and only a depth above 2 recurses, so
		// depths 1 and 2 both add a single split pair.
		if (depth > 2)
		{
			int childDepth = depth / 2;
			for (BezierPoints child : divide)
			{
				BezierPoints.subdivideInto(child, childDepth, segments);
			}
		}
		else
		{
			for (BezierPoints segment : divide)
			{
				segments.addItem(segment);
			}
		}
	}

	/**
	 * Splits at parameter 0.5 with de Casteljau's construction: midpoints of the control polygon,
	 * then midpoints of those, then their midpoint, which lies on the curve and is the shared end
	 * and start of the halves. For (0,0), (0,8), (8,8), (8,0) the middle is (4,6).
	 */
	private static BezierPoints[] split(BezierPoints curve)
	{
		BezierPoints[] next = new BezierPoints[2];
		PointF s0 = BezierPoints.midpoint(curve.start, curve.control1);
		PointF c0 = BezierPoints.midpoint(curve.control1, curve.control2);
		PointF e1 = BezierPoints.midpoint(curve.control2, curve.end);
		PointF triple0 = BezierPoints.midpoint(s0, c0);
		PointF triple1 = BezierPoints.midpoint(c0, e1);
		PointF middle = BezierPoints.midpoint(triple0, triple1);
		next[0] = new BezierPoints();
		next[0].setStart(curve.start);
		next[0].setControl1(s0);
		next[0].setControl2(triple0);
		next[0].setEnd(middle);
		next[1] = new BezierPoints();
		next[1].setStart(middle);
		next[1].setControl1(triple1);
		next[1].setControl2(e1);
		next[1].setEnd(curve.end);
		return next;
	}

	private static PointF midpoint(PointF a, PointF b)
	{
		return new PointF((a.getX() + b.getX()) / 2f, (a.getY() + b.getY()) / 2f);
	}

	/**
	 * Determines whether the specified curves are equal.
	 * 
	 * @param first The first.
	 * @param second The second.
	 * @return true if same; otherwise, false
	 */
	public static boolean sameAs(BezierPoints first, BezierPoints second)
	{
		// first must not be null, since equals is called on it; a null second gives false.
		return first.equals(second);
	}

	/**
	 * Gets the start.
	 */
	public PointF getStart()
	{
		return this.start.Clone();
	}

	/**
	 * Sets the start.
	 */
	public void setStart(com.aspose.drawing.PointF value)
	{
		value.CloneTo(this.start);
	}

	/**
	 * Gets the control1.
	 */
	public PointF getControl1()
	{
		return this.control1.Clone();
	}

	/**
	 * Sets the control1.
	 */
	public void setControl1(com.aspose.drawing.PointF value)
	{
		value.CloneTo(this.control1);
	}

	/**
	 * Gets the control2.
	 */
	public PointF getControl2()
	{
		return this.control2.Clone();
	}

	/**
	 * Sets the control2.
	 */
	public void setControl2(com.aspose.drawing.PointF value)
	{
		value.CloneTo(this.control2);
	}

	/**
	 * Gets the end.
	 */
	public PointF getEnd()
	{
		return this.end.Clone();
	}

	/**
	 * Sets the end.
	 */
	public void setEnd(com.aspose.drawing.PointF value)
	{
		value.CloneTo(this.end);
	}

	/**
	 * Gets the segments.
	 */
	public PointTriple[] getSegments()
	{
		return BezierPoints.flattenSegments(this);
	}

	/**
	 * Copies to.
	 * 
	 * @param next The next.
	 */
	public void copyTo(BezierPoints next)
	{
		// Writes into next's existing point objects, so next must already hold non-null points, as
		// both constructors provide.
		this.start.CloneTo(next.start);
		this.control1.CloneTo(next.control1);
		this.control2.CloneTo(next.control2);
		this.end.CloneTo(next.end);
	}

	/**
	 * Copies this instance.
	 * 
	 * @return The copy.
	 */
	public BezierPoints copy()
	{
		BezierPoints next = new  BezierPoints();
		this.copyTo(next);
		return next;
	}

	private boolean pointsEqual(BezierPoints points)
	{
		boolean startSame = ObjectUtils.areEqual(points.start, this.start);
		boolean controlSame = ObjectUtils.areEqual(points.control1, this.control1);
		boolean nextSame = ObjectUtils.areEqual(points.control2, this.control2);
		boolean endSame = ObjectUtils.areEqual(points.end, this.end);
		return startSame && controlSame && nextSame && endSame;
	}

	@Override
	public boolean equals(Object obj)
	{
		// The checks run in order: null, same reference, a type other than BezierPoints, then a
		// pairwise comparison of all four points.
		if (ObjectUtils.sameReference(null, obj))
		{
			return false;
		}

		if (ObjectUtils.sameReference(this, obj))
		{
			return true;
		}

		if (!(obj instanceof BezierPoints))
		{
			return false;
		}

		return this.pointsEqual((BezierPoints)obj);
	}

	@Override
	public int hashCode()
	{
		int startCode = this.start.hashCode();
		int controlCode = this.control1.hashCode();
		int nextCode = this.control2.hashCode();
		int endCode = this.end.hashCode();
		// Bitwise OR of the four point hash codes, so the result does not depend on which point
		// holds which value.
		return controlCode | nextCode | endCode | startCode;
	}


	@Override
	public Object Clone()
	{
		return this.copy();
	}

	@Override
	public void CloneTo(Object output)
	{
		// The cast throws ClassCastException when output is not a BezierPoints.
		this.copyTo((BezierPoints)output);
	}

}
