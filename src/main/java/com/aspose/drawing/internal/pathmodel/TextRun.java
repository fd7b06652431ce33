package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.StringExtensions;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * A run of text; element of the shape.
 */


@SerializableAttribute
public class TextRun extends com.aspose.drawing.internal.pathmodel.SlideObject implements com.aspose.drawing.internal.pathmodel.FormattedItem {
	/**
	 * Used as the default outline stroke width by the constructors that take no width.
	 */
	private static final float defaultRatio = 0.5f;

	/**
	 * Passes this run to the visitor if the run is visible.
	 * 
	 * @param visitor
	 *            The visitor.
	 */

	@Override
	public void accept(com.aspose.drawing.internal.pathmodel.ShapeVisitor visitor) {
		// Invisible runs are not passed to the visitor at all.
		if (isVisible()) {
			visitor.visit(this);
		}
	}

	/**
	 * Level of the element.
	 */
	private byte privateLevel = 1;

	/**
	 * Level of the element.
	 */
	public byte getLevel() {
		return this.privateLevel;
	}

	public void setLevel(byte value) {
		this.privateLevel = value;
	}

	/**
	 * Text font.
	 */
	private final FontMetrics font;

	/**
	 * Text font.
	 */


	public FontMetrics getFont() {
		return font;
	}

	/**
	 * Colour of the outline brush, or empty.
	 */
	private ArgbColor startEdge;

	/**
	 * Colour of the outline brush, or empty.
	 */


	public ArgbColor getStartEdge() {
		return this.startEdge;
	}

	/**
	 * Editable brush defining the character outline.
	 */
	private com.aspose.drawing.internal.brushes2.Brush2 privateOutline;

	/**
	 * Editable brush defining the character outline.
	 */

	public com.aspose.drawing.internal.brushes2.Brush2 getOutline() {
		return this.privateOutline;
	}

	public void setOutline(com.aspose.drawing.internal.brushes2.Brush2 value) {
		this.privateOutline = value;

		if (privateOutline != null) {
			// Brush type 0 is cast to PaintBrush and its colour cached. Other brush types give an
			// empty colour. The cache is only refreshed through this setter.
			startEdge = (privateOutline.getType() == 0)
					? ((com.aspose.drawing.internal.brushes2.PaintBrush) privateOutline).getPaint()
					: ArgbColor.getEmpty();
		}

		// no outline brush
		else {
			startEdge = ArgbColor.getEmpty();
		}
	}

	/**
	 * Colour of the line pen brush, or empty.
	 */
	private ArgbColor endEdge;

	/**
	 * Colour of the line pen brush, or empty.
	 */


	public ArgbColor getEndEdge() {
		return this.endEdge;
	}

	/**
	 * Pen used for stroke.
	 */
	private com.aspose.drawing.internal.brushes2.Pen2 privateLineEdge;

	/**
	 * Pen used for stroke.
	 */

	public com.aspose.drawing.internal.brushes2.Pen2 getLineEdge() {
		return this.privateLineEdge;
	}

	public void setLineEdge(com.aspose.drawing.internal.brushes2.Pen2 value) {
		this.privateLineEdge = value;

		// A null pen clears the cached colour and stops here.
		if (privateLineEdge == null) {
			endEdge = com.aspose.drawing.internal.brushes2.ArgbColor.getEmpty();
			return;
		}
		// When the pen has no brush, the cached colour is empty.
		if (privateLineEdge.getBrush() != null) {
			endEdge = (privateLineEdge.getBrush().getType() == 0)
					? ((com.aspose.drawing.internal.brushes2.PaintBrush) privateLineEdge.getBrush()).getPaint()
					: com.aspose.drawing.internal.brushes2.ArgbColor.getEmpty();
		} else {
			endEdge = com.aspose.drawing.internal.brushes2.ArgbColor.getEmpty();
		}
	}

	/**
	 * Outline stroke width, if any.
	 */
	private float privateOutlineWidth;

	/**
	 * Outline stroke width, if any.
	 */

	public float getOutlineWidth() {
		return this.privateOutlineWidth;
	}

	float getOutlineWidthRaw() {
		return this.privateOutlineWidth;
	}

	void setOutlineWidth(float value) {
		// Zero is accepted. NaN also passes, because any comparison with NaN is false.
		if (value < 0) {
			throw new ArgumentOutOfRangeException("value", StringExtensions.format(
					"Invalid value of outline stroke width {0}. A negative value is an error.",
					new Object[] { Float.valueOf(value) }));
		}
		this.privateOutlineWidth = value;
	}

	private final PointF location = PointF.getEmpty();

	/**
	 * Layout position of element.
	 */


	public PointF getLocation() {
		return location.Clone();
	}

	/**
	 * Layout position of element.
	 * 
	 * @param value
	 *            The location.
	 */

	public void setLocation(PointF value) {
		value.CloneTo(location);
	}

	/**
	 * Text of the element.
	 */
	private java.lang.String privateText;

	/**
	 * Text of the element.
	 */

	public java.lang.String getText() {
		return this.privateText;
	}

	/**
	 * Paragraph format.
	 */
	private Matrix2 privateParagraphFormat;

	/**
	 * Paragraph format.
	 */

	@Override
	public Matrix2 getMatrix() {
		return getParagraphFormat();
	}

	public Matrix2 getParagraphFormat() {
		return this.privateParagraphFormat;
	}

	/**
	 * Paragraph format.
	 * 
	 * @param value
	 *            The paragraph format.
	 */

	public void setParagraphFormat(Matrix2 value) {
		this.privateParagraphFormat = value;
	}

	/**
	 * Character format; may be null.
	 */
	private com.aspose.drawing.internal.pathmodel.StyledPath privateCharFormat;

	/**
	 * Character format; may be null.
	 */

	@Override
	public com.aspose.drawing.internal.pathmodel.StyledPath getCharFormat() {
		return this.privateCharFormat;
	}

	/**
	 * Character format; may be null.
	 * 
	 * @param value
	 *            The character format.
	 */

	public void setCharFormat(com.aspose.drawing.internal.pathmodel.StyledPath value) {
		this.privateCharFormat = value;
	}

	/**
	 * Layout position of upper left corner of text.
	 */


	public PointF getOrigin() {
		// The location is the baseline, so the top is one ascent above it. Example: y 100, ascent
		// 12 gives top 88.
		return new PointF(getLeft(), getTop());
	}

	/**
	 * Text frame size.
	 */
	private SizeF size = SizeF.getEmpty();

	/**
	 * Text frame size.
	 */


	public SizeF getSize() {
		return size.Clone();
	}

	/**
	 * Text frame size.
	 * 
	 * @param value
	 *            The size.
	 */

	public void setSize(SizeF value) {
		value.CloneTo(size);
	}

	/**
	 * Top edge position.
	 */


	public float getTop() {
		// With y 100 and ascent 12, the top is 88.
		return location.getY() - font.getAscent();
	}

	/**
	 * Bottom edge position.
	 */


	public float getBottom() {
		// With y 100 and descent 4, the bottom is 104.
		return location.getY() + font.getDescent();
	}

	/**
	 * Left edge position.
	 */


	public float getLeft() {
		return location.getX();
	}

	/**
	 * Character hyperlink information, if any.
	 */
	private com.aspose.drawing.internal.pathmodel.Hyperlink hyperlink;

	/**
	 * Character hyperlink information, if any.
	 */

	public com.aspose.drawing.internal.pathmodel.Hyperlink getHyperlink() {
		return this.hyperlink;
	}

	public void setHyperlink(com.aspose.drawing.internal.pathmodel.Hyperlink value) {
		this.hyperlink = value;
	}

	/**
	 * Character spacing.
	 */
	private final float spacing;

	/**
	 * Character spacing.
	 */


	public float getSpacing() {
		return spacing;
	}

	/**
	 * Append the given text to the string and update text size.
	 * 
	 * @param addition
	 *            The text to append.
	 * @param width
	 *            The width.
	 */

	public void appendText(java.lang.String addition, float width) {
		privateText = StringExtensions.concat(privateText, addition);
		// Only the width grows; the height is kept. Example: width 30 plus 12 gives 42.
		size = new SizeF(size.getWidth() + width, size.getHeight());
	}

	/**
	 * Clears the text and resets the size.
	 */

	public void clear() {
		privateText = StringExtensions.Empty;
		// Resets both the text and the frame size. The location, font and formats are untouched.
		SizeF.getEmpty().CloneTo(size);
	}

	/**
	 * Text frame bounds.
	 */


	public RectangleF getBounds() {
		// The height comes from the stored size, not from ascent plus descent. It can therefore
		// differ from getBottom() minus getTop().
		return new RectangleF(getLeft(), getTop(), size.getWidth(), size.getHeight());
	}

	/// <summary>
	/// Initializes a new instance of <c>TextRun</c> class.
	/// </summary>
	/// <param name="font">Text font.</param>
	/// <param name="foreground">Text colour.</param>
	/// <param name="outline">Outline colour.</param>
	/// <param name="location">Layout position of text.</param>
	/// <param name="text">Text string.</param>
	/// <param name="size">Text frame size.</param>
	/// <param name="spacing">Character spacing.</param>
	/// <param name="lv">The level.</param>
	public TextRun(FontMetrics font, ArgbColor foreground, ArgbColor outline, PointF location, java.lang.String text,
			SizeF size, float spacing, byte lv) {
		// Delegates with defaultRatio (0.5) as the outline width, and also carries the level
		// through.
		this(font, foreground, outline, defaultRatio, location, text, size, spacing, lv);
	}

	/// <summary>
	/// Initializes a new instance of <c>TextRun</c> class.
	/// </summary>
	/// <param name="font">Text font.</param>
	/// <param name="foreground">Text colour.</param>
	/// <param name="outline">Outline colour.</param>
	/// <param name="location">Layout position of text.</param>
	/// <param name="text">Text string.</param>
	/// <param name="size">Text frame size.</param>
	/// <param name="spacing">Character spacing.</param>
	public TextRun(FontMetrics font, ArgbColor foreground, ArgbColor outline, PointF location, java.lang.String text,
			SizeF size, float spacing) {
		this(font, foreground, outline, defaultRatio, location, text, size, spacing);
	}

	/**
	 * Initializes a new instance of TextRun class.
	 * 
	 * @param font
	 *            The font.
	 * @param outline
	 *            The outline 
	 * @param lineEdge
	 *            The line edge
	 * @param location
	 *            The location.
	 * @param text
	 *            The text 
	 * @param size
	 *            The size.
	 */

	public TextRun(FontMetrics font, com.aspose.drawing.internal.brushes2.Brush2 outline,
			com.aspose.drawing.internal.brushes2.Pen2 lineEdge, PointF location, java.lang.String text, SizeF size,
			float spacing) {
		// Delegates with defaultRatio (0.5) as the outline width.
		this(font, outline, lineEdge, defaultRatio, location, text, size, spacing);
	}

	public TextRun(FontMetrics font, com.aspose.drawing.internal.brushes2.Brush2 outline,
			com.aspose.drawing.internal.brushes2.Pen2 lineEdge, float outlineWidth, PointF location, java.lang.String text,
			SizeF size, float spacing) {
		// Only font and text are checked. A null location or size fails with NullPointerException
		// when it is copied below.
		if (font == null) {
			throw new ArgumentNullException("font");
		}
		if (text == null) {
			throw new ArgumentNullException("text");
		}

		this.font = font;
		// Goes through the setters so that startEdge and endEdge are derived from the brush and
		// pen. A null outline or pen yields empty colours.
		setOutline(outline);
		setLineEdge(lineEdge);
		// Assigned directly, so the negative-width check in setOutlineWidth does not apply here.
		this.privateOutlineWidth = outlineWidth;
		location.CloneTo(this.location);
		this.privateText = text;
		size.CloneTo(this.size);
		this.spacing = spacing;
	}

	/**
	 * Initializes a new instance of TextRun class
	 * 
	 * @param font
	 *            The font
	 * @param foreground
	 *            The foreground.
	 * @param outline
	 *            The outline.
	 * @param outlineWidth
	 *            Line width
	 * @param location
	 *            The location.
	 * @param text
	 *            The text string
	 * @param size
	 *            The size.
	 * @param spacing
	 *            The spacing.
	 */

	public TextRun(FontMetrics font, ArgbColor foreground, ArgbColor outline, float outlineWidth, PointF location,
			java.lang.String text, SizeF size, float spacing) {
		// The foreground colour becomes the outline brush. The outline colour becomes the line
		// pen, using the same width as the outline width.
		this(font, new PaintBrush(foreground), new Pen2(outline, outlineWidth), outlineWidth, location, text, size, spacing);
	}

	/**
	 * Initializes a new instance of TextRun class.
	 * 
	 * @param font
	 *            The font.
	 * @param foreground
	 *            The foreground.
	 * @param outline
	 *            The outline.
	 * @param outlineWidth
	 *            Line width
	 * @param location
	 *            The location.
	 * @param text
	 *            The text string
	 * @param size
	 *            The size.
	 * @param spacing
	 *            The spacing.
	 * @param lv
	 *            The level.
	 */

	public TextRun(FontMetrics font, ArgbColor foreground, ArgbColor outline, float outlineWidth, PointF location,
			java.lang.String text, SizeF size, float spacing, byte lv) {
		this(font, new PaintBrush(foreground), new Pen2(outline, outlineWidth), outlineWidth, location, text, size, spacing);
		// Set after delegation; runs built by other constructors keep level 1.
		privateLevel = lv;
	}

	/**
	 * Additional data of unspecified type.
	 */
	private java.lang.Object data;

	/**
	 * Additional data of unspecified type.
	 */

	public java.lang.Object getData() {
		return this.data;
	}

	public void setData(java.lang.Object value) {
		this.data = value;
	}

	/**
	 * Path data for all the elements of current item.
	 */
	private com.aspose.drawing.internal.pathmodel.PathData pathData;

	/**
	 * Path data for all the elements of current item.
	 */

	public com.aspose.drawing.internal.pathmodel.PathData getPathData() {
		return this.pathData;
	}

	/**
	 * Path data for all the elements of current item.
	 * 
	 * @param value
	 *            The path data.
	 */

	public void setPathData(com.aspose.drawing.internal.pathmodel.PathData value) {
		this.pathData = value;
	}

	/**
	 * Check if the current item is selected.
	 */
	private boolean privateSelected;

	/**
	 * Check if the current item is selected.
	 */

	public boolean isSelected() {
		return this.privateSelected;
	}

	/**
	 * Check if the current item is selected.
	 * 
	 * @param value
	 *            If set to <c>true</c> selected.
	 */

	public void setSelected(boolean value) {
		this.privateSelected = value;
	}
}
