package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.cmap.CmapFormat0;
import com.aspose.drawing.internal.cmap.CmapFormat10;
import com.aspose.drawing.internal.cmap.CmapFormat12;
import com.aspose.drawing.internal.cmap.CmapFormat2;
import com.aspose.drawing.internal.cmap.CmapFormat4;
import com.aspose.drawing.internal.cmap.CmapFormat6;
import com.aspose.drawing.internal.cmap.CmapSubtable;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * A font's 'cmap' table: its subtables of the supported formats (0, 2, 4, 6, 10 and 12), the one
 * that characters are mapped through, and whether the font is a symbol font (a 3/0 subtable).
 */
public class FontTableWriter extends TableWriter
{
	private final List<CmapSubtable> subtables = new ArrayList<CmapSubtable>();
	private CmapSubtable subtable;
	private boolean symbolic;

	/**
	 * Reads the table at the reader's position.
	 *
	 * @param reader the font reader, at the start of the 'cmap' table
	 */
	public FontTableWriter(EndianReader reader)
	{
		Stream stream = reader.getStream();
		long tableStart = stream.getPosition();
		reader.readUInt16(); // version
		int count = reader.readUInt16();
		for (int i = 0; i < count; i++)
		{
			int platformId = reader.readUInt16();
			int encodingId = reader.readUInt16();
			long offset = reader.readInt32() & 0xFFFFFFFFL;
			long next = stream.getPosition();
			stream.setPosition(tableStart + offset);
			int format = reader.readUInt16();
			// formats from 8 on have a reserved 16-bit field after the format
			if (format >= 8)
			{
				reader.readUInt16();
			}
			CmapSubtable table = create(format, platformId, encodingId);
			if (table != null)
			{
				table.read(reader);
				subtables.add(table);
				if (platformId == 3 && encodingId == 0)
				{
					symbolic = true;
				}
			}
			stream.setPosition(next);
		}
		subtable = choose();
	}

	private CmapSubtable create(int format, int platformId, int encodingId)
	{
		switch (format)
		{
			case 0:
				return new CmapFormat0(platformId, encodingId, this);
			case 2:
				return new CmapFormat2(platformId, encodingId, this);
			case 4:
				return new CmapFormat4(platformId, encodingId, this);
			case 6:
				return new CmapFormat6(platformId, encodingId, this);
			case 10:
				return new CmapFormat10(platformId, encodingId, this);
			case 12:
				return new CmapFormat12(platformId, encodingId, this);
			default:
				return null;
		}
	}

	/**
	 * Picks the subtable to map through: Windows Unicode (3/1), symbol (3/0), full Unicode (3/10),
	 * any Unicode platform subtable (0), then the first one read.
	 */
	private CmapSubtable choose()
	{
		int[][] preferred = { { 3, 1 }, { 3, 0 }, { 3, 10 }, { 0, -1 } };
		for (int[] ids : preferred)
		{
			for (CmapSubtable table : subtables)
			{
				if (table.getPlatformId() == ids[0] && (ids[1] < 0 || table.getEncodingId() == ids[1]))
				{
					return table;
				}
			}
		}
		return subtables.isEmpty() ? null : subtables.get(0);
	}

	/**
	 * Tells whether the font has a symbol subtable (platform 3, encoding 0), whose glyphs are
	 * looked up again under the symbol code range when a character has none.
	 */
	public final boolean getSource()
	{
		return symbolic;
	}

	/**
	 * Gets the subtable that characters are mapped through, or null when the table has none of the
	 * supported formats.
	 */
	public final CmapSubtable getSubtable()
	{
		return subtable;
	}

	/**
	 * Replaces the subtable that characters are mapped through, as written by writeTo.
	 */
	public final void setSubtable(CmapSubtable value)
	{
		subtable = value;
	}

	/**
	 * Writes a cmap table of the one subtable that characters are mapped through.
	 */
	@Override
	public void writeTo(EndianWriter writer)
	{
		MemoryStream data = new MemoryStream();
		if (subtable != null)
		{
			subtable.write(new EndianWriter(data));
		}
		byte[] bytes = data.toArray();
		writer.writeInt16(0);
		writer.writeInt16(subtable != null ? 1 : 0);
		if (subtable != null)
		{
			writer.writeInt16(subtable.getPlatformId());
			writer.writeInt16(subtable.getEncodingId());
			writer.writeInt32(12);
			writer.writeBytes(bytes, 0, bytes.length);
		}
	}
}
