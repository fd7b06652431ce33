/*
 * Moves 64-bit ARGB pixels between a caller's array and an Argb64Source, and sends what it reads
 * on to a PixelWriter. storePixels writes caller pixels into the source, and the processPixels
 * overloads read a rectangle out of it and then render it. Each path has two ways to reach the
 * data. When the source exposes a LongBuffer it copies directly, as one span for full-width
 * rectangles or row by row for narrower ones. Otherwise it falls back to the base class's block
 * and row helpers, which report failures through a one-element error array.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.buffers.LongBuffer;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.errors.ArgumentException;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.pixelconvert.ArrayColorAdapter;
import com.aspose.drawing.internal.uri.StringFormatter;

/** 
 Pixel handler for Argb64 images.
*/
public final class Argb64PixelHandler extends PixelBufferProcessor<java.lang.Long>
{
	/** 
	 Initializes a new instance of the {@link Argb64PixelHandler} class.
	 
	 @param importTile
	 if set to {@code true} [import tile].
	 @param dataSource
	 The data source.
	*/
	public Argb64PixelHandler(boolean importTile, Argb64Source dataSource)
	{
		super(importTile, dataSource);
	}

	/** 
	 Gets the source.
	 
	 @return The source.
	*/
	private com.aspose.drawing.internal.imaging.Argb64Source getSource()
	{
		return (Argb64Source) dataSource;
	}

	/** 
	 Stores the pixels.
	 
	 @param rectangle The rectangle.
	 @param pixels The pixels.
	*/
	@Override
	public void storePixels(RectangleInt rectangle, Long[] pixels)
	{
		if (pixels == null)
		{
			throw new ArgumentNullException("pixels");
		}

		// The rectangle is clipped to the source bounds first, so the size check uses the clipped
		// area. For example, a 10x10 rectangle at x=95 on a 100-wide source clips to 5x10 and
		// needs only 50 pixels. Larger arrays pass, and their extra elements are ignored.
		RectangleInt tile = Image3.clipToArea(rectangle, dataSource.getWidth(), dataSource.getHeight());
		if (pixels.length < tile.getWidth() * tile
		.getHeight())
		{
			throw new ArgumentException(StringFormatter.format("The passed rectangle does not correspond to pixels array size. Expected: {0} pixels, passed: {1} pixels.", new Object[]{Integer.valueOf(tile.getWidth() * tile.getHeight()), Integer.valueOf(pixels.length)}));
		}

		var x = tile.getLeftEdge();
		var right = tile.getRight();
		var y = tile.getTopEdge();
		var tileWidth = tile.getWidth();
		var tileHeight = tile.getHeight();
		// A tile that starts at column 0 and ends at the source's right edge covers whole rows,
		// which are contiguous in the buffer, so a single copy suffices.
		if (x == 0 && right == dataSource.getWidth())
		{
			if (getSource().getBuffer() != null)
			{
				var count = (long)tileWidth * tileHeight;
				// Here tileWidth equals the source width, so y*tileWidth is the row start. For
				// example, width 100 and y=3 gives index 300, with count 100 times the tile
				// height.
				var fromIndex = (long)y * tileWidth;
				// The buffer is written only when elementType equals TypeHelper.asInt(11). For any
				// other value nothing is copied and no error is raised.
				if (elementType != TypeHelper.asInt(9) && elementType == TypeHelper.asInt(11))
				{
					LongBuffer.copyFromArray(ArrayUtil.unboxLongs(TypeHelper.cast(pixels, Long[].class)), 0L, getSource().getBuffer(), fromIndex, count);
				}
			}
			else
			{
				// The byte size passed to writeBlock is the pixel count scaled by elementType.
				var pixelBufferSize = tileWidth * tileHeight * elementType;
				writeBlock(pixels, pixelBufferSize, y, tileWidth);
			}
		}
		else
		{
			if (getSource().getBuffer() != null)
			{
				// The buffer start is x plus y whole source rows. For example, x=5, y=2 on a
				// 100-wide source gives 205. After each row the buffer offset advances by the
				// source width, while the array offset advances by tileWidth.
				long offset = x + (long)y * dataSource.getWidth();
				for (int row = 0; row < tileHeight; row++)
				{
					if (elementType != TypeHelper.asInt(9) && elementType == TypeHelper.asInt(11))
					{
						LongBuffer.copyFromArray(ArrayUtil.unboxLongs(TypeHelper.cast(pixels, Long[].class)), (long)row * tileWidth, getSource().getBuffer(), offset, tileWidth);
					}

					offset += dataSource.getWidth();
				}
			}
			else
			{
				writeRows(pixels, x, y, tileWidth, tileHeight);
			}
		}
	}

	/** 
	 Processes the pixels.
	 
	 @param writer The writer.
	 @param rectangle The rectangle.
	 @param pixels The pixels.
	*/
	@Override protected ProcessingError processPixels(PixelWriter writer, RectangleInt rectangle, ICollection pixels)
	{
		ProcessingError error = null;
		var x = rectangle.getLeftEdge();
		var y = rectangle.getTopEdge();
		var width = rectangle.getWidth();
		var height = rectangle.getHeight();
		// Unlike storePixels, the rectangle is not clipped here, so it must already lie inside the
		// source for the copies to stay in range.
		if (x == 0 && width == dataSource.getWidth())
		{
			if (getSource().getBuffer() != null)
			{
				var count = (long)width * height;
				var toIndex = (long)y * width;
				if (elementType != TypeHelper.asInt(9) && elementType == TypeHelper.asInt(11))
				{
					LongBuffer.copyToArray(getSource().getBuffer(), toIndex, TypeHelper.cast(pixels, long[].class), 0L, count);
				}
			}
			else
			{
				var pixelBufferSize = width * height * elementType;
				// The one-element array lets readBlock hand back an error, which is then read out
				// of slot 0.
				ProcessingError[] errors = {error};
				readBlock(TypeHelper.cast(pixels, Long[].class), pixelBufferSize, y, width, errors);
				error = errors[0];
			}
		}
		else
		{
			if (getSource().getBuffer() != null)
			{
				long offset = x + (long)y * dataSource.getWidth();
				for (int row = 0; row < height; row++)
				{
					if (elementType != TypeHelper.asInt(9) && elementType == TypeHelper.asInt(11))
					{
						LongBuffer.copyToArray(getSource().getBuffer(), offset, TypeHelper.cast(pixels, long[].class), (long)row * width, width);
					}

					offset += dataSource.getWidth();
				}
			}
			else
			{
				ProcessingError[] errors = {error};
				readRows(TypeHelper.cast(pixels, Long[].class), x, y, width, height, errors);
				error = errors[0];
			}
		}

		// On a read error nothing is rendered, and the error goes back to the caller.
		if (error != null)
		{
			return error;
		}

		// Writers that are BlockRenderers take the long pixels directly. Other writers get palette
		// mapping only for int[] data with a palette set, then long[] data goes through an
		// ArrayColorAdapter and int[] data through write.
		if (TypeHelper.isInstance(writer, BlockRenderer.class))
		{
			((BlockRenderer)writer).renderBlocks(rectangle, TypeHelper.cast(pixels, long[].class), new IntPoint(x, y), new IntPoint(x + width, y + height));
		}
		else
		{
			if (dataSource.getValue() != null && TypeHelper.isInstance(pixels, int[].class))
			{
				mapPalette(TypeHelper.cast(pixels, int[].class), dataSource.getValue());
			}

			if (TypeHelper.isInstance(pixels, long[].class))
			{
				new ArrayColorAdapter(writer).renderBlocks(rectangle, TypeHelper.cast(pixels, long[].class), new IntPoint(x, y), new IntPoint(x + width, y + height));
			}
			else
			{
				writer.write(rectangle, TypeHelper.cast(pixels, int[].class), new IntPoint(x, y), new IntPoint(x + width, y + height));
			}
		}

		return error;
	}

	@Override protected ProcessingError processPixels(PixelWriter writer, RectangleInt rectangle, int[] pixels)
	{
		// This overload reads nothing and always returns a ProcessingError asking for long[]
		// input.
		return new ProcessingError("Use long[] not int[]", 1, true);
	}

	/** 
	 Processes the pixels.
	 
	 @param writer The writer.
	 @param rectangle The rectangle.
	 @param pixels The pixels.
	*/
	@Override protected ProcessingError processPixels(PixelWriter writer, RectangleInt rectangle, long[] pixels)
	{
		// This overload mirrors the ICollection overload but fills the caller's primitive long
		// array.
		ProcessingError error = null;
		var x = rectangle.getLeftEdge();
		var y = rectangle.getTopEdge();
		var width = rectangle.getWidth();
		var height = rectangle.getHeight();
		if (x == 0 && width == dataSource.getWidth())
		{
			if (getSource().getBuffer() != null)
			{
				var count = (long)width * height;
				var toIndex = (long)y * width;
				if (elementType != TypeHelper.asInt(9) && elementType == TypeHelper.asInt(11))
				{
					LongBuffer.copyToArray(getSource().getBuffer(), toIndex, pixels, 0L, count);
				}
			}
			else
			{
				var pixelBufferSize = width * height * elementType;
				ProcessingError[] errors = {error};
				// readBlock needs a boxed array, so the pixels are boxed first and the results are
				// copied back afterwards. Without that copy-back, the caller's array and the
				// rendering below would not see the data that was read.
				Long[] boxedPixels = ArrayUtil.boxLongs(pixels);
				readBlock(boxedPixels, pixelBufferSize, y, width, errors);
				error = errors[0];
				System.arraycopy(ArrayUtil.unboxLongs(boxedPixels), 0, pixels, 0, pixels.length);
			}
		}
		else
		{
			if (getSource().getBuffer() != null)
			{
				long offset = x + (long)y * dataSource.getWidth();
				for (int row = 0; row < height; row++)
				{
					if (elementType != TypeHelper.asInt(9) && elementType == TypeHelper.asInt(11))
					{
						LongBuffer.copyToArray(getSource().getBuffer(), offset, pixels, (long)row * width, width);
					}

					offset += dataSource.getWidth();
				}
			}
			else
			{
				ProcessingError[] errors = {error};
				Long[] boxedPixels = ArrayUtil.boxLongs(pixels);
				readRows(boxedPixels, x, y, width, height, errors);
				error = errors[0];
				// The same copy-back as the full-width path, so the rows read into the boxed array
				// reach the pixels that are rendered.
				System.arraycopy(ArrayUtil.unboxLongs(boxedPixels), 0, pixels, 0, pixels.length);
			}
		}

		if (error != null)
		{
			return error;
		}

		if (TypeHelper.isInstance(writer, BlockRenderer.class))
		{
			((BlockRenderer)writer).renderBlocks(rectangle, TypeHelper.cast(pixels, long[].class), new IntPoint(x, y), new IntPoint(x + width, y + height));
		}
		else
		{
			if (dataSource.getValue() != null && TypeHelper.isInstance(pixels, int[].class))
			{
				mapPalette(TypeHelper.cast(pixels, int[].class), dataSource.getValue());
			}

			if (TypeHelper.isInstance(pixels, long[].class))
			{
				new ArrayColorAdapter(writer).renderBlocks(rectangle, TypeHelper.cast(pixels, long[].class), new IntPoint(x, y), new IntPoint(x + width, y + height));
			}
			else
			{
				writer.write(rectangle, TypeHelper.cast(pixels, int[].class), new IntPoint(x, y), new IntPoint(x + width, y + height));
			}
		}

		return error;
	}
}
