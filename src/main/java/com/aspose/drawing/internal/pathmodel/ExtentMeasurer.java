package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Finds the smallest and the largest coordinate, x and y alike, that the line and Bezier segments
 * of a tree store, before any transform. Slide uses it to tell whether the coordinates fit a
 * signed 16-bit value.
 */
class ExtentMeasurer extends ShapeVisitor
{
	private float min;
	private float max;
	private boolean valid;

	/**
	 * Visits the tree under root and keeps the extent of its segment points.
	 *
	 * @param root the element to measure
	 */
	public void measure(SlideObject root)
	{
		this.valid = false;
		root.accept(this);
	}

	/**
	 * Tells whether any point was met, so that getMin and getMax mean something.
	 */
	public boolean isValid()
	{
		return this.valid;
	}

	public float getMin()
	{
		return this.min;
	}

	public float getMax()
	{
		return this.max;
	}

	@Override
	public void visit(PolyLineSegment polyLineSegment)
	{
		List<PointF> points = polyLineSegment.getPoints();
		for (int i = 0; i < points.size(); i++)
		{
			this.add(points.get_Item(i));
		}
	}

	@Override
	public void visit(BezierSegment bezier)
	{
		BezierPoints curve = bezier.getCurve();
		this.add(curve.getStart());
		this.add(curve.getControl1());
		this.add(curve.getControl2());
		this.add(curve.getEnd());
	}

	private void add(PointF point)
	{
		float low = MathUtil.min(point.getX(), point.getY());
		float high = MathUtil.max(point.getX(), point.getY());
		if (!this.valid)
		{
			this.min = low;
			this.max = high;
			this.valid = true;
			return;
		}
		this.min = MathUtil.min(this.min, low);
		this.max = MathUtil.max(this.max, high);
	}
}
