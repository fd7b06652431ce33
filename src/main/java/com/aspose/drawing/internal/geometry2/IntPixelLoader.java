package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Collects 32-bit pixel blocks into a single array and returns the assembled pixels on demand.
 */
public class IntPixelLoader
		implements
			PixelWriter {

	/**
	 * The assembled array is row-major with the width of bounds as the row stride.
	 */
	private final RectangleInt bounds = new RectangleInt();
	private final IntPoint clipRegion = new IntPoint();
	private int[] pixels;

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.internal.geometry2.IntPixelLoader} class.
	 * 
	 * @param rect The copied-to block.
	 */
	public IntPixelLoader(RectangleInt rect) {
		rect.copyTo(this.bounds);
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.internal.geometry2.IntPixelLoader} class.
	 * 
	 * @param rect The copied-to block.
	 * @param clipRegion The clip region.
	 */
	public IntPixelLoader(RectangleInt rect, IntPoint clipRegion) {
		rect.copyTo(this.bounds);
		clipRegion.copyTo(this.clipRegion);
	}

	/**
	 * Gets the block of pixels.
	 * @return A {@link com.aspose.drawing.internal.imaging2.RectangleInt}.
	 */
	public final RectangleInt getBounds() {
		return this.bounds;
	}

	/**
	 * Sets the block of pixels.
	 * @param value The new block.
	 */
	public final void setBounds(RectangleInt value) {
		value.copyTo(this.bounds);
	}

	/**
	 * Gets the loaded pixels.
	 * @return An int array with the pixel data.
	 */
	public final int[] getPixels() {
		return this.pixels;
	}

	/**
	 * Loads the block of pixels.
	 * 
	 * @param rect The loaded block.
	 * @param data The pixels.
	 * @param imageOrigin The image origin.
	 * @param offset The offset.
	 */
	@Override
	public void write(RectangleInt rect, int[] data, IntPoint imageOrigin, IntPoint offset)
	{
		copyIntPixels(rect, data, imageOrigin, offset);
	}

	public void copyIntPixels(RectangleInt rect, int[] data, IntPoint imageOrigin,
			IntPoint offset) {
		// The incoming rectangle is shifted in place by the clip region, so the caller's object
		// changes. All comparisons below use the shifted position.
		rect.setLeft(rect.getLeft() + this.clipRegion.getX());
		rect.setTop(rect.getTop() + this.clipRegion.getY());
		// On an exact match the caller's array is adopted without copying, so later writes to data
		// show through getPixels().
		if (rect.equals(this.bounds))
			this.pixels = data;
		else {
			RectangleInt intersectionRect = RectangleInt
					.intersect(this.bounds, rect);
			int copyHeight = intersectionRect.getHeight();
			int copyWidth = intersectionRect.getWidth();
			// A block that does not overlap is ignored, and no buffer is allocated for it.
			if (copyWidth <= 0 || copyHeight <= 0)
				return;

			// Allocated once, on the first partial block. The size product is computed in long.
			// OutOfMemoryError is reported as TiffReadException.
			if (this.pixels == null)
				try {
					this.pixels = new int[(int) (this.bounds
							.getWidth() * (long) this.bounds.getHeight())];
				} catch (java.lang.OutOfMemoryError exception) {
					throw new com.aspose.drawing.internal.errors.TiffReadException(
							"Cannot allocate so many bytes. Use LoadPartialPixels instead.");
				}

			// For example, an intersection top of 10, a rect top of 8 and a rect width of 100 give
			// a source offset of 200.
			int offsetInSourceBuffer = (intersectionRect.getTopEdge() - rect.getTopEdge()) * rect.getWidth();
			int offsetInAssignedBuffer = (intersectionRect.getTopEdge() - this.bounds.getTopEdge()) * this.bounds.getWidth();
			// Equal left and right edges mean equal widths, so the overlapping rows are contiguous
			// in both arrays.
			if (rect.getLeftEdge() == this.bounds.getLeftEdge() && rect.getRight() == this.bounds.getRight())
				// both areas share the same row layout, so the rows can be copied in one go
				System.arraycopy(data, offsetInSourceBuffer, this.pixels, offsetInAssignedBuffer,
						copyWidth * copyHeight);
			else {
				// For example, an intersection left of 5 and a rect left of 2 start each source
				// row 3 elements in.
				offsetInSourceBuffer += intersectionRect.getLeftEdge() - rect.getLeftEdge();
				offsetInAssignedBuffer += intersectionRect.getLeftEdge() - this.bounds.getLeftEdge();
				int sourceStride = rect.getWidth();
				int assignedStride = this.bounds.getWidth();
				for (int i = 0; i < copyHeight; ++i) {
					System.arraycopy(data, offsetInSourceBuffer, this.pixels, offsetInAssignedBuffer, copyWidth);
					offsetInSourceBuffer += sourceStride;
					offsetInAssignedBuffer += assignedStride;
				}
			}
		}
	}
}
