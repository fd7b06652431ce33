/*
 * Contract for a cursor over pixel data: it tracks position, length, range and end of data, can
 * copy another reader's state, and fills int target arrays from a byte stream collection, a byte
 * array or by indexed reading.
 */
package com.aspose.drawing.internal.layout;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;

public interface PixelReader
{
	public int getPosition();

	public IntPoint getType();

	public boolean isEndOfData();

	public int getLength();

	public void setPosition(int position);

	public void copyFrom(PixelReader source);

	public void skip(int delta);

	public void setRange(int offset, int count);

	public void readPixels(ByteStreamCollection data, int count, int fill, int[] target);

	public void readBytePixels(byte[] data, int start, int length, int[] target);

	public void readIndexed(int count, int[] target);
}
