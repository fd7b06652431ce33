package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.internal.rendering3.TransformableShape;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class TransformedCanvas extends TransformableShape
{
	private Hyperlink transform;

	/**
	 * Initializes a new instance of the class.
	 */
	public TransformedCanvas()
	{
		super();
	}

	@Override
	public void accept(ShapeVisitor visitor)
	{
		if (this.isVisible())
		{
			// The order is visit, then the children through the base class, then endVisit.
			// BoundsCalculator relies on this pairing to push and pop transforms.
			visitor.visit(this);
			super.accept(visitor);
			visitor.endVisit(this);
		}
	}

	/**
	 * Gets the transform.
	 */
	public Hyperlink getTransform()
	{
		return this.transform;
	}

	/**
	 * Sets the transform.
	 */
	public void setTransform(Hyperlink value)
	{
		this.transform = value;
	}

	/**
	 * Returns a copy of this instance.
	 */
	public TransformedCanvas copy()
	{
		// Only the transform reference is copied, so the Hyperlink object is shared with the copy.
		TransformedCanvas result = new  TransformedCanvas();
		result.transform = this.transform;
		return result;
	}

	@Override
	public String toString()
	{
		return StringFormatter.format("ApsCanvas RenderTransform = \"{0}\"", this.getMatrix());
	}
}
