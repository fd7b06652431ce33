/*
 * Reads an mBA tag body, and for LutAtoBTag the same layout, by jumping to each part at its header
 * offset from the tag start. Parts are visited in the order B curves, matrix, M curves, CLUT, A
 * curves. A zero offset skips its part and leaves that member null. Each curve set reads one
 * embedded curv or para body per channel.
 */
package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.color.ConversionFallbackException;
import com.aspose.drawing.internal.icc2.ProfileReader;

// ICC 'mBA ' (LutBtoAType) tag: reads the B curves, matrix, M curves, CLUT and
// A curves at the offsets given in the header; each part is optional.
class LutBtoATag extends LutTag
{
	private static void readCurves(ToneCurve[] target, ProfileReader reader)
	{
		long start = reader.getPosition();
		for (int i = 0; i < target.length; i++)
		{
			// Each curve starts on a 4-byte boundary measured from the set's start; with start 100
			// and a first curve ending at 114, (14 + 3) & ~3 is 16, so the next read starts at
			// 116.
			long position = start + ((reader.getPosition() - start + 3) & ~3L);
			reader.seek(position);
			int signature = (int)reader.readUInt32();
			// Seeking back lets the created curve's own read consume and check the signature
			// peeked here.
			reader.seek(position);
			if (signature != 1668641398 && signature != 1885434465) // 'curv', 'para'
				throw new NotSupportedException("Only CurveType and ParametricCurveType tags can be here");

			target[i] = (ToneCurve)TagType.create(signature);
			target[i].read(reader);
		}
	}

	@Override
	public void read(ProfileReader reader)
	{
		// The offsets in the header are counted from this position.
		long position = reader.getPosition();

		signature = (int)reader.readUInt32();

		checkSignature();

		reserved = reader.readUInt32();
		inputChannels = reader.readByte();
		outputChannels = reader.readByte();
		reader.readUInt16(); // padding

		long[] offsets = reader.readUInt32s(5);

		// Offsets are masked to unsigned 32 bits; zero means the part is absent.
		if ((offsets[0] & 0xffffffffL) != 0)
		{
			reader.seek(position + (offsets[0] & 0xffffffffL));
			readCurves(ensureBCurves(), reader);
		}

		if ((offsets[1] & 0xffffffffL) != 0)
		{
			reader.seek(position + (offsets[1] & 0xffffffffL));
			ensureMatrix(reader.readFixed16Floats(12));
		}

		if ((offsets[2] & 0xffffffffL) != 0)
		{
			reader.seek(position + (offsets[2] & 0xffffffffL));
			readCurves(ensureMCurves(), reader);
		}

		if ((offsets[3] & 0xffffffffL) != 0)
		{
			reader.seek(position + (offsets[3] & 0xffffffffL));
			ensureClut((byte)0, (byte)0).read(reader);
		}

		if ((offsets[4] & 0xffffffffL) != 0)
		{
			reader.seek(position + (offsets[4] & 0xffffffffL));
			readCurves(ensureACurves(), reader);
		}
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1833058592) // 'mBA '
			throw new ConversionFallbackException();
	}
}
