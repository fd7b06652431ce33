/*
 * Fills a stored Region with the brush from BrushEffect, then disposes that region even if filling
 * throws.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.imaging2.RasterImage;

public class RegionFillShape extends BrushEffect
{
	private Region region;

    public Region getRegion()
    {
        return region;
    }

    public void setRegion(Region value)
    {
        region = value;
    }

	@Override
	protected void drawWithBrush(RasterImage rasterImage, Bitmap image, Graphics graphics, Brush brush)
	{
        try
        {
            graphics.fillRegion(brush, this.region);
        }
        finally
        {
			// Skips dispose when no region was set. The field still refers to the disposed region
			// after the draw.
			if (this.region != null)
				this.region.dispose();
        }

    }
}
