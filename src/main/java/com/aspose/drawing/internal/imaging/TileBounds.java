/*
 * Tracks, across the tiles of a raster image, the lowest row and the rightmost column that hold a
 * pixel other than the background colour, in image coordinates, with -1 meaning nothing found yet.
 * For each tile it reads the int pixels and scans from the bottom row upward for the lowest
 * non-background pixel. It then looks to the right of that pixel for a further column. Both bounds
 * only ever grow, and reset clears them.
 */
package com.aspose.drawing.internal.imaging;

import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

class TileBounds extends TileSource
{
	private int bottom = -1;

	private int right = -1;

	TileBounds(RasterImage image, int backgroundColor)
	{
		super(image, backgroundColor);
	}

	@Override
	boolean hasBounds()
	{
		return bottom != -1 && right != -1;
	}

	int getBottom()
	{
		return bottom;
	}

	int getRight()
	{
		return right;
	}

	/// <summary>
	///     Scans the tile from its bottom right corner and extends the bounds of the non-background pixels.
	/// </summary>
	@Override
	public void release(RectangleInt rectangle)
	{
		processTile(rectangle);
	}

	public void processTile(RectangleInt rectangle)
	{
		// A tile that lies wholly inside the known bounds cannot extend them, so its pixels are
		// not read.
		if (hasBounds() && rectangle.getRight() <= this.right && rectangle.getBottom() <= this.bottom)
		{
			return;
		}

		int[] pixels = image.getIntPixels(rectangle);
		int endX = rectangle.getWidth() - 1;
		int startY = 0;
		int firstX = -1;
		int firstY = -1;
		int y = rectangle.getHeight() - 1;
		int width = rectangle.getWidth();
		if (!hasBounds() || rectangle.getBottom() > this.bottom)
		{
			if (hasBounds() && rectangle.getTopEdge() < this.bottom)
			{
				// Rows above the known bottom are skipped: with a bottom of 40 and a tile starting
				// at 32, the scan stops at local row 8.
				startY += this.bottom - rectangle.getTopEdge();
			}

			for (; y >= startY; y--)
			{
				for (int x = endX; x >= 0; x--)
				{
					// Rows are scanned bottom to top and columns right to left, so the first hit
					// is the rightmost pixel of the lowest row.
					if (pixels[x + y*width] != background)
					{
						firstX = x;
						firstY = y;
						break;
					}
				}

				if (firstX != -1 || firstY != -1)
				{
					break;
				}
			}
		}

		// firstX and firstY are set together, and a state where only one of them is -1 raises an
		// ArithmeticException.
		if ((firstX == -1 || firstY == -1) && (firstX != firstY))
		{
			throw new com.aspose.drawing.internal.Exceptions.ArithmeticException("Result is not valid, algorithm must be corrected");
		}

		if (firstX != -1 && firstY > 0 && (!hasBounds() || this.right < rectangle.getRight()))
		{
			int normX1 = (firstX + rectangle.getLeft());
			// Only columns right of the known right edge are searched: for a tile 50 wide at left
			// 100, a hit at local column 10 and a known right of 130, the search covers local
			// columns 49 down to 31.
			if (hasBounds() && normX1 < this.right)
			{
				firstX += this.right - normX1;
			}

			boolean found = false;
			for (int x = endX; x > firstX; x--)
			{
				// Each column is checked from firstY up to row 0, because rows below firstY hold
				// only background.
				for (int yy = firstY; yy >= 0; yy--)
				{
					if (pixels[x + yy*width] != background)
					{
						firstX = x;
						found = true;
						break;
					}
				}

				if (found)
				{
					break;
				}
			}
		}

		if (firstX >= 0 && firstY >= 0)
		{
			// Local hits become image coordinates, and each replaces a bound only when it is
			// larger.
			int bottom = firstY + rectangle.getTop();
			if (this.bottom == -1 || this.bottom < bottom)
			{
				this.bottom = bottom;
			}

			int right = firstX + rectangle.getLeft();
			if (this.right == -1 || this.right < right)
			{
				this.right = right;
			}
		}
	}

	@Override
	void reset()
	{
		this.bottom = this.right = -1;
	}
}
