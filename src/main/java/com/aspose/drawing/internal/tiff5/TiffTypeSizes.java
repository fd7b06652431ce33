package com.aspose.drawing.internal.tiff5;

/**
 * These are the default classic TIFF sizes in bytes and the little-endian order mark 0x4949.
 * Subclasses override them for other layouts.
 */
public abstract class TiffTypeSizes
{
	protected byte getIntSize()
	{
		return 4;
	}

	public byte getShortSize()
	{
		return 2;
	}

	public byte getLongSize()
	{
		return 4;
	}

	public byte getRationalSize()
	{
		return 12;
	}

	public int getByteOrder()
	{
		return 0x4949;
	}

	public byte getOffsetSize()
	{
		return 4;
	}
}
