package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * A text label at a location. The location is kept as a private copy.
 */
@SerializableAttribute
public class NamedPoint extends SlideObject {

	private final PointF location;


	private final String text;


	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param location The location.
	 * @param text The text.
	 */
	public NamedPoint(PointF location, String text)
	{
		super();

		this.location = PointF.getEmpty();
		location.CloneTo(this.location);
		this.text = text;
	}


	@Override
	public void accept(ShapeVisitor visitor)
	{
		if (this.isVisible())
		{
			visitor.visit(this);
		}
	}


	/**
	 * Gets the location.
	 */
	public PointF getLocation()
	{
		return this.location.Clone();
	}

	/**
	 * Sets the location.
	 */
	public void setLocation(com.aspose.drawing.PointF value)
	{
		value.CloneTo(this.location);
	}

	/**
	 * Gets the text.
	 */
	public String getText()
	{
		return this.text;
	}


	public boolean isHidden()
	{
		// A name starting with an underscore marks the point as hidden. This is separate from
		// isVisible.
		return StringFormatter.startsWith(this.text, "_");
	}

}
