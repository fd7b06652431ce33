package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class TextBlock extends LayoutElement
{
	private final SizeF size;
	private String text;

	private FontMetrics font;
	/**
	 * One shared 12-point Times New Roman font, created once when the class loads.
	 */
	private static final FontMetrics defaultFont = SystemFontPaths.getInstance().createMetrics("Times New Roman", 12, 0);

	/**
	 * Initializes a new instance of the class.
	 */
	public TextBlock()
	{
		super();

		this.font = TextBlock.defaultFont;
		this.size = new SizeF();
	}

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param location The location.
	 * @param text The text.
	 * @param size The size.
	 */
	public TextBlock(PointF location, String text, SizeF size)
	{
		// The text goes to the base class and is also kept in this class's own text field.
		super(location, text);

		this.text = text;

		this.font = TextBlock.defaultFont;
		this.size = new SizeF();
		size.CloneTo(this.size);
	}

	/**
	 * Gets the size.
	 */
	public SizeF getSize()
	{
		return this.size.Clone();
	}

	/**
	 * Sets the size.
	 */
	public void setSize(com.aspose.drawing.SizeF value)
	{
		value.CloneTo(this.size);
	}

	/**
	 * Gets the text.
	 */
	public String getText()
	{
		return this.text;
	}

	/**
	 * Sets the text.
	 */
	public void setText(String value)
	{
		this.text = value;
	}

	/**
	 * Gets the font.
	 */
	public FontMetrics getFont()
	{
		return this.font;
	}

	/**
	 * Sets the font.
	 */
	public void setFont(FontMetrics value)
	{
		this.font = value;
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
		// The bounds come only from the location and the stored size.
		return new RectangleF(this.getLocation(), this.size);
	}

}
