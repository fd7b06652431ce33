/*
 * Renders the inherited text as a filled outline. It builds a GraphicsPath from the string in a
 * bold copy of the font, lays it out in the bounds, and fills it with the brush. When no format is
 * set, it makes a generic typographic format with FitBlackBox and MeasureTrailingSpaces and
 * disposes that format afterwards. The Graphics is left in pixel units with high-quality smoothing
 * and pixel offset.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Font;
import com.aspose.drawing.FontStyle;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.GraphicsUnit;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.StringFormatFlags;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.PixelOffsetMode;
import com.aspose.drawing.drawing2d.SmoothingMode;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class PathTextShape extends TextShape
{
    @Override
    protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
    {
        // A new bold Font built from the shape's font; it is owned by this method and disposed in
        // the outer finally.
        Font tempFont = new Font(this.getFont(), FontStyle.Bold);
        try
        {
            RectangleF layoutRectangle = RectangleConverter.toRectangleF(this.getBounds());
            StringFormat textFormat = this.getFormat();
            // Records whether the format was created here, so that only that one is disposed and a
            // format stored on the shape stays usable.
            boolean ownsFormat = textFormat == null;
            if (textFormat == null)
            {
                textFormat = new StringFormat(StringFormat.getGenericTypographic());
                textFormat.setFormatFlags(textFormat.getFormatFlags() | StringFormatFlags.FitBlackBox | StringFormatFlags.MeasureTrailingSpaces);
            }

            // These three settings remain on the Graphics after the method returns; nothing here
            // restores them.
            graphics.setPageUnit(GraphicsUnit.Pixel);
            graphics.setSmoothingMode(SmoothingMode.HighQuality);
            graphics.setPixelOffsetMode(PixelOffsetMode.HighQuality);
            GraphicsPath path = new GraphicsPath();
            try
            {
                path.addString(this.getText(), tempFont.getFontFamily(), tempFont.getStyle(), tempFont.getSize(), layoutRectangle, textFormat);
                graphics.fillPath(brush, path);
            }
            finally
            {
                path.dispose();
                if (ownsFormat)
                {
                    textFormat.dispose();
                }
            }
        }
        finally
        {
            tempFont.dispose();
        }
    }
}
