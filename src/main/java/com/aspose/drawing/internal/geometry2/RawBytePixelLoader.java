/*
 * Assembles byte-level raster data for a fixed rectangle from blocks passed to drawImage. A block
 * equal to the bounds is kept as is. Otherwise the overlap is copied into a buffer sized as the
 * settings' getDepth() times the bounds height, with column positions converted to bytes through
 * the filter's bits per pixel. drawImageWithOptions ignores its context and takes the same path.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class RawBytePixelLoader
		implements
			ImageRenderer {

	private final RectangleInt bounds = new RectangleInt();
	/**
	 * The code uses its getDepth() as the byte length of one destination row, and its filter
	 * supplies the bits per pixel.
	 */
	private final ImageCreateOptions rawDataSettings;
	private byte[] bytes;

	/**
	 * Initializes a new instance of the
	 * {@link com.aspose.drawing.internal.geometry2.RawBytePixelLoader}
	 * class.
	 * 
	 * @param rect
	 *            The rectangle.
	 * @param rawDataSettings
	 *            The raw data settings.
	 * @exception com.aspose.drawing.internal.Exceptions.ArgumentNullException
	 *                rawDataSettings
	 */
	public RawBytePixelLoader(
			RectangleInt rect,
			ImageCreateOptions rawDataSettings) {
		if (rawDataSettings == null)
			throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException(
					"rawDataSettings");
		rect.copyTo(this.bounds);

		this.rawDataSettings = rawDataSettings;
	}

	/**
	 * Gets the block of pixels.
	 * 
	 * @returns A
	 *          {@link com.aspose.drawing.internal.imaging2.RectangleInt}.
	 */
	public final RectangleInt getBounds() {
		return this.bounds;
	}

	/**
	 * Gets the loaded raw data.
	 * 
	 * @returns A byte array with the raw data.
	 */
	public byte[] getBytes() {
		return this.bytes;
	}

	/**
	 * Loads a block of raw data.
	 * 
	 * @param rect
	 *            The loaded block.
	 * @param data
	 *            The data.
	 * @param imageOrigin
	 *            The image origin.
	 * @param offset
	 *            The offset.
	 */
	@Override
	public void drawImage(RectangleInt rect, byte[] data, IntPoint imageOrigin,
			IntPoint offset)
	{
		if (rect.equals(this.bounds))
			this.bytes = data;
		else {
			RectangleInt intersectionRect = RectangleInt
					.intersect(this.bounds, rect);
			int copyWidth;
			int copyHeight = intersectionRect.getHeight();
			copyWidth = intersectionRect.getWidth();
			if (copyWidth <= 0 || copyHeight <= 0)
				return;

			// The mask keeps bits 31 and up, so any product of at least 2^31 bytes is refused
			// before allocating. For example, depth 100000 and height 30000 give 3000000000 and
			// throw.
			if (this.bytes == null)
				if ((((((long) this.rawDataSettings
						.getDepth() * this.bounds.getHeight())) & (0xFFFFFFFFL << 31))) != 0L)
					throw new com.aspose.drawing.internal.errors.TiffReadException(
							"Cannot allocate so many bytes. Use loadPartialRawData instead.");
				else
					try {
						this.bytes = new byte[this.rawDataSettings
								.getDepth() * (this.bounds
										.getHeight())];
					} catch (java.lang.OutOfMemoryError exception) {
						throw new com.aspose.drawing.internal.errors.TiffReadException(
								"Cannot allocate so many bytes. Use loadPartialRawData instead.");
					}

			if (rect.getLeftEdge() == this.bounds.getLeftEdge()
					&& rect.getRight() == this.bounds.getRight()) {
				int srcIndex = 0;
				int dstIndex = (rect.getTopEdge() - this.bounds
						.getTopEdge()) * this.rawDataSettings
								.getDepth();

				// A block starting above the bounds gives a negative index. For example, rect top
				// 2, bounds top 5 and depth 40 yield -120, so copying starts 120 bytes into the
				// block and at 0 in the buffer.
				if (dstIndex < 0) {
					srcIndex = dstIndex * (-1);
					dstIndex = 0;
				}
				System.arraycopy(data,
						srcIndex, this.bytes, dstIndex,
						this.rawDataSettings
								.getDepth() * (copyHeight));
				return;
			}
			// bits per pixel of the raw data
			int pixelStride = this.rawDataSettings.getFilter()
					.getBitsPerPixel();

			int srcByteLeft = rect.getLeftEdge() * pixelStride / 8;
			// Right is treated as exclusive. With 4 bits per pixel, left 3 and right 10, the first
			// byte is 12/8 = 1 and the last is 39/8 = 4, so a row spans 4 bytes.
			int srcStrideLength = (rect.getRight() * pixelStride - 1) / 8
					- srcByteLeft + 1;
			int dstByteLeft = this.bounds.getLeftEdge() * pixelStride / 8;
			int dstCopyLength = (intersectionRect.getRight() * pixelStride - 1) / 8
					- intersectionRect.getLeftEdge() * pixelStride / 8
					+ 1;

			int srcIndex = 0;
			int dstRow = rect.getTopEdge() - this.bounds.getTopEdge();
			int dstRowStride = this.rawDataSettings.getDepth();
			// Rows of the block that lie above the bounds are skipped in the source, one
			// srcStrideLength each.
			if (dstRow < 0) {
				srcIndex = (this.bounds.getTopEdge()
						- rect.getTopEdge()) * srcStrideLength;
				dstRow = 0;
			}

			int dstByteOffset = srcByteLeft - dstByteLeft;
			// When the block starts left of the bounds, the extra leading bytes are skipped in the
			// source and writing begins at the start of the row.
			if (dstByteOffset < 0) {
				srcIndex += dstByteOffset * (-1);
				dstByteOffset = 0;
			}

			for (int y = 0; y < copyHeight; y++) {
				int srcStartIndex = srcIndex + y * srcStrideLength;
				int dstStartIndex = dstRow++ * dstRowStride + dstByteOffset;

				System.arraycopy(data,
						srcStartIndex, this.bytes, dstStartIndex,
						dstCopyLength);
			}
		}
	}

	@Override
	public void drawImageWithOptions(
			RectangleInt rect,
			byte[] data,
			IntPoint imageOrigin,
			IntPoint offset,
			RenderContext context) {
		drawImage(rect, data, imageOrigin, offset);
	}
}
