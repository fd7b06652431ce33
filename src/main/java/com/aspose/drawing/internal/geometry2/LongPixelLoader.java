/*
 * Gathers 64-bit pixel blocks into one long array for a rectangle fixed at construction.
 * renderBlocks clips each block against those bounds and copies the overlap into a lazily
 * allocated buffer, which getPixels reads back. The 32-bit write path always throws.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class LongPixelLoader
		implements
			BlockRenderer {

	private final RectangleInt bounds = new RectangleInt();
	private long[] pixels;

	public LongPixelLoader(
			RectangleInt rect) {
		rect.copyTo(this.bounds);
	}

	public RectangleInt getBounds() {
		return this.bounds;
	}

	public long[] getPixels() {
		return this.pixels;
	}

	@Override
	public void write(RectangleInt rect, int[] data, IntPoint imageOrigin, IntPoint offset)
	{
		loadUnsupportedPixels(rect, data, imageOrigin, offset);
	}

	/**
	 * Always throws NotSupportedException naming the runtime class, so only 64-bit data is
	 * accepted.
	 */
	public void loadUnsupportedPixels(
			RectangleInt rect,
			int[] data,
			IntPoint imageOrigin,
			IntPoint offset) {
		throw new com.aspose.drawing.internal.Exceptions.NotSupportedException(
				StringFormatter
						.concat(new String[] {
								"The processor ",
								ObjectUtils
										.getType(
												this)
										.getName(),
								" doesn't work with 32-bit data." }));
	}

	@Override
	public void renderBlocks(RectangleInt rect, long[] data, IntPoint imageOrigin,
			IntPoint offset) {
		RectangleInt assignedRect = this.bounds;
		int copyWidth;
		int copyHeight;

		// An exact match keeps the caller's array itself and replaces anything gathered earlier.
		if (rect.equals(assignedRect))
			this.pixels = data;
		else {

			RectangleInt intersectionRect = RectangleInt
					.intersect(assignedRect, rect);
			copyHeight = intersectionRect.getHeight();
			copyWidth = intersectionRect.getWidth();
			if (copyWidth <= 0 || copyHeight <= 0)
				return;

			// The size is multiplied as long before the cast back to int, and an OutOfMemoryError
			// surfaces as TiffReadException.
			if (this.pixels == null)
				try {
					this.pixels = new long[(int) (assignedRect
							.getWidth() * (long) assignedRect
									.getHeight())];
				} catch (java.lang.OutOfMemoryError exception) {
					throw new com.aspose.drawing.internal.errors.TiffReadException(
							"Cannot allocate so many bytes. Use LoadPartialPixels instead.");
				}

			// Example: bounds top 0 width 10 and a block at top 4 with the same columns give a
			// source offset of 0 and a destination offset of 40; for three rows, 30 values are
			// then copied at once.
			int offsetInSourceBuffer = (intersectionRect.getTopEdge() - rect.getTopEdge()) * rect.getWidth();
			int offsetInAssignedBuffer = (intersectionRect.getTopEdge() - assignedRect.getTopEdge()) * assignedRect
					.getWidth();
			if (rect.getLeftEdge() == assignedRect.getLeftEdge() && rect.getRight() == assignedRect.getRight())
				// both areas share the same row layout, so the rows can be copied in one go
				System.arraycopy(data, offsetInSourceBuffer, this.pixels, offsetInAssignedBuffer,
						copyWidth * copyHeight);
			else {
				// Example: bounds left 0 width 10 and a block at left 6 width 8 overlap in 4
				// columns. The destination starts 6 further in, and each row copies 4 values while
				// source and destination advance by 8 and 10.
				offsetInSourceBuffer += intersectionRect.getLeftEdge() - rect.getLeftEdge();
				offsetInAssignedBuffer += intersectionRect.getLeftEdge() - assignedRect.getLeftEdge();
				int sourceStride = rect.getWidth();
				int assignedStride = assignedRect.getWidth();
				for (int i = 0; i < copyHeight; ++i) {
					System.arraycopy(data, offsetInSourceBuffer, this.pixels, offsetInAssignedBuffer, copyWidth);
					offsetInSourceBuffer += sourceStride;
					offsetInAssignedBuffer += assignedStride;
				}
			}
		}
	}
}
