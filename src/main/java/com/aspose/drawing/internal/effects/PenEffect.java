/*
 * Serves as the base for outline effects: draw builds a fresh Pen from the stored Pen2 with
 * PenConverter, passes it to the subclass's drawWithPen and disposes it in a finally block. The
 * stored Pen2 is kept across draws, while each Pen lasts for one call only.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Pen;
import com.aspose.drawing.internal.convert.PenConverter;
import com.aspose.drawing.internal.imaging2.Pen2;
import com.aspose.drawing.internal.imaging2.RasterImage;

public abstract class PenEffect extends RasterEffect
{
    private Pen2 penSource;

    public Pen2 getPenSource()
    {
        return penSource;
    }

    public void setPenSource(Pen2 value)
    {
        penSource = value;
    }
    
    @Override
    protected void draw(RasterImage raster, Bitmap bmp, Graphics g)
    {
        Pen pen = PenConverter.toPen(penSource);
        try
        {
            this.drawWithPen(raster, bmp, g, pen);
        }
        finally
        {
            pen.dispose();
        }
    }

    protected abstract void drawWithPen(RasterImage raster, Bitmap bmp, Graphics g, Pen pen);

}
