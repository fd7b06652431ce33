/*
 * Base for shapes that carry a transform matrix and a StyledPath layer, which also serves as their
 * character format. Point adjustment combines an outer matrix with the shape's own matrix before
 * delegating to the base class. Translate, scale and applyTransform build a Matrix2 and pass it
 * through accept to a visitor. That visitor updates the matrix of each visited node's layer, not
 * the shape's own matrix field.
 */
package com.aspose.drawing.internal.rendering3;

public abstract class TransformableShape extends com.aspose.drawing.internal.pathmodel.CompositeNode implements com.aspose.drawing.internal.pathmodel.FormattedItem
{
	protected com.aspose.drawing.internal.geometry2.Matrix2 matrix;

	@Override
	public com.aspose.drawing.internal.geometry2.Matrix2 getMatrix()
	{
		return matrix;
	}

	public void setMatrix(com.aspose.drawing.internal.geometry2.Matrix2 value)
	{
		matrix = value;
	}

	protected com.aspose.drawing.internal.pathmodel.StyledPath layer;

	@Override
	public com.aspose.drawing.internal.pathmodel.StyledPath getCharFormat()
	{
		return getLayer();
	}

	public com.aspose.drawing.internal.pathmodel.StyledPath getLayer()
	{
		return layer;
	}

	public void setLayer(com.aspose.drawing.internal.pathmodel.StyledPath value)
	{
		layer = value;
	}

	@Override
	public void adjustPoints(com.aspose.drawing.PointF[] src, com.aspose.drawing.PointF[] dst, com.aspose.drawing.internal.geometry2.Matrix2 externalMatrix)
	{
		com.aspose.drawing.internal.geometry2.Matrix2 combinedMatrix;

		// When both matrices are present, the outer one is copied before concat so the caller's
		// matrix is not changed. When only one is present, it is passed on as is; when neither is,
		// super receives null.
		if ((externalMatrix != null) && (matrix != null))
		{
			combinedMatrix = externalMatrix.copy();
			combinedMatrix.concat(matrix);
		}
		else
		{
			combinedMatrix = (externalMatrix != null) ? externalMatrix : matrix;
		}

		super.adjustPoints(src, dst, combinedMatrix);
	}

	public final void translate(float dx, float dy)
	{
		// An order of 0 is passed on to Matrix2.multiply for layers that already have a matrix.
		translate(dx, dy, 0);
	}

	public final void translate(float dx, float dy, int order)
	{
		com.aspose.drawing.internal.geometry2.Matrix2 m = new com.aspose.drawing.internal.geometry2.Matrix2();
		m.translate(dx, dy);
		applyTransform(m, order);
	}

	public final void scale(float x, float y)
	{
		scale(x, y, 0);
	}

	public final void scale(float x, float y, int order)
	{
		com.aspose.drawing.internal.geometry2.Matrix2 m = new com.aspose.drawing.internal.geometry2.Matrix2();
		m.scale(x, y);
		applyTransform(m, order);
	}

	public final void scaleUniform(float ratio)
	{
		scaleUniform(ratio, 0);
	}

	public final void scaleUniform(float ratio, int order)
	{
		com.aspose.drawing.internal.geometry2.Matrix2 m = new com.aspose.drawing.internal.geometry2.Matrix2();
		m.scaleUniform(ratio);
		applyTransform(m, order);
	}

	public final void applyTransform(com.aspose.drawing.internal.geometry2.Matrix2 matrix)
	{
		applyTransform(matrix, 0);
	}

	public final void applyTransform(com.aspose.drawing.internal.geometry2.Matrix2 matrix, int order)
	{
		// Only TransformedCanvas and StyledPath nodes reached by accept are changed; the visitor
		// ignores other node types.
		accept(new TransformApplier(matrix, order));
	}

	private static class TransformApplier extends com.aspose.drawing.internal.pathmodel.ShapeVisitor
	{
		private final com.aspose.drawing.internal.geometry2.Matrix2 matrix;
		private final int order;

		public TransformApplier(com.aspose.drawing.internal.geometry2.Matrix2 matrix, int order)
		{
			this.matrix = matrix;
			this.order = order;
		}

		@Override
		public void visit(com.aspose.drawing.internal.pathmodel.TransformedCanvas f)
		{
			applyTo(f);
		}

		@Override
		public void visit(com.aspose.drawing.internal.pathmodel.StyledPath f)
		{
			applyTo(f);
		}

		private void applyTo(TransformableShape f)
		{
			com.aspose.drawing.internal.pathmodel.StyledPath layer = f.getLayer();
			// Nodes without a layer are left unchanged.
			if (layer != null)
			{
				if (layer.getMatrix() == null)
				{
					// A layer with no matrix gets a copy, so later in-place multiplies on that
					// layer leave the caller's matrix untouched.
					com.aspose.drawing.internal.geometry2.Matrix2 m = matrix.copy();
					layer.setMatrix(m);
				}
				else
				{
					// Otherwise the layer's own matrix is multiplied in place with the given
					// order, so repeated transforms add up.
					layer.getMatrix().multiply(matrix, order);
				}
			}
		}
	}
}
