/*
 * A colored cubic Bezier shape: it keeps its four points in a BezierPoints, moves them through a
 * matrix, copies itself and reports a bounding box. The static helpers evaluate the cubic
 * Bernstein formula at a parameter and sample a chain of curves into a point list, which
 * adjustPoints scans for the box. The curve comes from four points, from the first four entries of
 * an array, from a quadratic triple, or is copied from an existing BezierPoints.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

public class BezierSegment extends SlideObject implements Copyable, Transformable
{

	private BezierPoints curve = new BezierPoints();
	private ArgbColor color = ArgbColor.DEFAULT_COLOR;

	/**
	 * Initializes a new instance of the class.
	 */
	public BezierSegment()
	{
	}

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param color The color.
	 */
	public BezierSegment(ArgbColor color)
	{
		this.color = color;
	}

	public BezierSegment(BezierPoints curve)
	{
		curve.copyTo(this.curve);
	}

	public BezierSegment(BezierPoints curve, ArgbColor color)
	{
		this(curve);
		this.color = color;
	}

	public BezierSegment(PointF startPoint, PointF controlPoint1, PointF controlPoint2, PointF endPoint)
	{
		this.curve = new BezierPoints();
		this.curve.setStart(startPoint);
		this.curve.setControl1(controlPoint1);
		this.curve.setControl2(controlPoint2);
		this.curve.setEnd(endPoint);
	}

	public BezierSegment(PointF startPoint, PointF controlPoint1, PointF controlPoint2, PointF endPoint, ArgbColor color)
	{
		this(startPoint, controlPoint1, controlPoint2, endPoint);
		this.color = color;
	}

	public BezierSegment(PointF[] points)
	{
		// Only the first four entries are read; a shorter array throws
		// ArrayIndexOutOfBoundsException.
		this(points[0],points[1],points[2],points[3]);
	}

	public BezierSegment(PointF[] points, ArgbColor color)
	{
		this(points[0], points[1], points[2], points[3], color);
	}

	public BezierSegment(com.aspose.drawing.PointF start, com.aspose.drawing.PointF control, com.aspose.drawing.PointF end)
	{
		this.curve = new BezierPoints(start, control, end);
	}

	public BezierSegment(com.aspose.drawing.PointF start, com.aspose.drawing.PointF control, com.aspose.drawing.PointF end, ArgbColor color)
	{
		this(start, control, end);
		this.color = color;
	}

	/**
	 * Computes (1-t)^3 p0 + 3(1-t)^2 t p1 + 3(1-t) t^2 p2 + t^3 p3 in double precision and rounds
	 * to float; at t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125.
	 */
	static PointF bezierPoint(double t, PointF p0, PointF p1, PointF p2, PointF p3)
	{
		PointF pt = new  PointF();
		double t3, t2, one_t, one_t3, one_t2;
		t2 = t * t;
		t3 = t * t2;
		one_t = 1f - t;
		one_t2 = one_t * one_t;
		one_t3 = one_t * one_t2;
		pt.setX((float ) ((one_t3 * p0.getX()) + (3 * one_t2 * t * p1.getX()) + (3 * one_t * t2 * p2.getX()) + (t3 * p3.getX())));
		pt.setY((float) ((one_t3 * p0.getY()) + (3 * one_t2 * t * p1.getY()) + (3 * one_t * t2 * p2.getY()) + (t3 * p3.getY())));
		return pt;
	}

	static PointF[] flattenCurve(PointF[] points)
	{
		// A valid count is 3n + 1: 4 points give one curve, 7 give two. An empty array gives -1 %
		// 3 = -1 and throws, while a single point passes and returns an empty array.
		boolean isSoleSegment = (points.length - 1) % 3 != 0;
		if (isSoleSegment)
		{
			throw new ArgumentException(StringFormatter.concat("The number of points is not correct, count= ", NumberFormatter.intToString(points.length),
							" The count MUST be one more than three times the number of curves to be drawn, because each Bezier curve requires two control points and an endpoint, and the initial curve requires an additional starting point."));
		}

		List<PointF> transformedPoints = new List();
		int counter = 1;
		int numberOfSegments = (points.length - 1) / 3;
		double t = 0;
		double tinterval;
		PointF p0, p1, p2, p3;

		p0 = points[0];

		for (int i = 0; i < numberOfSegments; i++)
		{
			p1 = points[counter++];
			p2 = points[counter++];
			p3 = points[counter++];

			// short curves are sampled more coarsely
			double distEstimate = distance(p0, p1) + distance(p1, p2) + distance(p2, p3);
			// The estimate is the length of the control polygon. Below 100 units the step is 0.1,
			// giving 11 samples per curve; otherwise it is 0.01, giving 101.
			if (distEstimate < 100)
			{
				tinterval = .1;
			}
			else
			{
				tinterval = .01;
			}

			// The limit is half a step past 1, so t close to 1 is still sampled after rounding in the
			// repeated addition.
			double tlimit = 1 + tinterval / 2;
			for (t = 0; t < tlimit; t += tinterval)
			{
				// Each curve adds both its t = 0 sample and its last sample, so the point where
				// two curves join appears at the end of one run and again at the start of the
				// next.
				transformedPoints.addItem(bezierPoint(t, p0, p1, p2, p3));
			}

			// p3's coordinates are written into p0 so the next curve starts where this one ended.
			p3.CloneTo(p0);
		}

		PointF[] ba = new  PointF[0];
		return transformedPoints.toArray(ba);
	}

	private static double distance(PointF pt1, PointF pt2)
	{
		double dx = pt2.getX() - pt1.getX();
		double dy = pt2.getY() - pt1.getY();
		return MathUtil.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Gets the curve.
	 */
	public BezierPoints getCurve()
	{
		// Returns the held BezierPoints itself, so changes made through it change this segment.
		return this.curve;
	}

	/**
	 * Sets the curve by copying the given points into it.
	 * 
	 * @param source The source.
	 */
	public void setCurve(BezierPoints source)
	{
		source.copyTo(this.curve);
	}

	@Override
	public void accept(ShapeVisitor visitor)
	{
		// Hidden segments are skipped entirely; this type gets no endVisit call.
		if (this.isVisible())
		{
			visitor.visit(this);
		}
	}

	@Override
	public void applyTransform(Matrix2 transformer)
	{
		PointF[] elements = new  PointF[4];
		elements[0] = this.curve.getStart();
		elements[1] = this.curve.getControl1();
		elements[2] =  this.curve.getControl2();
		elements[3] =  this.curve.getEnd();
		// The transformed points are read back from the same array and written into the curve.
		transformer.transform(elements);
		this.curve.setStart(elements[0]);
		this.curve.setControl1(elements[1]);
		this.curve.setControl2(elements[2]);
		this.curve.setEnd(elements[3]);
	}

	@Override
	public SlideObject copy()
	{
		// The new curve gets points with the same coordinates; the constructor below copies it
		// into the new segment's own curve, and the color reference is shared.
		BezierPoints nextCurve = new  BezierPoints();
		nextCurve.setStart(new PointF(this.curve.getStart().getX(), this.curve.getStart().getY()));
		nextCurve.setEnd(new PointF(this.curve.getEnd().getX(), this.curve.getEnd().getY()));
		nextCurve.setControl1(new PointF(this.curve.getControl1().getX(), this.curve.getControl1().getY()));
		nextCurve.setControl2(new PointF(this.curve.getControl2().getX(), this.curve.getControl2().getY()));
		BezierSegment copy = new  BezierSegment(nextCurve, this.color);
		nextCurve.copyTo(copy.curve);
		return copy;
	}

	@Override
	public void adjustPoints(PointF[] minPoint, PointF[] maxPoint, Matrix2 transformer)
	{
		// The box spans the sampled curve points, not the control points, so controls lying off
		// the curve do not widen it. minPoint[0] and maxPoint[0] are overwritten, not merged with
		// earlier values.
		float maxx = 0;
		float maxy = 0;
		float minx = 0;
		float miny = 0;
		boolean first = true;
		PointF[] points = BezierSegment.flattenCurve(new PointF[] { this.curve.getStart(), this.curve.getControl1(), this.curve.getControl2(), this.curve.getEnd() });
		for (PointF pt : points)
		{
			if (first)
			{
				maxx = pt.getX();
				maxy = pt.getY();
				minx = pt.getX();
				miny = pt.getY();
				first = false;
			}
			else
			{
				if (pt.getX() > maxx)
				{
					maxx = pt.getX();
				}

				if (pt.getY() > maxy)
				{
					maxy = pt.getY();
				}

				if (pt.getX() < minx)
				{
					minx = pt.getX();
				}

				if (pt.getY() < miny)
				{
					miny = pt.getY();
				}
			}
		}

		minPoint[0].setX(minx);
		minPoint[0].setY(miny);
		maxPoint[0].setX(maxx);
		maxPoint[0].setY(maxy);
	}

	/**
	 * Gets the color.
	 */
	public ArgbColor getColor()
	{
		return this.color;
	}

	/**
	 * Sets the color.
	 */
	public void setColor(ArgbColor value)
	{
		this.color = value;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("ApsBezierSegment Color = \"{0}\", StartPoint = \"{1}\", EndPoint = \"{2}\", ControlPoint1 = \"{3}\", ControlPoint2 = \"{4}\"", this.color, this.curve.getStart(),
						this.curve.getEnd(), this.curve.getControl1(), this.curve.getControl2());
	}

}
