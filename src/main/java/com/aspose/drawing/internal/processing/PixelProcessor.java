/*
 * Base for views over part of a RasterImage that register with StampCache on construction and
 * unregister on disposal, before the base disposal runs.
 */
package com.aspose.drawing.internal.processing;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.licensing2.StampCache;
import com.aspose.drawing.internal.geometry2.PaletteFactory;
import com.aspose.drawing.internal.views.OwnedView;

public abstract class PixelProcessor extends OwnedView
{


	protected PixelProcessor(RasterImage owner, RectangleInt bounds)
	{
		super(owner, bounds);
		this.attachEffects();
	}

	protected static void ensureBitDepth(ImageCreateOptions options)
	{
		// Null options give depth 0, which is treated as 32, so the method returns before options
		// is used again; only depths of 8 bits or fewer get a default palette when none is set.
		int bitDepth = options != null ? options.getFilter().getBitsPerPixel() : 0;

		if (bitDepth == 0)
		{
			bitDepth = 32;
		}

		if (bitDepth > 8)
		{
			return;
		}

		if (options.getPixelFormat() == null)
		{
			options.setPixelFormat(PaletteFactory.getDefault());
		}
	}

	@Override
	protected void onDisposed()
	{
		StampCache.detach(this);
		super.onDisposed();
	}

	private void attachEffects()
	{
		StampCache.attach(this, getOwner());
	}

}
