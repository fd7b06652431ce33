package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;

// ICC 'mft2' (Lut16Type) tag: a 16-bit-entry mft1 specialization overriding the
// entry-count and table widths while reusing the matrix/curve/CLUT flow.
public class Lut16Tag extends Lut8Tag
{
	public Lut16Tag()
	{
	}

	@Override
	public boolean is16Bit()
	{
		return true;
	}

	@Override
	protected int readEntryCount(ProfileReader reader)
	{
		return (int)reader.readUInt16();
	}

	@Override
	protected float[] readTable(ProfileReader reader, int count)
	{
		return reader.readShortFloats(count & 0xffff);
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1835430962) // 'mft2'
			throw new ConversionFallbackException();
	}

	@Override
	protected byte getEntryBytes()
	{
		return 2;
	}
}
