package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.licensing2.StampCache;

/**
 * The 64-bit counterpart of CachedWriter: blocks of 64-bit pixels are encoded by the StampCache
 * entry of this renderer before they pass on to the next renderer. Disposal detaches it from
 * StampCache.
 */
public class CachedBlockRenderer extends CachedWriter implements BlockRenderer
{
	public CachedBlockRenderer(RasterImage image, RectangleInt region, BlockRenderer renderer, ImageOptionsBase options)
	{
		super(image, region, renderer, options);
	}

	@Override
	public void renderBlocks(RectangleInt area, long[] buffer, IntPoint block, IntPoint dimensions)
	{
		StampCache.find(this).encode(this, area, buffer, palette, null);
		((BlockRenderer) next).renderBlocks(area, buffer, block, dimensions);
	}
}
