/*
 * Receives image regions through drawImage and encodes the tile once all its pixels are present. A
 * region equal to the bounds is encoded straight from the caller's array. Any other region is
 * copied into an interleaved buffer allocated on first use, and encoding starts when a region
 * ending at the bounds' bottom-right corner arrives. encodeTile splits the pixels into component
 * planes, then encodeComponents queues a frame header and scans in a SegmentWriter and writes
 * them. The buffer is released in onDisposed.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.buffers.ByteBuffer2;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.Size2;
import com.aspose.drawing.internal.jpegcodec.JpegOptions;

public class TileEncoder extends DisposableBase implements JpegOptions
{
	private final JpegOutputStream sink;
	private final EncodingParams params;
	/**
	 * A separate rectangle whose values are set through copyTo in the constructor.
	 */
	private final RectangleInt bounds = new RectangleInt();
	private final MemoryScope bufferFactory;
	/**
	 * Interleaved tile pixels, componentCount bytes per pixel, bounds width by bounds height; null
	 * until the first partial region.
	 */
	private ByteBuffer2 buffer;

	public TileEncoder(JpegOutputStream sink, EncodingParams params, RectangleInt bounds, MemoryScope bufferFactory)
	{
		this.sink = sink;
		this.params = params;
		bounds.copyTo(this.bounds);
		this.bufferFactory = bufferFactory;
	}

	/**
	 * offsets[i] is where component i starts in components[i]; encodeTile passes all zeros.
	 * Nothing reaches the stream until writeAll.
	 */
	public static void encodeComponents(ByteStreamCollection[] components, int[] offsets, JpegOutputStream sink, EncodingParams encodingParams)
	{
		SegmentWriter segmentWriter = new SegmentWriter(sink);
		int componentCount = encodingParams.getComponentCount();
		segmentWriter.add(JpegSegment.createFrameHeader(encodingParams.getWidth(), encodingParams.getHeight(),
				encodingParams.getRowBits(), componentCount,
				encodingParams.getHorizontalFactors(), encodingParams.getVerticalFactors()));

		// Mode 0 writes a separate scan per component; every other mode writes one batch scan
		// covering all of them.
		if (encodingParams.getMode() == 0)
		{
			for (int i1 = 0; i1 < componentCount; i1++)
			{
				segmentWriter.addScan(i1, components[i1], offsets[i1], encodingParams);
			}
		}
		else
		{
			segmentWriter.addBatchScan(components, offsets, encodingParams);
		}

		segmentWriter.writeAll();
	}

	@Override
	public void drawImageWithOptions(RectangleInt bounds, byte[] buffer, IntPoint p0, IntPoint p1, RenderContext ctx)
	{
		throw new NotImplementedException();
	}

	@Override
	public void drawImage(RectangleInt region, byte[] buffer, IntPoint p0, IntPoint p1)
	{
		if (RectangleInt.isEqual(region, bounds))
		{
			encodeTile(new ByteFlatArray(buffer));
		}
		else
		{
			this.copyIntoBuffer(buffer, region);
			// Encoding starts here, so the region touching the bottom-right corner must be the
			// last one delivered.
			if (region.getRight() == bounds.getRight() && region.getBottom() == bounds.getBottom())
			{
				this.encodeTile(this.buffer);
			}
		}
	}

	@Override
	protected void onDisposed()
	{
		if (this.buffer != null)
		{
			this.buffer.dispose();
			this.buffer = null;
		}
		super.onDisposed();
	}

	private void copyIntoBuffer(byte[] buffer, RectangleInt region)
	{
		if (this.buffer == null)
		{
			this.buffer = bufferFactory.allocateBytes(new RectangleInt(IntPoint.empty(), new Size2(bounds.getWidth() * params.getComponentCount(), bounds.getHeight())));
		}

		int height = region.getHeight();
		// Full-width regions are contiguous in both arrays, so one copy suffices. For example,
		// starting 4 rows below the top with width 10 and 3 components, it lands at 120.
		if (region.getLeftEdge() == bounds.getLeftEdge() && region.getWidth() == bounds.getWidth())
		{
			ByteBuffer2.copy(new ByteFlatArray(buffer), 0L, this.buffer, (long)(region.getTopEdge() - bounds.getTopEdge()) *
					region.getWidth() * params.getComponentCount(), region.getWidth() * height * params.getComponentCount());
		}
		else
		{
			// Otherwise rows are copied one at a time: source rows are packed at region width,
			// destination rows at bounds width, shifted right by the left offset. For example,
			// left +2, top +1, bounds width 10 and 3 components put row 0 at 36.
			for (int y = 0; y < height; y++)
			{
				ByteBuffer2.copy(new ByteFlatArray(buffer), (long)y * region.getWidth() * params.getComponentCount(),
						this.buffer,
						((long)(region.getTopEdge() + y - bounds.getTopEdge()) * bounds.getWidth()
								+ region.getLeftEdge() - bounds.getLeftEdge()) * params.getComponentCount(),
						(long)region.getWidth() * params.getComponentCount());
			}
		}
	}

	private void encodeTile(ByteStreamCollection buffer)
	{
		ComponentResampler resampler = new ComponentResampler();
		resampler.setContext(bufferFactory);
		ByteBuffer2[] buffers = resampler.splitComponents(buffer, 0, params, bounds);
		ByteStreamCollection[] buf = new ByteStreamCollection[buffers.length];
		// Copies the planes into an array of the type encodeComponents takes.
		System.arraycopy(buffers, 0, buf, 0, buffers.length);
		encodeComponents(buf, new int[params.getComponentCount()], sink, params);
		// The planes belong to this method and are released once encoded.
		for (ByteBuffer2 component : buffers)
		{
			component.dispose();
		}
	}
}
