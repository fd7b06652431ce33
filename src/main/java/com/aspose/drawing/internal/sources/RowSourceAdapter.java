/*
 * Exposes a RasterImage, held only through a weak reference, as a region renderer. It either
 * forwards regions of int pixels to a PixelWriter or renders them as bytes to an ImageRenderer.
 * The adapter does not keep the image alive.
 */
package com.aspose.drawing.internal.sources;

import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.geometry2.HashedWeakReference;

/**
 * isReady returns true only while the stored image is still available. Every other method dereferences the stored image, so the image must
 * still be available when they run.
 */
public class RowSourceAdapter implements RegionRenderer
{
	private final HashedWeakReference<RasterImage> sourceRef;

	public RowSourceAdapter(RasterImage source)
	{
		this.sourceRef = new HashedWeakReference<RasterImage>(source);
	}

	@Override
	public final boolean isReady()
	{
		return this.sourceRef.getReferent() != null;
	}

	@Override
	public final ImageCreateOptions getPaint()
	{
		ImageCreateOptions options = new ImageCreateOptions();
		options.setFilter(ColorModel.getDefault());
		// Rows are described as four bytes per pixel, so an image 100 pixels wide gives a depth of
		// 400.
		options.setDepth(this.sourceRef.getReferent().getWidth() * 4);
		return options;
	}

	@Override
	public final void clip(RectangleInt region, PixelWriter sink)
	{
		this.sourceRef.getReferent().processWith(region, sink);
	}

	@Override
	public final void render(RectangleInt region, ImageCreateOptions options, ImageRenderer byteSink)
	{
		// The options argument goes last in the image's handler call, after the byte sink.
		this.sourceRef.getReferent().processWithHandler(region, byteSink, options);
	}
}
