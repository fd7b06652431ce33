/*
 * Keeps a 64-bit pixel cache whose storage is an Argb64Source, created through createSource while
 * the base class is being constructed. Pixels arrive as long arrays through saveArgb64Pixels, or
 * from block renderers through writePixels. Both paths go through an Argb64PixelHandler over the
 * shared source. An image that RenderHelper cannot handle gets an Argb64PixelProcessor instead of
 * the cache.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.IDataLoader64;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.RenderHelper;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/// <summary>
///     Image cache implementation for 64 bit per pixel formats.
/// </summary>
public final class ImageCache64 extends ImageCacheBase implements IDataLoader64
{
	public ImageCache64(int width, int height, ColorPalette2 palette, MemoryScope scope)
	{
		super(width, height, palette, scope, 64);
	}

	@Override
	public void readInto(RectangleInt rectangle, int[] pixels)
	{
		throw new NotImplementedException();
	}

	@Override
	public void saveArgb64Pixels(RectangleInt rectangle, long[] pixels)
	{
		// The pixels are boxed and stored through a writable handler; the cast to Argb64Source
		// holds because createLongSource built the source.
		Argb64PixelHandler handler = new Argb64PixelHandler(false, (Argb64Source)getSource());
		handler.storePixels(rectangle, ArrayUtil.boxLongs(pixels));
	}

	@Override
	public RenderTarget createProcessor(RasterImage image)
	{
		if (RenderHelper.isSupported(image))
		{
			// The image is held only weakly, and the cache becomes the render target.
			setImage(image);
			return this;
		}

		return new Argb64PixelProcessor((Argb64Source)getSource(), image);
	}

	@Override
	public void writePixels(RectangleInt rectangle, BlockRenderer pixelWriter)
	{
		// The renderer is cast to PixelWriter, so it must implement both types; because it is also
		// a BlockRenderer, processPixels then takes the LongPixelFilter path.
		this.processPixels(rectangle, (PixelWriter)pixelWriter);
	}

	@Override
	protected PixelBufferProcessor createHandler(boolean readOnly, PixelSource pixelSource)
	{
		return new Argb64PixelHandler(readOnly, (Argb64Source)pixelSource);
	}

	protected Argb64Source createLongSource(int width, int height, MemoryScope scope, ColorPalette2 palette)
	{
		// The palette is set and storage is created before the base constructor stores the source.
		Argb64Source source = new Argb64Source(width, height, scope);
		source.setValue(palette);
		source.initStorage();
		return source;
	}

	@Override
	protected PixelSource createSource(int width, int height, MemoryScope scope, ColorPalette2 palette)
	{
		return createLongSource(width, height, scope, palette);
	}
}
