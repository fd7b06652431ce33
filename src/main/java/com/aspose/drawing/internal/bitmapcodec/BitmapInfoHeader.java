/*
 * Holds the info header that describes a bitmap's size, bit depth, compression, resolution and
 * palette, and serializes it. read takes the size field first and chooses the layout from it,
 * while write always emits the 40-byte layout, so a 12-byte header that is read in is written back
 * in the longer form. getPaletteSize works out the color table's length in bytes from the bit
 * count, compression and colors-used fields.
 */
package com.aspose.drawing.internal.bitmapcodec;

/**
 * The bitmap info header containing image information.
 */
class BitmapInfoHeader
{
	static final int HEADER_SIZE = 40;

	/** The size of this header. */
	int headerSize = 40;

	int width;
	int height;

	int planes;
	int bitCount;
	long compression;

	long imageSize;

	/** The horizontal resolution of the image. */
	int xPelsPerMeter;

	/** The vertical resolution of the image. */
	int yPelsPerMeter;

	/** The number of colors in the color palette. */
	long colorsUsed;

	/** The important color count. */
	long colorsImportant;

	void read(com.aspose.drawing.internal.filesystem.BinaryStreamReader reader)
	{
		this.headerSize = reader.readInt32();

		switch (this.headerSize)
		{
		case 12:
			// 12-byte header with 16-bit fields
			headerSize = HEADER_SIZE;

			this.width = reader.readUInt16();
			this.height = reader.readUInt16();
			this.planes = reader.readUInt16();
			this.bitCount = reader.readUInt16();
			break;
		// Any other size, including one larger than 40, reads exactly the 40-byte layout, and any
		// extra header bytes stay unread in the stream.
		default:
			this.width = reader.readInt32();
			this.height = reader.readInt32();
			this.planes = reader.readUInt16();
			this.bitCount = reader.readUInt16();

			this.compression = reader.readUInt32();
			this.imageSize = reader.readUInt32();

			this.xPelsPerMeter = reader.readInt32();
			this.yPelsPerMeter = reader.readInt32();

			this.colorsUsed = reader.readUInt32();
			this.colorsImportant = reader.readUInt32();

			break;
		}
	}

	void write(com.aspose.drawing.internal.filesystem.BinaryWriter writer)
	{
		writer.writeInt32(this.headerSize);
		writer.writeInt32(width);
		writer.writeInt32(height);
		writer.writeInt16((short) this.planes);
		writer.writeInt16((short) this.bitCount);
		writer.writeInt32((int) this.compression);
		writer.writeInt32((int) this.imageSize);
		writer.writeInt32(this.xPelsPerMeter);
		writer.writeInt32(this.yPelsPerMeter);
		writer.writeInt32((int) this.colorsUsed);
		writer.writeInt32((int) this.colorsImportant);
	}

	/**
	 * Counts 4 bytes per entry: a 32-bit image with compression 3 has three entries (12 bytes), a
	 * 24-bit image has none, and other depths use colorsUsed when it is nonzero and fits the
	 * depth, otherwise 2 to the power bitCount.
	 */
	int getPaletteSize()
	{
		if (this.bitCount == 32)
		{
			if (this.compression == 3L)
				return 12;
			else
				return 0;
		}
		else if (this.bitCount == 24)
		{
			return 0;
		}
		else
		{
			// bitCount is clamped to 0..16 so the shift stays in int range; bitCount 8 with
			// colorsUsed 0 gives 256 entries (1024 bytes), and colorsUsed 300 also gives 1024
			// because it exceeds 256.
			int maxColors = 1 << Math.min(Math.max(this.bitCount, 0), 16);
			int len = this.colorsUsed != 0 && this.colorsUsed <= maxColors ? (int) this.colorsUsed : maxColors;
			return 4 * len;
		}
	}
}
