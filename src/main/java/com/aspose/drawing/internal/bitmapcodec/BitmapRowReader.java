/*
 * Gives row-by-row access to locked bitmap data: the constructor captures width, height, stride
 * and the scan0 buffer, and each loadRow copies stride bytes starting at indexY*stride into a new
 * array.
 */
package com.aspose.drawing.internal.bitmapcodec;

import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.internal.uri.ByteBuffer2;

class BitmapRowReader
{
	private final int width;
	private final int height;
	private final int stride;
	private final int[] scan0;
	private byte[] row;

	public BitmapRowReader(BitmapData data)
	{
		width = data.getWidth();
		height = data.getHeight();
		stride = data.getStride();
		scan0 = data.getScan0();
	}

	public final void loadRow(int indexY)
	{
		row = new byte[stride];
		com.aspose.drawing.internal.io2.Marshal.copyFromPointer(new ByteBuffer2(com.aspose.drawing.internal.cache2.CacheKey.forObjectAt(scan0, indexY * stride)), row, 0, stride);
	}

	/**
	 * Null until loadRow has been called; it then holds the most recently loaded row.
	 */
	public byte[] getRow()
	{
		return row;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getStride()
	{
		return stride;
	}
}
