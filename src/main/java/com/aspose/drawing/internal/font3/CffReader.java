/*
 * Wraps a BinaryReader with the CFF primitive reads. CffIndex calls back through readIndex and
 * getSource, so every read advances one shared stream position.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;

class CffReader
{

	private final com.aspose.drawing.internal.encoding2.BinaryReader source;

	CffReader(com.aspose.drawing.internal.encoding2.BinaryReader source)
	{
		this.source = source;
	}

	short readCard8()
	{
		return (short) (this.source.readByte() & 0xff);
	}

	int readCount()
	{
		return this.source.readUInt16();
	}

	short readOffSize()
	{
		return (short) (this.source.readByte() & 0xff);
	}

	int[] readOffsets(short offSize, int count)
	{
		int[] offsets;
		byte[] bytes;
		// Only offsets of 1 to 4 bytes fit an int, so any other size is rejected before bytes are
		// read.
		if (offSize < 1 || offSize > 4)
		{
			throw new InvalidOperationException("Invalid CFF offset size.");
		}
		offsets = new int[count];
		bytes = this.source.readBytes(offSize * count);
		// With offSize 2 and bytes 01 2C, the first byte gives 0x01, which is shifted to 0x100,
		// then 0x2C is ORed in for 300; the last byte is never shifted.
		for (int index = 0; index < count; index++)
		{
			// big-endian offset of offSize bytes
			for (int byteIndex = 0; byteIndex < offSize; byteIndex++)
			{
				offsets[index] |= bytes[index * offSize + byteIndex] & 0xff;
				if ((offSize - byteIndex - 1) > 0)
				{
					offsets[index] <<= 8;
				}
			}
		}
		return offsets;
	}

	com.aspose.drawing.internal.encoding2.BinaryReader getSource()
	{
		return this.source;
	}

	CffIndex readIndex()
	{
		return new CffIndex(this);
	}
}
