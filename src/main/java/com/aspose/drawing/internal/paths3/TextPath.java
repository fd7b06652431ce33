/*
 * Associates a string with a font, a string format and the quadrilateral area the text occupies,
 * inheriting the four corners and their side-length and closed tests from QuadrilateralBase. Text,
 * font and format are plain fields set by the constructor or the setters. A text path counts as
 * closed only when it has text and its area has two non-zero sides.
 */
package com.aspose.drawing.internal.paths3;

import com.aspose.drawing.StringFormat;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.FontInfo;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Segment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute()
public final class TextPath extends QuadrilateralBase
{
    private String text;

    private FontInfo font;

    private StringFormat format;

    public TextPath()
    {
    }

    public TextPath(String text, RectangleFloat rect, FontInfo font, StringFormat format)
    {
    	// The rectangle only sets the corners; text, font and format are stored without checks, so
    	// any of them may be null.
    	super(rect);

    	this.text = text;
    	this.font = font;
    	this.format = format;
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String value)
    {
        text = value;
    }

    public final FontInfo getFont()
    {
        return font;
    }

    public final void setFont(FontInfo value)
    {
        font = value;
    }

    public final StringFormat getFormat()
    {
        return format;
    }

    public final void setFormat(StringFormat value)
    {
        format = value;
    }

    @Override
    public FloatPoint getOrigin()
    {
        throw new NotImplementedException();
    }

    @Override
    public RectangleFloat getBounds()
    {
        throw new NotImplementedException();
    }

    @Override
    public Segment[] getSegments()
    {
        throw new NotImplementedException();
    }

    @Override
    public boolean isClosed()
    {
        // Null or empty text makes the path not closed even over a full rectangle, and the corner
        // test runs only when text is present.
        return !StringFormatter.isNullOrEmpty(text) && super.isClosed();
    }

    @Override
    public RectangleFloat getTransformedBounds(Matrix2 matrix)
    {
        throw new NotImplementedException();
    }

    @Override
    public RectangleFloat getWidenedBounds(Matrix2 matrix, Pen2 pen)
    {
        throw new NotImplementedException();
    }

    @Override
    public void transform(Matrix2 matrix)
    {
        throw new NotImplementedException();
    }
}
