package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

@SerializableAttribute
public class TextBox extends LayoutElement
{
	private final SizeF size;
	private List<String> lines;
	private int lineCount;

	private FontMetrics font;
	private static final FontMetrics defaultFont = SystemFontPaths.getInstance().createMetrics("Times New Roman", 12, 0);

	/**
	 * Initializes a new instance of the class.
	 */
	public TextBox()
	{
		super();

		this.font = TextBox.defaultFont;
		this.size = SizeF.getEmpty();
	}

	/**
	 * Initializes a new instance of the class.
	 * 
	 * @param location The location.
	 * @param text The text.
	 * @param lines The lines.
	 * @param lineCount The line count.
	 */
	public TextBox(PointF location, String text, List<String> lines, int lineCount)
	{
		// The shift of 1.75 to the left is half of the 3.5 padding that getBounds adds to the
		// width.
		super(new PointF(location.getX() - 1.75f, location.getY()), text);

		this.font = TextBox.defaultFont;
		this.size = SizeF.getEmpty();

		this.lines = lines;
		this.lineCount = lineCount;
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

	/**
	 * Gets the lines.
	 */
	public List<String> getLines()
	{
		return this.lines;
	}

	/**
	 * Sets the lines.
	 */
	public void setLines(List<String> value)
	{
		this.lines = value;
	}

	/**
	 * Gets the line count.
	 */
	public int getLineCount()
	{
		return this.lineCount;
	}

	/**
	 * Sets the line count.
	 */
	public void setLineCount(int value)
	{
		this.lineCount = value;
	}

	@Override
	public RectangleF getBounds()
	{
		// A non-empty explicit size takes precedence over measuring the lines.
		if (!this.size.isEmpty())
		{
			return new RectangleF(this.getLocation(), this.size);
		}
		// The size starts at the font size, so even with no lines the box is never smaller than
		// that. lines must not be null here.
		float w = this.font.getSize();
		float h = this.font.getSize();
		for (int i = 0, count = this.lines.size(); i < count; i++)
		{
			String line = this.lines.get_Item(i);
			SizeF lsize = this.font.measure(line);
			if (lsize.getWidth() > w)
			{
				w = lsize.getWidth();
			}

			if (lsize.getHeight() > h)
			{
				h = lsize.getHeight();
			}
		}

		// For example, a 12-point font with a widest line of 40 gives a width of 43.5.
		return new RectangleF(this.getLocation(), new SizeF(w + 3.5f, h));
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
}
