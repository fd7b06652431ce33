/*
 * Fills a CharsetTables from the charset data that the default top dictionary points to. When
 * charsetOffset is above 1 the reader seeks there and decodes a format 0 or format 1 table, plus
 * supplementary entries when the format's high bit is set. Offsets 0 and 1 instead load a
 * predefined table from EncodingRegistry and keep only the codes that some glyph carries. It reads
 * getCodeTables().getFirst() and the CharStrings count, so readEncoding and the CharStrings index
 * must already be done.
 */
package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.cfftables.CharsetTables;
import com.aspose.drawing.internal.cfftables.EncodingRegistry;
import com.aspose.drawing.internal.font.TrueTypeFont;

/** 
 Reads and prepares Charset.
*/
public class CharsetReader
{
	private final CffDataReader reader;
	private final TrueTypeFont font;

	public CharsetReader(TrueTypeFont font, CffDataReader reader)
	{

		this.reader = reader;

		this.font = font;
	}


	public final void readCharset(CharsetTables charset)
	{

		int glyphCount = this.font.getTables().getCharStringsIndex().getCount();
		// Offsets 0 and 1 name predefined charsets; a larger value is a position, which seek
		// shifts by the reader's font offset.
		if (this.font.getDefaultStyle().getTopDict().charsetOffset > 1)
		{
			this.reader.seek(this.font.getDefaultStyle().getTopDict().charsetOffset);
			byte format = this.reader.readByte();
			// The low seven bits pick the format; the high bit is tested separately below.
			switch ((byte)(format & 255 & 127))
			{
				case 0:
					byte count = this.reader.readByte();

					for (int glyph = 1; glyph <= (count & 255); glyph++)
					{
						byte sid = this.reader.readByte();
						// Entries at or past glyphCount are still read, so the stream stays
						// aligned. For example, with count 3 and glyphCount 2, only glyph 1 is
						// stored.
						if ((glyph & 255) < glyphCount)
						{
							charset.indexes[sid & 255] = glyph & 255;
							charset.values[sid & 255] = this.font.getTables().getCodeTables().getFirst()[glyph & 255];
						}
					}
					break;
				case 1:
					byte count2 = this.reader.readByte();
					int glyph2 = 1;
					for (int i = 0; i < (count2 & 255); i++)
					{
						byte base = this.reader.readByte();
						byte nLeft = this.reader.readByte();
						// Each range maps nLeft + 1 consecutive ids from base to consecutive
						// glyphs. For example, base 10 and nLeft 2 give ids 10, 11, 12 glyphs 1,
						// 2, 3, and the next range starts at glyph 4.
						for (int k = 0; k < (nLeft & 255) + 1; k++)
						{
							charset.indexes[(base & 255) + k] = glyph2;
							charset.values[(base & 255) + k] = this.font.getTables().getCodeTables().getFirst()[glyph2 & 65535];
							glyph2++;
						}
					}
					break;
				default:
					break;
			}

			// The high bit of the format flags supplementary entries
			if ((format & 255 & 128) != 0)
			{
				byte nSups = this.reader.readByte();
				for (int i = 0; i < (nSups & 255); i++)
				{
					byte sid = this.reader.readByte();
					int glyph = this.reader.readUShort();
					charset.values[sid & 255] = glyph;

					// The index becomes the first glyph whose code equals the supplement; with no
					// match the index keeps its earlier value.
					for (int y = 0; (y & 65535) < glyphCount; y++)
					{
						if (this.font.getTables().getCodeTables().getFirst()[y & 65535] == glyph)
						{
							charset.indexes[sid & 255] = y;
							break;
						}
					}
				}
			}
		}
		else
		{
			// Offset 0 loads the Symbol table and offset 1 the IsoAdobe table.
			switch ((int) this.font.getDefaultStyle().getTopDict().charsetOffset)
			{
				case 0:
					for (int i = 0; i <= 255; i++)
					{
						charset.values[i] = EncodingRegistry.getInstance().getSymbol().lookup((byte)i);
					}
					break;
				case 1:
					for (int i = 0; i <= 255; i++)
					{
						charset.values[i] = EncodingRegistry.getInstance().getIsoAdobe().lookup((byte)i);
					}
					break;
				default:
					break;
			}

			// A value that no glyph from 1 upward carries has both its index and its value reset
			// to 0.
			for (int g = 0; g <= 255; g++)
			{
				if ((charset.values[g] & 65535) != 0)
				{
					boolean found = false;
					for (int k = 1; (k & 65535) < glyphCount; k++)
					{
						if (this.font.getTables().getCodeTables().getFirst()[k & 65535] == charset.values[g])
						{
							charset.indexes[g] = k;
							found = true;
							break;
						}
					}

					if (!found)
					{
						charset.indexes[g] = 0;
						charset.values[g] = 0;
					}
				}
			}
		}
	}
}
