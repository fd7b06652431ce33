/*
 * Serves a RasterImage's pixels as int values, one per pixel, and writes each requested region to
 * a PixelWriter. Row and region sizes follow from the per-pixel size, and the memory scope comes
 * from the image and cannot be replaced.
 */
package com.aspose.drawing.internal.sources;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemorySizes;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.SizedResource;

public class IntPixelSource implements SizedResource
{
	private final RasterImage source;
	private final PixelWriter sink;

	public IntPixelSource(RasterImage source, PixelWriter destination)
	{
		this.source = source;
		this.sink = destination;
	}

	@Override
	public final MemoryScope getContext()
	{
		return source.getDisplaySettings();
	}

	@Override
	public final void setContext(MemoryScope scope)
	{
		throw new NotSupportedException();
	}

	@Override
	public final void release(RectangleInt region)
	{
		// The image fills an int buffer for just this region, which goes to the sink with the
		// region's top-left and bottom-right corners.
		int[] data = source.createFilledBuffer(region);
		sink.write(region, data, region.getLocation(), new IntPoint(region.getRight(), region.getBottom()));
	}

	@Override
	public final long getLength(RectangleInt region)
	{
		// getBytesPerPixel gives the per-pixel size. Capacity covers one row of the region, and length
		// covers all of its rows.
		return getCapacity(region) * region.getHeight();
	}

	@Override
	public final long getCapacity(RectangleInt region)
	{
		// A region 100 pixels wide takes 100 times the per-pixel size for each row.
		return getBytesPerPixel() * region.getWidth();
	}

	@Override
	public final long getBytesPerPixel()
	{
		return MemorySizes.totalSize(Integer.class, 1);
	}
}
