package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.system.io.Stream;

/**
 * Reads single values of a face's tables straight from its font file: the table directory is
 * searched for the table, which is then read at its offset.
 */
public final class FontTableReader
{
	private static final long TAG_OS2 = 0x4F532F32L;
	private static final long TAG_TTCF = 0x74746366L;

	private FontTableReader()
	{
	}

	/**
	 * Gets the cap height of a face (OS/2 sCapHeight) as a fraction of the em.
	 *
	 * @param face the face
	 * @return the cap height in ems, 0 when the font has no OS/2 table of version 2 or later
	 */
	public static float getCapHeight(FontFaceInfo face)
	{
		Os2Metrics os2 = readOs2(face);
		return os2 == null ? 0f : toEm(face, os2.capHeight);
	}

	/**
	 * Gets the x-height of a face (OS/2 sxHeight) as a fraction of the em.
	 *
	 * @param face the face
	 * @return the x-height in ems, 0 when the font has no OS/2 table of version 2 or later
	 */
	public static float getXHeight(FontFaceInfo face)
	{
		Os2Metrics os2 = readOs2(face);
		return os2 == null ? 0f : toEm(face, os2.xHeight);
	}

	private static float toEm(FontFaceInfo face, short value)
	{
		int unitsPerEm = face.getUnitsPerEm() & 0xFFFF;
		return unitsPerEm == 0 ? 0f : (float) value / unitsPerEm;
	}

	private static Os2Metrics readOs2(FontFaceInfo face)
	{
		if (face.getFontFile() == null)
		{
			return null;
		}

		Stream stream = face.getFontFile().openStream();
		try
		{
			EndianReader r = new EndianReader(stream);
			long start = 0;
			if ((r.readInt32() & 0xFFFFFFFFL) == TAG_TTCF)
			{
				// A collection header: version, face count, then one offset per face.
				r.readInt32();
				int count = r.readInt32();
				if (face.getIndex() < 0 || face.getIndex() >= count)
				{
					return null;
				}
				stream.setPosition(12 + 4L * face.getIndex());
				start = r.readInt32() & 0xFFFFFFFFL;
				stream.setPosition(start + 4);
			}

			int tableCount = r.readUInt16();
			stream.setPosition(start + 12);
			for (int i = 0; i < tableCount; i++)
			{
				long tag = r.readInt32() & 0xFFFFFFFFL;
				r.readInt32();
				long offset = r.readInt32() & 0xFFFFFFFFL;
				r.readInt32();
				if (tag == TAG_OS2)
				{
					stream.setPosition(offset);
					return new Os2Metrics(r);
				}
			}

			return null;
		}
		finally
		{
			stream.dispose();
		}
	}
}
