package com.aspose.drawing;

/**
 Encapsulates a <see cref="Brush"/> with a single color.
*/
public class SolidBrush extends Brush
{    
    /**
     * The brush keeps its own copy of the color. The getter and setter both clone, so callers
     * never share its Color instance.
     */
    private Color color = new Color();
    
	/**
	 Gets or sets the <see cref="Color"/> of this <see cref="SolidBrush"/> object.
	*/
	public final Color getColor()
	{
		return color.Clone();
	}

	public final void setColor(Color value)
	{
	    color = value.Clone();
	}

	/**
	 Initializes a new instance of the <see cref="SolidBrush"/> class with the specified color.
	 
	 @param color	The <see cref="Color"/> of this SolidBrush object.
	*/
	public SolidBrush(Color color)
	{
		setColor(color);
	}

	public java.lang.Object deepClone()
	{
		// getColor already returns a copy, so the new brush shares no Color with this one.
		return new SolidBrush(getColor());
	}
}
