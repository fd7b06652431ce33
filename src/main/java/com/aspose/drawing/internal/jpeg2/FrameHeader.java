/*
 * Holds a frame's origin, size and depth, and writes them as a marker segment: two marker bytes, a
 * 16-bit length, one byte of value 1, then five big-endian 16-bit fields.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.imaging2.OffsetStream;

public class FrameHeader
{
	private int originX;
	private int originY;
	private int width;
	private int height;
	private int depth;

	public static void writeHeader(OffsetStream stream, FrameHeader header)
	{
		// marker bytes 0xFF 0xF8
		stream.writeByte(-1);
		stream.writeByte(-8);

		// 13 counts the length field itself plus the rest of the segment: 2 + 1 + 5 * 2 = 13.
		writeUnsignedShort(stream, 13);
		stream.writeByte(1);

		// Each field is cut to 16 bits; for example, a width of 70000 is written as 4464.
		writeUnsignedShort(stream, header.originX & 0xFFFF);
		writeUnsignedShort(stream, header.originY & 0xFFFF);
		writeUnsignedShort(stream, header.width & 0xFFFF);
		writeUnsignedShort(stream, header.height & 0xFFFF);
		writeUnsignedShort(stream, header.depth & 0xFFFF);
	}

	private static void writeUnsignedShort(OffsetStream stream, int value)
	{
		// High byte first; for example, 300 is written as 0x01 then 0x2C.
		stream.writeByte((byte)((int)((value & 0xFFFFFFFF) >> 8) & 0xFF));
		stream.writeByte((byte)(0xFF & (value & 0xFFFFFFFF)));
	}

	public int getOriginX()
	{
		return originX;
	}

	public void setOriginX(int value)
	{
		originX = value;
	}

	public int getOriginY()
	{
		return originY;
	}

	public void setOriginY(int value)
	{
		originY = value;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int value)
	{
		width = value;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int value)
	{
		height = value;
	}

	public int getDepth()
	{
		return depth;
	}

	public void setDepth(int value)
	{
		depth = value;
	}
}
