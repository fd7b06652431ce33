/*
 * Resamples int pixels by nearest neighbour: each incoming source block is mapped to the
 * destination region it covers. The region is filled tile by tile, each pixel copying the source
 * pixel under its centre. Each tile goes to the next PixelWriter.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class NearestIntResampler extends Resampler
{
	public NearestIntResampler(int srcWidth, int srcHeight, int destWidth, int destHeight, PixelWriter pixelWriter,
		MemoryScope progress)
	{
		super(srcWidth, srcHeight, destWidth, destHeight, pixelWriter, progress);
	}

	@Override
	public void resample(RectangleInt sourceRect, int[] sourceBuffer, IntPoint location, IntPoint size)
	{
		// This is the destination region the source block covers; an empty region writes nothing
		// and skips collectProcessors.
		var region = mapRect(sourceRect);

		if (region.getWidth() > 0 && region.getHeight() > 0)
		{
			var invScaleX = getInvScaleX();
			var invScaleY = getInvScaleY();

			var left = region.getLeftEdge();
			var top = region.getTopEdge();

			var block = AllocatorFactory.getShared(0).allocate(int.class, region.getWidth(),
				region.getHeight());

			var processed = 0;
			var total = region.getWidth() * region.getHeight();
			// The tile size comes from the shared allocator's block and may be smaller than the
			// region.
			var width = block.getRows();
			var height = block.getColumns();

			var x = 0;
			var y = 0;

			var next = getNext();

			var strides = getDestWidth();

			while (processed < total)
			{
				// Clips the tile at the region's right and bottom edges: for a 10-wide region with
				// 4-wide tiles, the tile at x 8 shrinks to 2.
				var diff = left + x + width;

				if (diff > region.getRight())
				{
					width -= diff - region.getRight();
				}

				diff = top + y + height;

				if (diff > region.getBottom())
				{
					height -= diff - region.getBottom();
				}

				var buffer = (int[])block.getArray();
				var index = 0;

				for (int i = 0; i < height; i++)
				{
					for (int j = 0; j < width; j++)
					{
						// Destination column d samples source column invScaleX*(d+0.5); with
						// invScaleX 0.5, column 5 maps to 2.75 before conversion.
						var offset = TypeHelper.toInt(invScaleX * (j + left + x + 0.5d));
						var offset2 = TypeHelper.toInt(invScaleY * (i + top + y + 0.5d));

						// Indexed relative to sourceRect, so every mapped pixel must lie inside
						// this block's rectangle.
						var pixel = sourceBuffer[offset - sourceRect.getLeftEdge() +
							((offset2 - sourceRect.getTopEdge()) * sourceRect.getWidth())];

						buffer[index + j] = pixel;
					}

					// Block rows are laid out with the tile width as stride, not the destination
					// width.
					index += width;
				}

				var partRect = new RectangleInt(left + x, top + y, width, height);

				next.write(partRect, buffer, partRect.getLocation(),
					new IntPoint(partRect.getRight(), partRect.getBottom()));

				processed += width * height;

				// Multi-row tiles step down; single-row tiles step right and wrap at the region
				// width with the full tile width restored.
				if (height > 1)
				{
					y += height;
				}
				else
				{
					x += width;

					if (x >= region.getWidth())
					{
						x = 0;
						y++;
						width = block.getRows();
					}
				}
			}

			disposeResources().collectProcessors();
		}
	}
}
