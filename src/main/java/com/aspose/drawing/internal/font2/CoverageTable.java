package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.system.collections.Generic.Dictionary;

/**
 * An OpenType coverage table: the glyphs that a lookup subtable covers, by coverage index.
 * read() reads the table at its offset and puts the reader back where it was.
 */
public class CoverageTable
{
	private final EndianReader reader;
	private final long offset;
	private final Dictionary<Long, Long> glyphs = new Dictionary<Long, Long>();

	/**
	 * @param reader the font reader
	 * @param offset the table's position in the font stream
	 */
	public CoverageTable(EndianReader reader, long offset)
	{
		this.reader = reader;
		this.offset = offset;
	}

	/**
	 * Gets the covered glyph ids keyed by coverage index.
	 *
	 * @return coverage index to glyph id
	 */
	public final Dictionary<Long, Long> getGlyphs()
	{
		return glyphs;
	}

	/**
	 * Reads the table: format 1 lists the glyphs, format 2 gives ranges of glyphs with the
	 * coverage index of each range's first glyph.
	 */
	public final void read()
	{
		long saved = reader.getStream().getPosition();
		reader.getStream().setPosition(offset);
		int format = reader.readUInt16();
		int count = reader.readUInt16();
		if (format == 1)
		{
			for (long i = 0; i < count; i++)
			{
				glyphs.set_Item(i, (long) reader.readUInt16());
			}
		}
		else if (format == 2)
		{
			for (int i = 0; i < count; i++)
			{
				int start = reader.readUInt16();
				int end = reader.readUInt16();
				long index = reader.readUInt16();
				for (int glyph = start; glyph <= end; glyph++)
				{
					glyphs.set_Item(index + glyph - start, (long) glyph);
				}
			}
		}
		reader.getStream().setPosition(saved);
	}
}
