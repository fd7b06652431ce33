/*
 * Serves as the base for effects that paint with a Brush: draw hands the stored brush to the
 * subclass's drawWithBrush and then disposes that same brush instance.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.imaging2.RasterImage;

public abstract class BrushEffect extends RasterEffect
{
    private Brush brush;

    public Brush getBrush()
    {
        return brush;
    }

    public void setBrush(Brush value)
    {
        brush = value;
    }

    @Override
    public final void draw(RasterImage raster, Bitmap bmp, Graphics g)
    {
        try
        {
            drawWithBrush(raster, bmp, g, brush);
        }
        finally
        {
            // Disposal runs even when drawing throws; a null brush is still passed to
            // drawWithBrush and only the dispose step is skipped.
            if (brush != null)
            {
                brush.dispose();
            }
        }
    }

    protected abstract void drawWithBrush(RasterImage raster, Bitmap bmp, Graphics g, Brush brush);

}
