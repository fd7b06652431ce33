/*
 * Keeps a 32-bit pixel cache whose storage is an IntPixelSource, built by the base constructor
 * through createSource. For images that RenderHelper supports, rendering goes through the cache
 * itself after it records the image; any other image gets an Int32PixelProcessor over the same
 * source. Pixel writes go through IntPixelProcessor handlers.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.geometry2.RenderHelper;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/// <summary>
///     Image cache implementation for 32 bit per pixel formats.
/// </summary>
public class ImageCache32 extends ImageCacheBase
{
	public ImageCache32(int width, int height, ColorPalette2 palette, MemoryScope scope)
	{
		super(width, height, palette, scope, 32);
	}

	@Override
	public void readInto(RectangleInt rectangle, int[] pixels)
	{
		// Wraps the source in a writable processor and hands it a boxed copy of pixels for the
		// given rectangle.
		IntPixelProcessor handler = new IntPixelProcessor(false, (IntPixelSource)getSource());
		handler.storePixels(rectangle, ArrayUtil.boxInts(pixels));
	}

	@Override
	public RenderTarget createProcessor(RasterImage image)
	{
		// For a supported image, the image is kept weakly and the cache itself serves as the
		// render target.
		if (RenderHelper.isSupported(image))
		{
			setImage(image);
			return this;
		}
		return new Int32PixelProcessor((IntPixelSource)getPixelSource(), image);
	}

	/**
	 * This is an overridable hook behind createHandler, and pixelSource must be an IntPixelSource
	 * because of the cast.
	 */
	protected IntPixelProcessor createIntProcessor(boolean readOnly, PixelSource pixelSource)
	{
		return new IntPixelProcessor(readOnly, (IntPixelSource)pixelSource);
	}

	protected IntPixelSource createIntSource(int width, int height, MemoryScope scope, ColorPalette2 palette)
	{
		// This runs from the base constructor, before any subclass field is set; the palette is
		// attached and storage is created before the source is returned.
		IntPixelSource source = new IntPixelSource(width, height, scope);
		source.setValue(palette);
		source.initStorage();
		return source;
	}

	@Override
	protected PixelSource createSource(int width, int height, MemoryScope scope, ColorPalette2 palette)
	{
		return createIntSource(width, height, scope, palette);
	}

	@Override
	protected PixelBufferProcessor createHandler(boolean readOnly, PixelSource pixelSource)
	{
		return createIntProcessor(readOnly, pixelSource);
	}
}
