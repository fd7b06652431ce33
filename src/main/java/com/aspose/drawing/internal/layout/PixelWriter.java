/*
 * Output counterpart of PixelReader: a cursor with position, length, range and a long offset that
 * writes pixels from a buffer object with a colour array into a byte stream collection or a byte
 * array, or by indexed writing up to a maximum level.
 */
package com.aspose.drawing.internal.layout;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.imaging2.IntPoint;

public interface PixelWriter
{
	public int getPosition();

	public IntPoint getType();

	public boolean isEndOfData();

	public int getLength();

	public void setPosition(int position);

	public long getOffset();

	public void setOffset(long offset);

	public void skip(int pixels);

	public void setRange(int offset, int count);

	public void writePixels(ByteStreamCollection dest, int length, Object buffer, int offset, int[] colors);

	public void writeBytePixels(byte[] dest, int length, Object buffer, int offset, int[] colors);

	public void writeIndexed(Object buffer, int maxLevel, int[] colors);
}
