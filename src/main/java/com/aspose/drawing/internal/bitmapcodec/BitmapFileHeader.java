/*
 * Holds the fixed 14-byte bitmap file header and moves it to and from binary streams; read and
 * write visit the same five fields in the same order and widths (2, 4, 2, 2 and 4 bytes), so a
 * header that write emits reads back field for field.
 */
package com.aspose.drawing.internal.bitmapcodec;

public class BitmapFileHeader
{
	public static final int HEADER_SIZE = 14;

	int signature = 0x4D42;

	/**
	 * Unsigned 32-bit values are kept in long so they never turn negative; write narrows them back
	 * to their 32 bits.
	 */
	long fileSize = 0;
	int reserved1 = 0;
	int reserved2 = 0;
	long pixelOffset = 0;

	BitmapFileHeader()
	{
	}

	void read(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		this.signature = reader.readUInt16();
		this.fileSize = reader.readUInt32();
		this.reserved1 = reader.readUInt16();
		this.reserved2 = reader.readUInt16();
		this.pixelOffset = reader.readUInt32();
	}

	void write(com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		writer.writeInt16((short) this.signature);
		writer.writeInt32((int) this.fileSize);
		writer.writeInt16((short) this.reserved1);
		writer.writeInt16((short) this.reserved2);
		writer.writeInt32((int) this.pixelOffset);
	}
}
