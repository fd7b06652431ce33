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

	public byte getDirectoryEntrySize()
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

	/**
	 * Position of the first IFD offset in the file header: 4 in classic TIFF.
	 */
	public byte getHeaderSize()
	{
		return 4;
	}

	/**
	 * Size of one IFD entry: tag, type, count and value or offset, 12 bytes in classic TIFF.
	 */
	public byte getEntrySize()
	{
		return 12;
	}

	/**
	 * Size of the entry count that starts an IFD: 2 bytes in classic TIFF.
	 */
	public byte getCountSize()
	{
		return 2;
	}
}
