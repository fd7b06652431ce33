package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * An OpenType class definition table: the glyphs of each glyph class. read() reads the table at
 * its offset and puts the reader back where it was. Class 0 holds the glyphs that the table does
 * not list, so its list, like that of any class without glyphs, is empty.
 */
public class ClassDefTable
{
	private final EndianReader reader;
	private final long offset;
	private final Dictionary<Long, List<Long>> glyphs = new Dictionary<Long, List<Long>>()
	{
		@Override
		public List<Long> get_Item(Long classValue)
		{
			return containsKey(classValue) ? super.get_Item(classValue) : new List<Long>();
		}
	};

	/**
	 * @param reader the font reader
	 * @param offset the table's position in the font stream
	 */
	public ClassDefTable(EndianReader reader, long offset)
	{
		this.reader = reader;
		this.offset = offset;
	}

	/**
	 * Gets the glyph ids of each class, keyed by class value.
	 *
	 * @return class value to the list of its glyph ids
	 */
	public final Dictionary<Long, List<Long>> getGlyphs()
	{
		return glyphs;
	}

	/**
	 * Reads the table: format 1 gives a class for each glyph from a start glyph on, format 2
	 * gives ranges of glyphs with their class.
	 */
	public final void read()
	{
		long saved = reader.getStream().getPosition();
		reader.getStream().setPosition(offset);
		int format = reader.readUInt16();
		if (format == 1)
		{
			int startGlyph = reader.readUInt16();
			int count = reader.readUInt16();
			for (int i = 0; i < count; i++)
			{
				add(reader.readUInt16(), startGlyph + i);
			}
		}
		else if (format == 2)
		{
			int count = reader.readUInt16();
			for (int i = 0; i < count; i++)
			{
				int start = reader.readUInt16();
				int end = reader.readUInt16();
				int classValue = reader.readUInt16();
				for (int glyph = start; glyph <= end; glyph++)
				{
					add(classValue, glyph);
				}
			}
		}
		reader.getStream().setPosition(saved);
	}

	private void add(long classValue, long glyph)
	{
		if (classValue == 0)
		{
			return;
		}
		if (!glyphs.containsKey(classValue))
		{
			glyphs.set_Item(classValue, new List<Long>());
		}
		glyphs.get_Item(classValue).addItem(glyph);
	}
}
