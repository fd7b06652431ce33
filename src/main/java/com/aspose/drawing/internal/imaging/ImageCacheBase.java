/*
 * Holds one PixelSource, made by the subclass, as the pixel store for a raster image, and exposes
 * it both as a render target and as a processor factory. The palette lives on the source, and the
 * accessors here only forward to it. The image is held through a weak reference that subclasses
 * set in createProcessor; render and the pixel filters use it, and render does nothing once the
 * image is gone. Writes go through processPixels, which pairs a subclass handler with a filter and
 * runs them with PartialProcessor, and disposing the cache disposes the source.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.geometry2.IntPixelFilter;
import com.aspose.drawing.internal.geometry2.LongPixelFilter;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ProcessorFactory;
import com.aspose.drawing.internal.geometry2.RectangleProcessorAdapter;
import com.aspose.drawing.internal.geometry2.RenderTarget;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.uri.Disposable;

import java.lang.ref.WeakReference;

/// <summary>
///     Base image cache implementation.
/// </summary>
public abstract class ImageCacheBase extends DisposableBase implements ProcessorFactory, RenderTarget
{
	public enum Mode
	{
		RegularMode,

		StreamMode
	}

	private final PixelSource source;

	/**
	 * The reference is weak, so the cache does not keep its image alive; it starts empty, so
	 * getImage returns null until setImage is called.
	 */
	private WeakReference<RasterImage> imageRef = new WeakReference<>(null);

	private final int bitDepth;

	/**
	 * The field is static, so it applies to every cache and pixel source at once; pixel sources
	 * read it in initStorage and try a direct buffer only in RegularMode.
	 */
	private static Mode mode = Mode.RegularMode;

	public static Mode getMode()
	{
		return mode;
	}

	public static void setMode(Mode mode)
	{
		ImageCacheBase.mode = mode;
	}

	public ImageCacheBase(int width, int height, ColorPalette2 palette, MemoryScope scope, int depth)
	{
		this.bitDepth = depth;
		// createSource is overridable and runs here, before any subclass constructor body, so
		// overrides must not rely on subclass fields.
		this.source = createSource(width, height, scope, palette);
	}

	public final int getBitDepth()
	{
		return this.bitDepth;
	}

	@Override
	public final ColorPalette2 getValue()
	{
		return getPalette();
	}

	@Override
	public final void setValue(ColorPalette2 value)
	{
		setPalette(value);
	}

	public final ColorPalette2 getPalette()
	{
		return this.source.getValue();
	}

	public final void setPalette(ColorPalette2 value)
	{
		this.source.setValue(value);
	}

	@Override
	public final boolean isReady()
	{
		// True only for a source with 4-byte elements, neither buffer nor stream, and a zero pixel
		// value; getPaint likewise accepts only 4-byte elements.
		return this.source.hasNoStorage() && this.source.isDefaultValue() && source.getElementSize() == 4;
	}

	@Override
	public final ImageCreateOptions getPaint()
	{
		if (this.source.getElementSize() != 4)
		{
			throw new NotImplementedException();
		}
		ImageCreateOptions options = new ImageCreateOptions();
		options.setFilter(ColorModel.getDefault());
		// Depth is the width times 4 bytes, so an image 100 pixels wide gives 400.
		options.setDepth(this.source.getWidth()*4);
		return options;
	}

	protected final PixelSource getSource()
	{
		return this.source;
	}

	public final PixelSource getPixelSource()
	{
		return source;
	}

	protected final RasterImage getImage()
	{
		return this.imageRef.get();
	}

	protected final void setImage(RasterImage value)
	{
		// A new reference replaces the old one, so only the latest image is tracked.
		this.imageRef = new WeakReference<>(value);
	}

	@Override
	public abstract void readInto(RectangleInt rectangle, int[] pixels);

	@Override
	public final void render(RectangleInt clip, ImageCreateOptions options, ImageRenderer renderer)
	{
		// The image may already have been collected, and in that case nothing is rendered.
		RasterImage image = this.imageRef.get();
		if (image != null)
		{
			image.processWithHandler(clip, renderer, options);
		}
	}

	@Override
	public final void clip(RectangleInt rectangle, PixelWriter pixelWriter)
	{
		processPixels(rectangle, pixelWriter);
	}

	public final void processPixels(RectangleInt rectangle, PixelWriter pixelWriter)
	{
		// A fresh writable handler over the source is made on each call.
		PixelBufferProcessor handler = createHandler(false, source);
		BlockRenderer blockRenderer = TypeHelper.as(pixelWriter, BlockRenderer.class);
		PixelWriter filter;
		// A writer that is also a BlockRenderer gets the long filter, and any other writer gets
		// the int filter.
		if (blockRenderer == null)
		{
			filter = new IntPixelFilter(this.imageRef.get(), pixelWriter);
		}
		else
		{
			filter = new LongPixelFilter(this.imageRef.get(), blockRenderer);
		}

		try
		{
			// The cast in the finally block requires the filter to be Disposable, and the filter
			// is disposed even when processing throws.
			PartialProcessor.processWithProgress(rectangle, new RectangleProcessorAdapter(handler.asConsumer(), filter),
				this.imageRef.get());
		}
		finally
		{
			((Disposable)filter).dispose();
		}
	}

	protected abstract PixelBufferProcessor createHandler(boolean readOnly, PixelSource pixelSource);

	protected abstract PixelSource createSource(int width, int height, MemoryScope scope, ColorPalette2 palette);

	/**
	 * A source for the image backed by this cache: on first use the pixels this cache holds over
	 * the image's bounds are copied into the processor the cache creates for the image, which
	 * serves every later call. The cache itself stays open.
	 */
	public final CachedImageSource createSource(RasterImage image)
	{
		CachedImageSource result = new CachedImageSource(this, new CacheView(this), image.getBounds());
		result.setImage(image);
		return result;
	}

	/**
	 * Reads of a cache that the CachedImageSource may drop after its first copy without
	 * disposing the cache.
	 */
	private static final class CacheView implements RegionRenderer
	{
		/**
		 * Every call forwards to this cache, so the view reflects later writes to it.
		 */
		private final ImageCacheBase cache;

		CacheView(ImageCacheBase cache)
		{
			this.cache = cache;
		}

		@Override
		public boolean isReady()
		{
			return cache.isReady();
		}

		@Override
		public ImageCreateOptions getPaint()
		{
			return cache.getPaint();
		}

		@Override
		public void render(RectangleInt rectangle, ImageCreateOptions options, ImageRenderer renderer)
		{
			cache.render(rectangle, options, renderer);
		}

		@Override
		public void clip(RectangleInt rectangle, PixelWriter action)
		{
			cache.clip(rectangle, action);
		}
	}

	@Override
	protected void onDisposed()
	{
		// The source is disposed before the base cleanup runs.
		this.source.dispose();
		super.onDisposed();
	}
}
