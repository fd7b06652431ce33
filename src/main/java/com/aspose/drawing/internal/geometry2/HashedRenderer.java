/*
 * Renders a region the way the plain renderer does. Between reading the bitmap and handing off to
 * PartialProcessor, it overwrites the pixels with per-target state from WeakStateRegistry, keyed
 * by the target hash XOR the salt hash.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class HashedRenderer extends BaseRenderer
{
	public HashedRenderer( RasterImage target )
	{
		super( target );
	}

	@Override
	public void render( RectangleInt region, Bitmap bitmap, int[] pixels )
	{
		// Region and buffer are stored first because the inherited release compares against the
		// region and copies from these pixels.
		copyRegionTo( region );
		setPixels( pixels );

		BitmapPixels.readPixels( bitmap, pixels );

		int key = target.hashCode() ^ WeakStateRegistry.hashSalt.hashCode();

		WeakStateRegistry.acquireState( target, key )
		                 .fillInts( region, pixels );

		PartialProcessor.processWithProgress( region, this, target );
	}
}
