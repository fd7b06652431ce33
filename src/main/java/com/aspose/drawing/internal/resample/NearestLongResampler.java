/*
 * Resamples 64-bit pixels by nearest neighbour, the long-pixel counterpart of the int path. Each
 * block passed to renderBlocks is mapped to its destination region, which is filled tile by tile
 * from the source pixel under each destination centre. Each tile goes to the next BlockRenderer.
 */
package com.aspose.drawing.internal.resample;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.BlockRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class NearestLongResampler extends Resampler implements BlockRenderer
{
	public NearestLongResampler(int srcWidth, int srcHeight, int destWidth, int destHeight,
		BlockRenderer renderer, MemoryScope progress)
	{
		super(srcWidth, srcHeight, destWidth, destHeight, renderer, progress);
	}

	@Override
	public void resample(RectangleInt sourceRect, int[] sourceBuffer, IntPoint location, IntPoint size)
	{
		// Only the long-pixel renderBlocks path is implemented.
		throw new NotSupportedException();
	}

	@Override
	public final void renderBlocks(RectangleInt sourceRect, long[] sourceBuffer, IntPoint location, IntPoint size)
	{
		// An empty mapped region produces no tiles and skips collectProcessors.
		var region = mapRect(sourceRect);

		if (region.getWidth() > 0 && region.getHeight() > 0)
		{
			var invScaleX = getInvScaleX();
			var invScaleY = getInvScaleY();

			var left = region.getLeftEdge();
			var top = region.getTopEdge();

			var block = AllocatorFactory.getShared(0).allocate(long.class, region.getWidth(),
				region.getHeight());

			var processed = 0;
			var total = region.getWidth() * region.getHeight();
			var width = block.getRows();
			var height = block.getColumns();

			var x = 0;
			var y = 0;

			// The next stage must be a BlockRenderer, or this cast throws ClassCastException.
			var next = (BlockRenderer)getNext();

			var stride = getDestWidth();

			while (processed < total)
			{
				// Clips the tile to the region: with tiles 4 wide and a region ending 10 columns
				// past left, the tile at x 8 is cut to width 2.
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

				var index = 0;
				var buffer = (long[])block.getArray();

				for (int i = 0; i < height; i++)
				{
					for (int j = 0; j < width; j++)
					{
						// Pixel-centre mapping: destination d reads source invScale*(d+0.5), on
						// each axis.
						var offset = TypeHelper.toInt(invScaleX * (j + left + x + 0.5d));
						var offset2 = TypeHelper.toInt(invScaleY * (i + top + y + 0.5d));

						// Offsets are taken relative to sourceRect, so the mapped pixel must fall
						// within this block.
						var pixel = sourceBuffer[offset - sourceRect.getLeftEdge() +
							((offset2 - sourceRect.getTopEdge()) * sourceRect.getWidth())];

						buffer[index + j] = pixel;
					}

					// Output rows are spaced by the tile width.
					index += width;
				}

				var partRect = new RectangleInt(left + x, top + y, width, height);

				next.renderBlocks(partRect, buffer, partRect.getLocation(),
					new IntPoint(partRect.getRight(), partRect.getBottom()));

				processed += width * height;

				// Tiles taller than one row advance downward; one-row tiles move right and, past
				// the region width, restart at x 0 on the next row.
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
