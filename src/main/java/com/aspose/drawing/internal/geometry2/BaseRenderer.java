package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

/**
 * Renders the image region matching rectangle of initial bitmap.
 */
public abstract class BaseRenderer implements ResourceReleaser
{
	/**
	 * A single instance is reused and overwritten by copyRegionTo on every render; it is never
	 * replaced.
	 */
	private final RectangleInt region;

	private int[] pixels;

	protected RasterImage target;

	public BaseRenderer( RasterImage target )
	{
		region      = new RectangleInt();
		this.target = target;
	}

	protected RectangleInt getRegion()
	{
		return region;
	}

	protected void copyRegionTo( RectangleInt rect )
	{
		rect.copyTo( region );
	}

	protected int[] getPixels()
	{
		return pixels;
	}

	protected void setPixels( int[] pixels )
	{
		this.pixels = pixels;
	}

	/**
	 * Render the specified portion of the image
	 *
	 * @param rect a rectangle representing portion of the image to process
	 * @param bitmap the bitmap to read pixels from
	 * @param pixels an array to store the image pixels
	 */
	public abstract void render( RectangleInt rect, Bitmap bitmap, int[] pixels );

	/**
	 * Hands the pixels of rect to the target. If rect equals the stored region, the stored array
	 * is passed as is; otherwise the rows of rect are copied into a new array.
	 */
	@Override
	public void release( RectangleInt rect )
	{
		int bottom = rect.getBottom();
		int top    = rect.getTopEdge();

		// same rectangle - the stored pixels can be passed on directly
		if( rect.getLeftEdge() == region.getLeftEdge() &&
		    top == region.getTopEdge() &&
		    rect.getRight() == region.getRight() &&
		    bottom == region.getBottom() )
		{
			target.readInto( rect, getPixels() );
			return;
		}

		// guard against an int overflow of the buffer size
		int width = rect.getWidth();
		// The product is computed in long so that 50000 x 50000 = 2,500,000,000 is caught instead
		// of wrapping to a negative int.
		long total = (long)width * rect.getHeight();
		if( total > Integer.MAX_VALUE )
			throw new OutOfMemoryError();

		int[] buffer;
		try
		{
			buffer = new int[(int)total];
		}
		catch( ArithmeticException ae )
		{
			throw new OutOfMemoryError();
		}

		int[] source = getPixels();
		// Rows are read with the stride of the stored region, so rect must lie inside it. For
		// example, with region left 10, width 100 and rect left 15, two rows down, copying starts
		// at 5 + 2 * 100 = 205.
		int offsetX = rect.getLeftEdge() - region.getLeftEdge();
		for( int row = top; row < bottom; row++ )
			System.arraycopy(
					source, offsetX + (row - region.getTopEdge()) * region.getWidth(),
					buffer, (row - top) * width, width
			);

		target.readInto( rect, buffer );
	}

}
