/*
 * Exposes the sizes and byte order of a TiffTypeSizes through a separate object by plain
 * delegation, including getIntSize, which is protected in TiffTypeSizes and reachable here because
 * both are in the same package.
 */
package com.aspose.drawing.internal.tiff5;

public class TiffTypeSizeWrapper
{
	private final TiffTypeSizes sizes;

	public TiffTypeSizeWrapper(TiffTypeSizes sizes)
	{
		this.sizes = sizes;
	}

	public byte getIntSize()
	{
		return sizes.getIntSize();
	}

	public byte getShortSize()
	{
		return sizes.getShortSize();
	}

	public byte getLongSize()
	{
		return sizes.getLongSize();
	}

	public byte getDirectoryEntrySize()
	{
		return sizes.getDirectoryEntrySize();
	}

	public int getByteOrder()
	{
		return sizes.getByteOrder();
	}
}
