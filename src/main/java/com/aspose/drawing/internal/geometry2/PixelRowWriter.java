package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;

/**
 * The 64-bit entry to an InterlaceWriter: blocks of 64-bit pixels are reduced to 32-bit ARGB and
 * written on like 32-bit blocks, so a PixelWriter can take its rows from RasterImage.writeRegion.
 */
public class PixelRowWriter extends InterlaceWriter implements BlockRenderer
{
	public PixelRowWriter(RasterImage source, RectangleInt region, PixelWriter target, ImageOptionsBase options,
		boolean clipped)
	{
		super(source, region, target, options, clipped);
	}

	@Override
	public void renderBlocks(RectangleInt area, long[] buffer, IntPoint block, IntPoint dimensions)
	{
		// The reverse of ArrayColorAdapter.argbToLongs, which made the 64-bit pixels.
		write(area, ArrayColorAdapter.longsToArgb(buffer), block, dimensions);
	}

	/**
	 * Passes on the rows of a clipped region that no block reached, as empty rows.
	 */
	public void finish()
	{
		flushRemaining();
	}
}
