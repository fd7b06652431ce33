/*
 * Draws a string in stored bounds with the stored font and format and the brush from BrushEffect.
 * When getPlatformType returns 0 and the format has ExactAlignment, it measures the first and last
 * characters and shifts the layout rectangle's x so the measured text starts, centres or ends on
 * the bounds. In the centre and far cases it draws with Near alignment. For that step the pixel
 * offset mode is set to Half, and it is restored after drawString. PathTextShape extends this
 * class and reads its bounds, font, format and text.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.CharacterRange;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.StringAlignment;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.StringFormatFlags;
import com.aspose.drawing.drawing2d.PixelOffsetMode;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.util2.EnvironmentUtil;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.uri.StringFormatter;

public class TextShape extends BrushEffect
{
	private final RectangleFloat bounds4 = new RectangleFloat();

    public RectangleFloat getBounds()
    {
        return bounds4;
    }

    public void setBounds(RectangleFloat source)
    {
        source.copyTo(this.bounds4);
    }
	private Font font;

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font value)
    {
        font = value;
    }

	private StringFormat format;

    public StringFormat getFormat()
    {
        return format;
    }

    public void setFormat(StringFormat value)
    {
        format = value;
    }

	private String text;

    public String getText()
    {
        return text;
    }

    public void setText(String value)
    {
        text = value;
    }

	@Override
	protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
		Font tempFont = this.font;
		try
		{
			RectangleF layoutRectangle = RectangleConverter.toRectangleF(this.bounds4);
			// This is the same object as the stored format, not a copy, so the Near alignment set
			// below stays on that format after the draw.
			StringFormat tempFormat = this.format;
            // Saved so that the mode changed below can be put back after drawString.
            int pixelOffsetMode = graphics.getPixelOffsetMode();
            if ((EnvironmentUtil.getPlatformType() == 0) && (this.format != null) && (this.format.getFormatFlags() & StringFormatFlags.ExactAlignment) != 0)
			{
                graphics.setPixelOffsetMode(PixelOffsetMode.Half);
                RectangleF endBound = measureText(this.text, tempFont, layoutRectangle.getWidth(), layoutRectangle.getHeight(), graphics);
				switch (this.format.getAlignment())
				{
                    // Near moves x left by the measured left offset of the text, so the measured
                    // text starts at the bounds' left edge.
                    case StringAlignment.Near :
						// near
						layoutRectangle.setX(layoutRectangle.getX() - endBound.getX());
						break;
                    // Worked example for center: x 10, width 200, measured width 80, measured x 4
                    // gives 10 + 100 - 40 - 2 = 68.
                    case StringAlignment.Center :
						// center
						tempFormat.setAlignment(StringAlignment.Near);
						layoutRectangle.setX(layoutRectangle.getX() + layoutRectangle.getWidth() / 2 - endBound.getWidth() / 2);
						layoutRectangle.setX(layoutRectangle.getX() - endBound.getX() / 2);
						break;
                    case StringAlignment.Far :
						// far
						tempFormat.setAlignment(StringAlignment.Near);
						// Far puts the measured right edge on the bounds' right edge. For example,
						// right 210, measured width 80 and measured x 4 give 210 - 80 - 4 = 126.
						layoutRectangle.setX(layoutRectangle.getRight() - endBound.getWidth() - endBound.getX());
						break;
					default:
						// Any alignment other than Near, Center or Far throws
						// ArgumentOutOfRangeException.
						throw new ArgumentOutOfRangeException();
				}
			}
			graphics.drawString(this.text, tempFont, brush, layoutRectangle, tempFormat);
			graphics.setPixelOffsetMode(pixelOffsetMode);
        }
        finally
        {
            // tempFont is the same reference as the stored font, so the shape's own font is
            // disposed after each draw.
            tempFont.dispose();
        }

    }

    /**
     * Returns the bounds covering the first and last characters of the text, laid out without
     * clipping in a width by height box at the origin. Null or empty text gives an all-zero
     * rectangle.
     */
    private static RectangleF measureText(String text, Font tempFont, float width, float height, Graphics newgraphics)
	{
        if (StringFormatter.isNullOrEmpty(text))
        {
            return new RectangleF(0, 0, 0, 0);
        }
        else
        {
			StringFormat tempStringFormat = new StringFormat(StringFormatFlags.NoClip);
            // Two one-character ranges, at index 0 and at index length - 1. For "ab" these are 0
            // and 1; for a single character both are 0.
            tempStringFormat.setMeasurableCharacterRanges(new CharacterRange[] { new CharacterRange(0, 1), new CharacterRange(text.length() - 1, 1) });
			Region[] regions = newgraphics.measureCharacterRanges(text, tempFont, new RectangleF(0, 0, width, height), tempStringFormat);
			// The union merges the second region into the first, so regions[0] spans both ends of
			// the text.
			regions[0].union(regions[1]);
			RectangleF result = regions[0].getBounds(newgraphics);
			// Every returned region is disposed, including the merged one, but only after its
			// bounds have been read into result.
			for (Region region : regions)
			{
				region.dispose();
			}
			tempStringFormat.dispose();
			return result;
		}
	}
}
