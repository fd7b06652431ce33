package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * An editable text field of a form: its value, plain text, font, colour and size, which the PDF
 * writer turns into a text widget.
 */
@SerializableAttribute
public class TextField extends LayoutElement
{
	private static final FontMetrics defaultFont = SystemFontPaths.getInstance().createMetrics("Times New Roman", 12, 0);

	private boolean richText;
	private int maxLength;
	private ArgbColor fontColor = ArgbColor.DEFAULT_COLOR;
	private boolean multiline;
	private float lineHeight;
	private final SizeF size = SizeF.getEmpty();
	private String value = StringExtensions.Empty;
	private String plainText = StringExtensions.Empty;
	private FontMetrics font = TextField.defaultFont;

	@Override
	public void accept(ShapeVisitor visitor)
	{
		if (this.isVisible())
		{
			visitor.visit(this);
		}
	}

	/**
	 * The field's frame: its location and size.
	 */
	@Override
	public RectangleF getBounds()
	{
		return new RectangleF(this.getLocation(), this.size);
	}

	/**
	 * Tells whether the value is rich text.
	 */
	public boolean isRichText()
	{
		return this.richText;
	}

	public void setRichText(boolean value)
	{
		this.richText = value;
	}

	/**
	 * The largest number of characters the field takes; 0 for no limit.
	 */
	public int getMaxLength()
	{
		return this.maxLength;
	}

	public void setMaxLength(int value)
	{
		this.maxLength = value;
	}

	/**
	 * The colour of the text.
	 */
	public ArgbColor getFontColor()
	{
		return this.fontColor;
	}

	public void setFontColor(ArgbColor value)
	{
		this.fontColor = value;
	}

	/**
	 * Tells whether the value may span several lines.
	 */
	public boolean isMultiline()
	{
		return this.multiline;
	}

	public void setMultiline(boolean value)
	{
		this.multiline = value;
	}

	/**
	 * The distance between two lines of a multiline value; 0 or less lets the font decide.
	 */
	public float getLineHeight()
	{
		return this.lineHeight;
	}

	public void setLineHeight(float value)
	{
		this.lineHeight = value;
	}

	/**
	 * The size of the field; the returned value is a copy.
	 */
	public SizeF getSize()
	{
		return this.size.Clone();
	}

	public void setSize(SizeF value)
	{
		value.CloneTo(this.size);
	}

	/**
	 * The text shown in the field.
	 */
	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * The value without its rich-text markup.
	 */
	public String getPlainText()
	{
		return this.plainText;
	}

	public void setPlainText(String value)
	{
		this.plainText = value;
	}

	/**
	 * The font of the text.
	 */
	public FontMetrics getDefaultFont()
	{
		return this.font;
	}

	public void setDefaultFont(FontMetrics value)
	{
		this.font = value;
	}
}
