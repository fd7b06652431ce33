package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.views.OwnedView;

/**
 * The raw-data counterpart of RenderCache's tracking filters: the registry state of the owner is
 * applied to each block of encoded bytes before the block passes on to the wrapped renderer.
 */
public class TrackingImageRenderer extends OwnedView implements ImageRenderer
{
	private final ImageCreateOptions options;
	private final ImageRenderer delegate;

	public TrackingImageRenderer(RasterImage owner, RectangleInt rect, ImageCreateOptions options, ImageRenderer renderer)
	{
		super(owner, rect);
		this.options = options;
		this.delegate = renderer;
	}

	@Override
	public void drawImage(RectangleInt rect, byte[] bmp, IntPoint expectedSize, IntPoint inputSize)
	{
		applyState(rect, bmp);
		delegate.drawImage(rect, bmp, expectedSize, inputSize);
	}

	@Override
	public void drawImageWithOptions(RectangleInt rect, byte[] bmp, IntPoint expectedSize, IntPoint inputSize, RenderContext context)
	{
		applyState(rect, bmp);
		delegate.drawImageWithOptions(rect, bmp, expectedSize, inputSize, context);
	}

	private void applyState(RectangleInt rect, byte[] bmp)
	{
		// The key matches the one the tracking filters and HashedRenderer build.
		int key = getOwner().hashCode() ^ WeakStateRegistry.hashSalt.hashCode();
		WeakStateRegistry.acquireState(getOwner(), key).writeBytes(bmp, rect, options);
	}
}
