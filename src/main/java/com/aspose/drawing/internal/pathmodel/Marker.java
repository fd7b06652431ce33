package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class Marker extends LayoutElement
{
	private boolean filled;
	private float radius;

	/**
	 * Initializes a new instance of the class.
	 */
	public Marker()
	{
		super();
	}

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param location The location.
	 * @param text The text.
	 * @param radius The radius.
	 */
	public Marker(PointF location, String text, float radius)
	{
		super(location, text);
		this.radius = radius;
	}

	@Override
	public void accept(ShapeVisitor visitor)
	{
		if (this.isVisible())
		{
			visitor.visit(this);
		}
	}

	@Override
	public RectangleF getBounds()
	{
		// The box starts at the location instead of being centred on it, and both sides equal the
		// radius. Radius 5 at (10, 10) spans (10, 10) to (15, 15).
		return new RectangleF(this.getLocation(), new SizeF(this.radius, this.radius));
	}


	/**
	 * Gets the filled.
	 */
	public boolean isFilled()
	{
		return this.filled;
	}

	/**
	 * Sets the filled.
	 */
	public void setFilled(boolean value)
	{
		this.filled = value;
	}

	/**
	 * Gets the radius.
	 */
	public float getRadius()
	{
		return this.radius;
	}

	/**
	 * Sets the radius.
	 */
	public void setRadius(float value)
	{
		this.radius = value;
	}
}
