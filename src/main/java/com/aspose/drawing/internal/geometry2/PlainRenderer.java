/*
 * Renders a region in three steps: it records the region and buffer for the inherited release,
 * reads the bitmap's pixels into that buffer, then hands itself and the target to
 * PartialProcessor. No registry state is applied.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PlainRenderer extends BaseRenderer
{
	public PlainRenderer( RasterImage target )
	{
		super( target );
	}

	@Override
	public void render( RectangleInt region, Bitmap bitmap, int[] pixels )
	{
		copyRegionTo( region );
		setPixels( pixels );

		BitmapPixels.readPixels( bitmap, pixels );
		PartialProcessor.processWithProgress( region, this, target );
	}
}
