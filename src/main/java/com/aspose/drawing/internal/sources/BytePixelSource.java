/*
 * Serves a RasterImage's pixels as raw bytes in the layout the given options describe, and pushes
 * each requested region to an ImageRenderer. Row sizes come from the options' bit depth, and the
 * memory scope is read from the image and cannot be replaced.
 */
package com.aspose.drawing.internal.sources;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.allocation.MemorySizes;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.SizedResource;

public class BytePixelSource implements SizedResource
{
	private final RasterImage source;
	private final ImageRenderer byteSink;
	private final ImageCreateOptions info;

	public BytePixelSource(RasterImage source, ImageRenderer byteSink, ImageCreateOptions info)
	{
		this.source = source;
		this.byteSink = byteSink;
		this.info = info;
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
		// The raw buffer is built in the layout that info describes, then drawn with the region's
		// top-left and bottom-right corners as its span.
		byte[] data = source.createRawBuffer(region, this.info);
		byteSink.drawImage(region, data, region.getLocation(), new IntPoint(region.getRight(), region.getBottom()));
	}

	@Override
	public final long getLength(RectangleInt region)
	{
		return getCapacity(region) * region.getHeight();
	}

	@Override
	public final long getCapacity(RectangleInt region)
	{
		long count;
		int left = region.getLeftEdge();
		int right = region.getRight();
		// A full-width row uses the row size stored in the options; a partial row counts only the
		// bytes its pixels touch.
		if (left == 0 && right == source.getWidth())
		{
			count = this.info.getDepth();
		}
		else
		{
			// Byte span covering the bits from the left edge up to the right edge.
			int bpp = this.info.getFilter().getBitsPerPixel();
			// For 4 bits per pixel, left 3 and right 8, offset is 12 / 8 = 1 and count is (32 + 7)
			// / 8 - 1 = 3 bytes.
			int offset = ((bpp * left) / 8);
			count = (((bpp * right) + 7) / 8) - offset;
		}

		return TypeHelper.convertValue(Long.valueOf(count), 11);
	}

	@Override
	public final long getBytesPerPixel()
	{
		return MemorySizes.totalSize(Byte.class, 4);
	}
}
