/*
 * Reads one CFF index at the reader's current position: a count, an offset size, count plus one
 * offsets, then the data block, leaving the stream just past the index.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.system.io.Stream;

class CffIndex
{

	private final int[] offsets;

	private final byte[] data;

	private final int count;

	private final CffReader reader;

	private final short offSize;

	CffIndex(CffReader reader)
	{
		this.reader = reader;
		this.count = this.reader.readCount();
		this.offSize = this.reader.readOffSize();
		this.offsets = this.reader.readOffsets(this.offSize, this.count + 1);
		// Offsets are one-based, so the last offset minus one is the data length; a final offset
		// of 11 means 10 bytes. The check rejects a negative length, or one that runs past the
		// stream's end, before any buffer is allocated.
		int length = this.offsets[this.count] - 1;
		Stream stream = this.reader.getSource().getStream();
		if (length < 0 || length > stream.getLength() - stream.getPosition())
		{
			throw new InvalidOperationException("Invalid CFF index data length.");
		}
		this.data = this.reader.getSource().readBytes(length);
	}

	byte[] getData()
	{
		return this.data;
	}
}
