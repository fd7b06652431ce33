package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.licensing2.PayloadReader;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.holders.SeriesProvider;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.io.Stream;

/** 
 Image which uses a pixel buffer.
*/
public final class PixelBufferImage extends RasterImage
{
	/**
	 * The size is fixed at construction, and getWidth4 and getHeight4 return it.
	 */
	private final int width;
	private final int height;
	private RenderTarget processor;

	/** 
	 Initializes a new instance of the {@link PixelBufferImage} class.
	 
	 @param image The image.
	 @param w The width.
	 @param h The height.
	*/
	public PixelBufferImage(RasterImage image, int w, int h)
	{
		// Width and height are set before initialize because the cache is built from them.
		width = w;
		height = h;
		initialize(image);
	}

	/** 
	 Initializes the specified image.
	 
	 @param image The image.
	*/
	private void initialize(RasterImage image)
	{
		RenderTarget target = null;
		// failed stays true until every step succeeds. If any step throws, the finally block
		// disposes the partly built processor.
		boolean failed = true;
		try
		{
			target = new com.aspose.drawing.internal.imaging.ImageCache32(this.width, this.height, this.getPalette(), this.getDisplaySettings());
			// The cache is replaced by the processor it creates. Only that processor is kept and
			// set as the render target.
			target = ((com.aspose.drawing.internal.imaging.ImageCacheBase) target).createProcessor(image);
			processor = target;
			this.setOwner(processor);
			// With no source image, pixel loading is skipped.
			if (image != null)
			{
				this.loadFrom(image);
			}

			failed = false;
		}
		finally
		{
			if (failed && target instanceof Disposable)
			{
				((Disposable) target).dispose();
			}
		}
	}

	/** 
	 Gets the width.
	 
	 @return The width.
	*/
	@Override
	public int getWidth4()
	{
		return width;
	}

	/** 
	 Gets the height.
	 
	 @return The height.
	*/
	@Override
	public int getHeight4()
	{
		return height;
	}

	@Override
	public int getStride()
	{
		// Stride is always 32, so AbstractPixelProcessor.setBitDepth gives 32 for this image.
		return 32;
	}

	@Override
	public boolean isSeekable()
	{
		throw new NotImplementedException();
	}

	/**
	 Nothing to copy: the pixels already live in the buffer, not in a source stream.
	*/
	@Override
	public void beforeWrite()
	{
	}

	@Override
	public void rotateFlip(int rotateFlipType)
	{
		throw new NotImplementedException();
	}

	@Override
	public void setPixel(int x, int y, ColorPalette2 color)
	{
		throw new NotImplementedException();
	}

	@Override
	public void clearCache()
	{
		throw new NotImplementedException();
	}

	@Override
	public void setCompression(int value)
	{
		throw new NotImplementedException();
	}

	@Override
	public void applyFilter(float radius, boolean expand, ArgbColor background)
	{
		throw new NotImplementedException();
	}

	@Override
	public void setOpacity(float value)
	{
		throw new NotImplementedException();
	}

	/** 
	 Sets the bit depth.
	 
	 @param value The value.
	*/
	@Override
	public void setBitDepth(int value)
	{
		((SeriesProvider) processor).getSeries().setPixelValue(Integer.valueOf(value));
	}

	@Override
	public void crop(RectangleInt newBounds)
	{
		throw new NotImplementedException();
	}

	@Override
	public void crop(int x, int y, int width, int height)
	{
		throw new NotImplementedException();
	}

	@Override
	protected void writeData(Stream stream)
	{
		throw new NotImplementedException();
	}

	/** 
	 Stores the pixels.
	 
	 @param area The area.
	 @param pixels The pixels.
	*/
	@Override
	protected void storeRegion(RectangleInt area, int[] pixels)
	{
		storePixels(area, pixels);
	}

	protected void storePixels(RectangleInt area, int[] pixels)
	{
		// Storage goes to the current processor, which restoreState may replace.
		processor.readInto(area, pixels);
	}

	@Override
	protected void setPixelsAt(int area, int pixels)
	{
		// Intentionally empty.
	}

	/** 
	 Passes the new palette to the processor.
	 
	 @param oldPalette The old palette.
	 @param newPalette The new palette.
	*/
	@Override
	protected void onOwnerChanged(ColorPalette2 oldPalette, ColorPalette2 newPalette)
	{
		// The processor gets the new palette before the base class handles the change.
		processor.setValue(newPalette);
		super.onOwnerChanged(oldPalette, newPalette);
	}

	/** 
	 Restores the state.
	 
	 @param state The state.
	*/
	@Override
	public void applyContext(Object state)
	{
		// A RenderContext is unwrapped so the base class receives its inner state.
		if (TypeHelper.isInstance(state, RenderContext.class))
		{
			state = ((RenderContext)state).getState();
		}

		// The base state is restored first, and then a new processor is built over this image
		// itself.
		super.applyContext(state);
		boolean failed = true;
		RenderTarget target = null;
		try
		{
			target = new com.aspose.drawing.internal.imaging.ImageCache32(this.width, this.height, this.getPalette(), this.getDisplaySettings());
			target = ((com.aspose.drawing.internal.imaging.ImageCacheBase) target).createProcessor(this);
			processor = target;
			this.setOwner(processor);
			failed = false;
		}
		finally
		{
			if (failed && target instanceof Disposable)
			{
				((Disposable) target).dispose();
			}
		}
	}

	/** 
	 Loads from another image
	 
	 @param image The image.
	*/
	private void loadFrom(Image3 image)
	{
		// When the root object found for the image is a different image, it is passed back to
		// initialize, which replaces the processor and the render target.
		var source = PayloadReader.findRootObject(image);
		RasterImage root = TypeHelper.as(source, RasterImage.class);
		if (root != image)
		{
			this.initialize(root);
		}
	}
}
