/*
 * Copies one row of samples per call between a caller's byte array and a ByteStreamCollection; the
 * two methods copy in opposite directions. Each call moves count * bytesPerPixel bytes, then
 * advances the running bitmap offset by rowStride, so successive calls touch successive rows.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.flatarray.FlatArrayBase;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.arrays2.BufferUtils;

public class BitmapRowWriter implements ComponentSink
{
	private final ByteStreamCollection bitmap;
	/**
	 * Start of the next row in the bitmap; it is the only field that changes, growing by rowStride
	 * per call.
	 */
	private int offset;
	private final int bytesPerPixel;
	private final int rowStride;

	public BitmapRowWriter(ByteStreamCollection bitmap, int offset, int bytesPerPixel, int rowStride)
	{
		this.bitmap = bitmap;
		this.offset = offset;
		this.bytesPerPixel = bytesPerPixel;
		this.rowStride = rowStride;
	}

	@Override
	public void writeSamples(byte[] buffer, int offset, int count, int stride)
	{
		// The length is computed as a long before the copy, for example 100 pixels at 3 bytes each
		// give 300 bytes.
		BufferUtils.copyArrayRange(bitmap, this.offset, FlatArrayBase.wrap(buffer), offset, (long)count * bytesPerPixel);
		this.offset += rowStride;
	}

	@Override
	public void writeSamplesRaw(byte[] buffer, int offset, int count, int stride)
	{
		BufferUtils.copyArrayRange(FlatArrayBase.wrap(buffer), offset, bitmap, this.offset, (long)count * bytesPerPixel);
		this.offset += rowStride;
	}
}
