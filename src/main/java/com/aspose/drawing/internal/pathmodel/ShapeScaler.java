package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.internal.geometry2.Matrix2;

/**
 * Scales the stored points of every line and Bezier segment of a tree about the origin. Slide
 * uses it to shrink coordinates that would overflow a signed 16-bit value.
 */
class ShapeScaler extends ShapeVisitor
{
	private boolean enabled;
	private Matrix2 matrix;

	/**
	 * A disabled scaler leaves the shapes it is given as they are.
	 */
	public void setEnabled(boolean value)
	{
		this.enabled = value;
	}

	/**
	 * Multiplies the segment points under root by factor.
	 *
	 * @param root the element whose segments are scaled
	 * @param factor the scale factor for x and y
	 */
	public void scale(SlideObject root, float factor)
	{
		if (!this.enabled)
		{
			return;
		}
		this.matrix = new Matrix2();
		this.matrix.scale(factor, factor);
		root.accept(this);
	}

	@Override
	public void visit(PolyLineSegment polyLineSegment)
	{
		polyLineSegment.applyTransform(this.matrix);
	}

	@Override
	public void visit(BezierSegment bezier)
	{
		bezier.applyTransform(this.matrix);
	}
}
