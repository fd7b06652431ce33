/*
 * Reads an mft1 tag body strictly in file order: header, channel counts, grid points, a padding
 * byte, a 3x3 matrix, two entry counts, input curves, the CLUT, then output curves. Input curves
 * go into the B set and output curves into the A set. The matrix is kept in matrix2 and passed to
 * the shared LutTag state only when seek is called.
 */
package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;

// ICC 'mft1' (Lut8Type) tag: reads the matrix and the 8-bit curve/CLUT body.
// mft2 reuses this flow via the readEntryCount/readTable/getEntryBytes overrides.
public class Lut8Tag extends LutTag
{
	private float[] matrix2;

	@Override
	public void read(ProfileReader reader)
	{
		signature = (int)reader.readUInt32();

		checkSignature();

		reserved = reader.readUInt32();

		inputChannels = reader.readByte();
		outputChannels = reader.readByte();

		byte gridPoints = reader.readByte();

		reader.readByte(); // padding for alignment of following 16 bit values

		matrix2 = reader.readFixed16Floats(9);

		// For mft1 these calls read no bytes and both return 256; an override that does read the
		// counts still runs twice, before any curve data.
		int count1 = readEntryCount(reader);
		int count2 = readEntryCount(reader);

		// The channel counts must already be set, because the ensure helpers size the curve arrays
		// from them.
		readCurves(ensureBCurves(), reader, count1);
		ensureClut(gridPoints, getEntryBytes()).readValues(reader);
		readCurves(ensureACurves(), reader, count2);
	}

	@Override
	public void seek(long offset, long size)
	{
		ensureMatrix(matrix2);
		super.seek(offset, size);
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1835430961) // 'mft1'
			throw new ConversionFallbackException();
	}

	protected int readEntryCount(ProfileReader reader)
	{
		return 256;
	}

	protected float[] readTable(ProfileReader reader, int count)
	{
		return reader.readByteFloats(count & 0xffff);
	}

	private void readCurves(ToneCurve[] target, ProfileReader reader, int count)
	{
		for (int i = 0; i < target.length; i++)
		{
			target[i] = (ToneCurve)TagType.create(1668641398); // 'curv'
			target[i].setValues(readTable(reader, count));
		}
	}

	protected byte getEntryBytes()
	{
		return 1;
	}
}
