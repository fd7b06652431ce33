/*
 * Fills the whole drawing surface through Graphics.clear with the color that ColorFillEffect
 * converts from its ARGB settings.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class ClearEffect extends ColorFillEffect
{
    @Override
    protected void drawWithColor(RasterImage raster, Bitmap lockBmp, Graphics g,
                                 Color color)
    {
        g.clear(color);
    }
}
