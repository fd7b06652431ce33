/*
 * Computes the bounding rectangle of a shape tree by visiting it. Leaf elements contribute
 * rectangles or points, which are widened by the current half stroke width, mapped through the
 * current combined matrix and unioned into one result. Two stacks carry that context: visit and
 * endVisit of transformed canvases and styled paths push and pop a matrix, and styled paths also
 * push a half pen width, so those calls must stay paired. Text runs push and pop their matrix
 * within one call.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public class BoundsCalculator extends ShapeVisitor
{
	private final RectangleF bounds;
	// half stroke widths of the enclosing paths
	private final ObjectStack widths;
	/**
	 * Each entry is an item's matrix combined with those of all enclosing items; the top entry
	 * applies to everything added now.
	 */
	private final ObjectStack transforms;
	private Transformer transformer;
	/**
	 * Stays false until the first rectangle arrives, so the empty starting rectangle at the origin
	 * is never unioned into the result.
	 */
	private boolean hasBounds;

	/**
	 * Initializes a new instance of the class.
	 */
	public BoundsCalculator()
	{
		super();

		this.bounds = new RectangleF();
		this.widths = new ObjectStack();
		this.transforms = new ObjectStack();
	}

	@Override
	public void visit(PageSize pageSize)
	{
	}

	@Override
	public void endVisit(PageSize canvas)
	{
	}

	@Override
	public void visit(TransformedCanvas canvas)
	{
		this.pushTransform(canvas);
	}

	private void pushTransform(FormattedItem item)
	{
		Matrix2 transform = item.getMatrix();
		if (transform == null)
		{
			transform = new  Matrix2();
		}

		// A nested item's matrix is copied before it is multiplied with the enclosing one, so the
		// item's own matrix is left unchanged; the outermost item's matrix is pushed as is.
		if (this.transforms.size() > 0)
		{
			Matrix2 top = ((Matrix2)this.transforms.peek());
			Matrix2 next = transform.copy();
			next.multiply(top, 1);
			this.transforms.push(next);
		}
		else
		{
			this.transforms.push(transform);
		}
	}

	@Override
	public void endVisit(TransformedCanvas canvas)
	{
		this.transforms.pop();
	}

	@Override
	public void visit(TextRun textRun)
	{
		this.pushTransform(textRun);
		this.addBounds(textRun.getBounds());
		this.transforms.pop();
	}

	@Override
	public void visit(StyledPath path)
	{
		this.pushTransform(path);
		if (path.getPen() != null)
		{
			// A pen of width 4 pushes 2, which later grows each added rectangle by 2 on every
			// side.
			this.widths.push(Float.valueOf(path.getPen().getWidth() / 2.0F));
		}
		else
		{
			this.widths.push(Float.valueOf(0.0F));
		}
	}

	@Override
	public void endVisit(StyledPath path)
	{
		this.widths.pop();
		this.transforms.pop();
	}

	@Override
	public void visit(ClosedPath path)
	{
	}

	@Override
	public void endVisit(ClosedPath path)
	{
	}

	@Override
	public void visit(PolyLineSegment polyLineSegment)
	{
		Iterator<PointF> iterator = polyLineSegment.getPoints().iterator();
		try
		{
			while (iterator.hasNext())
			{
				PointF point = iterator.next();
				{
					this.addPoint(point);
				}
			}
		}
		finally
		{
			if (TypeHelper.isInstance(iterator, Disposable.class))
			{
				((Disposable)iterator).dispose();
			}
		}
	}

	@Override
	public void visit(BezierSegment bezier)
	{
		this.addBounds(this.getTransformer().measure(bezier));
	}

	@Override
	public void visit(Slide slide)
	{
		this.addBounds(slide.getBounds());
	}

	@Override
	public void visit(NamedPoint point)
	{
		this.addPoint(point.getLocation());
	}

	@Override
	public void visit(LabeledPoint point)
	{
		this.addPoint(point.getLocation());
	}

	@Override
	public void visit(TextField field)
	{
		this.addBounds(field.getBounds());
	}

	@Override
	public void visit(Marker marker)
	{
		this.addBounds(marker.getBounds());
	}

	@Override
	public void visit(TextBox box)
	{
		this.addBounds(box.getBounds());
	}

	@Override
	public void visit(TextAnchor anchor)
	{
		this.addBounds(anchor.getBounds());
	}

	@Override
	public void visit(TextBlock block)
	{
		this.addBounds(block.getBounds());
	}


	@Override
	public boolean shouldVisit(TaggedElement element)
	{
		return true;
	}

	/**
	 * Measures the bounds for the specified shape.
	 * 
	 * @param shape The shape.
	 * @return The shape bounds
	 */
	public RectangleF measure(SlideObject shape)
	{
		// Each call resets the result, and the returned rectangle is this calculator's own field,
		// which the next measure call overwrites.
		RectangleF.getEmpty().CloneTo(this.bounds);
		this.hasBounds = false;
		if (shape == null)
		{
			return RectangleF.getEmpty();
		}

		shape.accept(this);
		return this.bounds;
	}

	private void addBounds(RectangleF in)
	{
		RectangleF candidate = in;
		if (this.widths.size() > 0)
		{
			// Only the innermost path's half width applies, just as only the top combined matrix
			// is applied below.
			float expand = TypeHelper.<Float>cast(this.widths.peek(), float.class);
			candidate = RectangleF.inflate(candidate, expand, expand);
		}

		if (this.transforms.size() > 0)
		{
			candidate = ((Matrix2)this.transforms.peek()).transform(candidate);
		}

		if (this.hasBounds)
		{
			RectangleF.union(this.bounds, candidate).CloneTo(this.bounds);
		}
		else
		{
			candidate.CloneTo(this.bounds);
			this.hasBounds = true;
		}
	}

	private void addPoint(PointF point)
	{
		// A point becomes a zero-size rectangle, so inside a stroked path it still gains the
		// stroke margin.
		this.addBounds(new RectangleF(point, SizeF.getEmpty()));
	}

	private Transformer getTransformer()
	{
		if (this.transformer == null)
		{
			this.transformer = new  Transformer();
		}

		return this.transformer;
	}
}
