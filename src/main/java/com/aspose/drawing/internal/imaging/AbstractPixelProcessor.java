package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.RectangleProcessorAdapter;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.WeakHolder;

/** 
 Pixel processor base.
*/
public abstract class AbstractPixelProcessor<T extends java.lang.Number> implements RenderTarget, Disposable
{
	/**
	 * The settings image is held weakly, so this processor does not keep it alive. renderTile
	 * reads it back through getReference.
	 */
	private final com.aspose.drawing.internal.uri.WeakHolder settings;
	/** 
	 The pixel source.
	*/
	PixelSource<? extends java.lang.Number> source;
	private int bitDepth;

	/** 
	 Initializes a new instance of the {@link AbstractPixelProcessor} class.
	 
	 @param source The source.
	 @param settings The settings.
	*/
	public AbstractPixelProcessor(PixelSource<T> source, RasterImage settings)
	{
		this.source = source;
		this.settings = new com.aspose.drawing.internal.uri.WeakHolder(settings);
		setBitDepth(settings);
	}

	/** 
	 Sets the bit depth.
	 
	 @param image The image.
	*/
	protected final void setBitDepth(RasterImage image)
	{
		// The bit depth is never below 32. A null image, a stride under 32, or a runtime exception
		// from getStride all give 32.
		try
		{
			if (image == null)
			{
				bitDepth = 32;
				return;
			}

			bitDepth = image.getStride();
			if (bitDepth < 32)
			{
				bitDepth = 32;
			}
		}
		catch (RuntimeException tempVar)
		{
			bitDepth = 32;
		}
	}

	/** 
	 Gets the palette.
	 
	 @return The palette.
	*/
	@Override
	public ColorPalette2 getValue()
	{
		return getPalette();
	}

	@Override
	public void setValue(ColorPalette2 value)
	{
		setPalette(value);
	}

	public ColorPalette2 getPalette()
	{
		return source.getValue();
	}

	public void setPalette(ColorPalette2 value)
	{
		source.setValue(value);
	}

	/** 
	 Gets a value indicating whether this {@link AbstractPixelProcessor} is ready.
	 
	 @return {@code true} if ready; otherwise, {@code false}.
	*/
	@Override
	public boolean isReady()
	{
		// This always reports not ready.
		return false;
	}

	/** 
	 Gets the settings.
	 
	 @return The settings.
	*/
	public final com.aspose.drawing.internal.uri.WeakHolder getSettings()
	{
		return settings;
	}

	/** 
	 Gets the paint.
	 
	 @return The paint.
	*/
	@Override
	public ImageCreateOptions getPaint()
	{
		throw new NotImplementedException();
	}

	/** 
	 Renders the specified tile.
	 
	 @param tile The tile.
	 @param paint The paint.
	 @param renderer The renderer.
	*/
	@Override
	public void render(RectangleInt tile, ImageCreateOptions paint, ImageRenderer renderer)
	{
		throw new NotImplementedException();
	}

	/** 
	 Renders the specified tile.
	 
	 @param tile The tile.
	 @param writer The writer.
	*/
	@Override
	public void clip(RectangleInt tile, PixelWriter writer)
	{
		renderTile(tile, writer);
	}

	public void renderTile(RectangleInt tile, PixelWriter writer)
	{
		// A new buffer processor, with import set, is created for every tile. The weakly held
		// settings image is cast to BufferSource for the progress run.
		var pixelBufferProcessor = getPixelBufferProcessorInstance(true, (source));
		PartialProcessor.processWithProgress(tile, new RectangleProcessorAdapter(pixelBufferProcessor.asConsumer(), writer), (BufferSource)settings.getReference());
	}

	/** 
	 Gets the pixel buffer processor instance.
	 
	 @param importTile if set to {@code true} [import tile].
	 @param source The source.
	*/
	protected abstract PixelBufferProcessor<?> getPixelBufferProcessorInstance(boolean importTile, PixelSource<?> source);

	/** 
	 Releases the source.
	*/
	protected void releaseSource()
	{
		// The source is nulled after disposal, so dispose calls releaseSource at most once per
		// source.
		source.dispose();
		source = null;
	}

	/** 
	 Releases the source if it is still held.
	*/
	@Override
	public void dispose()
	{
		// Repeated dispose calls do nothing once the source is released.
		if (source != null)
		{
			releaseSource();
		}
	}
}
