/*
 * Bridges the internal imaging types and the public drawing API for raster content. Stream loaders
 * decode through the public Image decoder; a MemoryStream that it rejects is decoded by the
 * internal loader and re-encoded so the public decoder can read it. The conversion methods copy
 * internal pixels into Bitmaps, rendering vector images to a temporary raster first. The nested
 * PixelWriter classes receive tiles from internal renderers and put them on a Bitmap or, through
 * bindTarget, onto a Graphics surface.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.encode.ImageStreams;
import com.aspose.drawing.internal.geometry2.PremultiplyFilter;
import com.aspose.drawing.internal.geometry2.RenderCache;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.BitmapPixels;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.imaging2.VectorImage;
import com.aspose.drawing.internal.rendering.ImageRenderer;
import com.aspose.drawing.internal.resample.Resampler;
import com.aspose.drawing.internal.tiff6.FlatImageOptions;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/** 
 * A helper class for loading, converting and drawing images.
*/
public final class ImageHelper
{
    private ImageHelper()
    {
    }

	/**
	 * Tries the public decoder first; on failure only a MemoryStream gets the internal-loader
	 * fallback, while other streams rethrow, wrapping checked exceptions in RuntimeException.
	 */
	public static com.aspose.drawing.Image loadImage(Stream stream)
	{	
		// Rewinds first so decoding starts at the first byte, whatever an earlier reader left
		// behind.
		stream.setPosition(0);

		try
		{
			return com.aspose.drawing.Image.fromStream(stream.toInputStream());
		}
		catch (Exception e)
		{
			if (!(stream instanceof MemoryStream))
				throw e instanceof RuntimeException ? (RuntimeException)e : new RuntimeException(e);
			// fall back to decoding through the internal raster loader
			stream.setPosition(0);
			return loadRaster((MemoryStream)stream);
		}
	}
	
	/**
	 * Decodes with the internal loader, re-encodes into a new stream and decodes that with the
	 * public API; the cast throws ClassCastException if the loaded image is not a RasterImage.
	 */
	public static com.aspose.drawing.Image loadRaster(MemoryStream stream)
	{
		stream.setPosition(0);
		RasterImage raster = (RasterImage)Image3.load(stream, null);
		
		Stream dataStream;
		
		try
		{
			dataStream = ImageStreams.encode(raster);				
		}
		finally
		{
			// Closing in finally releases the internal raster even when encoding throws; only the
			// encoded stream is needed afterwards.
			raster.close();
		}
		
		// The encoder leaves the position at the end of the data, so the stream is rewound before
		// it is read back.
		dataStream.setPosition(0);
		return com.aspose.drawing.Image.fromStream(dataStream.toInputStream());
	}

	/**
	 * Same round trip as loadRaster, except the raster is resized to scaleToSize first if either
	 * dimension differs enough.
	 */
	public static com.aspose.drawing.Image loadRasterScaled(MemoryStream stream, RectangleF scaleToSize)
	{
		stream.setPosition(0);
		RasterImage raster = (RasterImage)Image3.load(stream, null);
		Stream dataStream;
				
		try
		{							
			Size2 size = raster.getSize();
			
			// we may need to scale the image
			if (needsResize(size.getWidth(), scaleToSize.getWidth()) || needsResize(size.getHeight(), scaleToSize.getHeight()))
				raster.resize((int)scaleToSize.getWidth(), (int)scaleToSize.getHeight(), 10);
				
			dataStream = ImageStreams.encode(raster);
		}
		finally
		{
			raster.close();
		}
		
		dataStream.setPosition(0);
		
		return com.aspose.drawing.Image.fromStream(dataStream.toInputStream());
	}
	
	/**
	 * True when the two sizes differ by more than about 5% in either direction: 100 against 110
	 * gives 100/110 ≈ 0.91, so resize; 100 against 97 gives ratios 1.03 and 0.97, so no resize.
	 */
	private static boolean needsResize(float sourceSize, float targetSize)
	{
		return sourceSize / targetSize < 0.95f || targetSize / sourceSize < 0.95f;
	}

	/** 
	 Converts an internal raster image to a Bitmap
	 
	 @param image The image
	 @return the bitmap
	*/
	@Deprecated()
	public static com.aspose.drawing.Image toBitmap(Image3 image)
	{
		if (!(image instanceof RasterImage))
			throw new NotSupportedException("Only raster images are supported at the moment");

		RasterImage raster = (RasterImage)image;
		{
			// Reads every pixel of the raster at once as packed ints, which writePixels then puts
			// into the same bounds of the new bitmap.
			int[] pixels = raster.getIntPixels(raster.getBounds());
			Bitmap bitmap = new Bitmap(raster.getWidth4(), raster.getHeight4());
			boolean success = false;
			
			try
			{
				BitmapPixels.writePixels(bitmap, pixels, raster.getBounds(), raster.getPalette());
				success = true;
			}
			finally
			{
				// The success flag disposes the half-filled bitmap only when writing throws; on
				// success ownership passes to the caller.
				if (!success)
					bitmap.dispose();
			}

			return bitmap;
		}
	}
	
	/**
	 * Copies rect out of bitmap one row at a time into a new bitmap with the same pixel format and
	 * resolution. For rect (10, 5, 20, 3) on a 100x50 bitmap, maxRows is 3 and maxCols 20, so
	 * source rows 5, 6, 7 starting at column 10 become rows 0, 1, 2 of the result.
	 */
	public static com.aspose.drawing.Bitmap cropBitmap(Bitmap bitmap, RectangleInt rect)
	{
		int maxRows = Math.min(rect.getHeight(), bitmap.getHeight());
		int maxCols = Math.min(rect.getWidth(), bitmap.getWidth());
		
		// One reusable row buffer; srcRect and destRect are one pixel high and only their top
		// changes per row.
		int[] pixelBuffer = new int[rect.getWidth()];
		RectangleInt srcRect = new RectangleInt(rect.getLeft(), 0, maxCols, 1);
		RectangleInt destRect = new RectangleInt(0, 0, maxCols, 1);
		
		Bitmap outBmp = new Bitmap(maxCols, maxRows, bitmap.getPixelFormat());
		outBmp.setResolution(bitmap.getHorizontalResolution(), bitmap.getVerticalResolution());
		
		// Get palette
		ArgbPalette argbPalette = null;
		ColorPalette palette = bitmap.getPalette();
		// Indexed images need the palette both on the output bitmap and as an ArgbPalette for
		// writePixels; with no palette or an empty one, null is passed and no palette is set.
		if (palette != null)
		{
			com.aspose.drawing.Color[] entries = palette.getEntries();
			if (entries.length > 0)
			{
				outBmp.setPalette(palette);
				
				// Get argb palette
				int[] argb = new int[entries.length];
				int i = 0;
				for (com.aspose.drawing.Color c : entries)
				{
					argb[i++] = c.toArgb();
				}
				
				argbPalette = new ArgbPalette(argb);
			}
		}
		
		int y = 0;
		for (int i = rect.getTopEdge(); i < rect.getTopEdge() + maxRows; i++, y++)
		{
			srcRect.setTop(i);
			destRect.setTop(y);
			BitmapPixels.readPixels(bitmap, pixelBuffer, srcRect);
			BitmapPixels.writePixels(outBmp, pixelBuffer, destRect, argbPalette);
		}
		
		return outBmp;
	}

	/** 
	 Converts a raster or vector image to a Bitmap
	 
	 @param image The image
	 @return the bitmap
	*/
	@Deprecated()
	public static com.aspose.drawing.Image toBitmapFromImage(Image3 image)
	{
		RasterImage raster;
		
		// Vector images are rendered into a temporary raster at their own width and height; any
		// other non-raster type is rejected.
		if (!(image instanceof RasterImage))
		{
			if (image instanceof VectorImage)
			{
				try
				{										
					FlatImageOptions flatOptions = new FlatImageOptions(image);
					ImageOptionsBase options = image.getDefaultOptions(new Object[] { ArgbColor.knownColor27(), Integer.valueOf(image.getWidth4()), Integer.valueOf(image.getHeight4()) });					
					flatOptions.setResources(options != null ? options.getResources() : null);
										
					raster = ImageRenderer.renderToImage((VectorImage)image, flatOptions, image.getBounds());
				}
				catch (RuntimeException e)
				{
					// Render failures are logged and rethrown as NotSupportedException carrying
					// the original message.
					Debug.writeLine(StringFormatter.concat(new String[] { "ImageExtension error:", e.getMessage() }));
					throw new NotSupportedException("This type of images are not supported at the moment!\n" + e.getMessage());
				}
			}
			else
			{
				throw new NotSupportedException("This image is not supported at the moment");
			}			
		}
		else
		{
			raster = (RasterImage)image;
		}			
			
		try
		{			
			Bitmap bitmap = new Bitmap(raster.getWidth4(), raster.getHeight4());
			BitmapTileWriter tiler = new BitmapTileWriter(bitmap, raster.getPalette());
			// When the raster reports getUseWrapper, tiles pass through PremultiplyFilter before
			// reaching the bitmap writer.
			PixelWriter writer = raster.getUseWrapper() ? (PixelWriter)new PremultiplyFilter(tiler) : tiler;
			RenderCache cache = RenderCache.getInstance();
									
			// The raster is registered with the shared cache under the cache's hash XOR the
			// raster's hash before renderTracked streams its tiles into the writer.
			cache.addReference(raster, cache.hashCode() ^ raster.hashCode());
			
			cache.renderTracked(raster, raster.getBounds(), writer);
			
			return bitmap;
		}
		finally
		{
			// Only the raster rendered here is closed; a raster passed in by the caller stays open
			// and owned by the caller.
			if (raster != image)
				raster.close();
		}
	}

	/** 
	 Passes the part of a raster image under the clipping rectangle to the resampler
	 
	 @param image The image
	 @param clipRectangle The clipping rectangle
	 @param offset The offset
	 @param resampler The resampler
	*/
	public static void drawRasterClipped(Image3 image, RectangleFloat clipRectangle, FloatPoint offset, Resampler resampler)
	{
		RasterImage raster = TypeHelper.tryCast(image, RasterImage.class);

		if (raster == null)
			throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("Only raster images are supported at the moment");

		// Moves the clip into image coordinates by subtracting offset and rounding each edge: clip
		// left 12.6 with offset x 2.0 gives round(10.6) = 11.
		int x = TypeHelper.castToInt(MathUtil.round(clipRectangle.getLeft() - offset.getX()));
		int y = TypeHelper.castToInt(MathUtil.round(clipRectangle.getTop() - offset.getY()));
		int width = TypeHelper.castToInt(MathUtil.round(clipRectangle.getWidth()));
		int height = TypeHelper.castToInt(MathUtil.round(clipRectangle.getHeight()));

		RectangleInt bounds = new RectangleInt(x, y, width, height);
		resampler.resampleRegion(RectangleInt.fromRectangleF(RectangleFloat.fromRectangleInt(bounds)), raster);
	}

	/**
	 * PixelWriter that writes each tile straight into the bitmap at the tile's bounds, expanding
	 * indexed data through the palette; the offset and tile position arguments are not used.
	 */
	private static class BitmapTileWriter implements PixelWriter
	{
		private final Bitmap bitmap;
		private final ColorPalette2 palette;

		BitmapTileWriter(Bitmap bitmap2, ColorPalette2 palette2)
		{
			bitmap = bitmap2;
			palette = palette2;
		}

		@Override
		public void write(RectangleInt bounds, int[] data, IntPoint offset, IntPoint tilePosition)
		{
			BitmapPixels.writePixels(bitmap, data, bounds, palette);
		}
	}

	/**
	 * When condition is true, passes the image's current license value back through setLicense;
	 * the same image is returned either way so the call can be chained.
	 */
	public static Image3 flushIf(Image3 image, boolean condition)
	{
		if (condition)
			image.setLicense(image.license);

		return image;
	}

	/**
	 * PixelWriter that draws each received tile onto a Graphics target. bindTarget must be called
	 * before the first write, because graphics is only assigned there.
	 */
	public static class ImagePainter implements PixelWriter
	{
		private final ColorPalette2 palette;
		private Graphics graphics;
		/**
		 * Target bounds set by bindTarget; their top-left is subtracted from every tile position.
		 */
		private final RectangleInt origin = new RectangleInt();
		/**
		 * Copy of the bounds taken at construction, so later changes to the caller's rectangle do
		 * not move the drawing.
		 */
		private final RectangleFloat floatBounds = new RectangleFloat();
		private final ImageAttributes attributes;

		public ImagePainter(ColorPalette2 palette2, RectangleFloat bounds, ImageAttributes imageAttributes)
		{
			palette = palette2;
			attributes = imageAttributes;
			bounds.copyTo(floatBounds);
		}

		@Override
		public final void write(RectangleInt bounds, int[] pixels, IntPoint size, IntPoint offset)
		{
			// Empty tiles are skipped, since a Bitmap cannot be created with a zero dimension.
			if (bounds.getHeight() == 0 || bounds.getWidth() == 0)
				return;

			Bitmap bitmap = new Bitmap(bounds.getWidth(), bounds.getHeight());

			try
			{
				// Destination is tile position plus the integer part of floatBounds minus origin:
				// tile left 32, floatBounds left 10.0 and origin left 5 give x = 37.
				Point pos = new Point(bounds.getLeft() + TypeHelper.castToInt(floatBounds.getLeft()) - origin.getLeft(), bounds.getTop() + TypeHelper.castToInt(floatBounds.getTop()) - origin.getTop());

				if (pixels.length > 0)
				{
					BitmapPixels.writePixels(bitmap, pixels, new RectangleInt(0, 0, bounds.getWidth(), bounds.getHeight()), palette);
				}
								
				// Without attributes the tile is drawn pixel for pixel; with them, the three
				// points (upper-left, upper-right, lower-left) span exactly the bitmap size, so
				// the tile is still drawn unscaled while the attributes are applied.
				if (attributes == null)
				{
					this.graphics.drawImageUnscaled(bitmap, pos.Clone());
				}
				else
				{
					PointF[] points = {					
						Point.to_PointF(pos),
						new PointF((float) pos.getX() + bitmap.getWidth(), pos.getY()),
						new PointF(pos.getX(), (float) pos.getY() + bitmap.getHeight())
					};

					RectangleF srcRect = new RectangleF(0, 0, bitmap.getWidth(), bitmap.getHeight());
					// 2 is the pixel graphics unit
					this.graphics.drawImage(bitmap, points, srcRect, 2, attributes);
				}
			}
			finally
			{
				// The temporary tile bitmap is disposed after every draw, including when drawing
				// throws.
				bitmap.dispose();
			}
		}

		public final void bindTarget(Graphics g, RectangleInt bounds)
		{
			graphics = g;
			bounds.copyTo(origin);
		}
	}

}
