/*
 * Builds two CodeTables arrays: first maps glyph index to code, and second maps code back to glyph
 * index. When encodingOffset is above 2, codes are read from the stream in format 0 or the ranged
 * formats 1 and 2. Offsets 0, 1 and 2 take predefined tables from EncodingRegistry. The
 * CharStrings index must be read first, since its count sizes first.
 */
package com.aspose.drawing.internal.cffreading;

import com.aspose.drawing.internal.cfftables.CodeTables;
import com.aspose.drawing.internal.cfftables.EncodingRegistry;
import com.aspose.drawing.internal.font.TrueTypeFont;

/** 
 Reads and prepares encoding.
*/
public class EncodingReader
{

	/** 
	 CFF data reader.
	*/
	private final CffDataReader reader;

	/* 
	 Owner of Reader.
	*/
	private final TrueTypeFont font;

	/** 
	 Constructor for EncodingReader class.
	 
	 @param font   TrueType font reference.
	 @param reader CFF data reader.
	*/
	public EncodingReader(TrueTypeFont font, CffDataReader reader)
	{

		this.reader = reader;

		this.font = font;
	}

	/** 
	 Method for reading Encoding element.
	 
	 @param codeTables Representation of code tables.
	*/
	public final void readEncoding(CodeTables codeTables)
	{

		int glyphCount = this.font.getTables().getCharStringsIndex().getCount();
		// Glyph 0 keeps code 0 in the stream formats, because their loops start at 1.
		codeTables.setFirst(new int[glyphCount]);

		if (this.font.getDefaultStyle().getTopDict().encodingOffset > 2)
		{
			this.reader.seek(this.font.getDefaultStyle().getTopDict().encodingOffset);
			byte format = this.reader.readByte();
			switch (format)
			{
				case 0:
					for (int i = 1; i < glyphCount; i++)
					{
						codeTables.getFirst()[i] = this.reader.readUShort();
					}
					break;
				case 1:
				case 2:
				{
					int i = 1;
					while (i < glyphCount)
					{
						// Each range gives n + 1 glyphs consecutive codes from code, and the count
						// is one byte in format 1 and two bytes in format 2. For example, code 5
						// with n 2 assigns 5, 6 and 7, and a range stops early at glyphCount.
						int code = this.reader.readCount();
						int n;
						if ((format & 255) == 1)
						{
							n = this.reader.readByte() & 255;
						}
						else
						{
							n = this.reader.readCount() & 65535;
						}

						for (int k = 0; (i < glyphCount) && (k <= n); k++, i++, code++)
						{
							codeTables.getFirst()[i] = code;
						}
					}
					break;
				}
				default:
					break;
			}
		}
		else
		{
			switch ((int) this.font.getDefaultStyle().getTopDict().encodingOffset)
			{
				case 0:
					for (int i = 0; i < glyphCount; i++)
					{
						codeTables.getFirst()[i] = EncodingRegistry.getInstance().getExpertSubset().lookup((byte)i);
					}
					break;
				case 1:
					for (int i = 0; i < glyphCount; i++)
					{
						codeTables.getFirst()[i] = EncodingRegistry.getInstance().getStandard().lookup((byte)i);
					}
					break;
				case 2:
					for (int i = 0; i < glyphCount; i++)
					{
						codeTables.getFirst()[i] = EncodingRegistry.getInstance().getExpert().lookup((byte)i);
					}
					break;
				default:
					break;
			}
		}

		// The largest code is found comparing as unsigned 16-bit, and second gets that value plus
		// one entries. For example, codes 0, 3 and 7 give a length of 8.
		int i = 0;
		for (int i1 = 0; i1 < glyphCount; i1++)
		{
			if ((codeTables.getFirst()[i1] & 65535) > (i & 65535))
			{
				i = codeTables.getFirst()[i1];
			}
		}

		i += 1;
		codeTables.setSecond(new int[i & 65535]);

		for (int i1 = 0; i1 < (i & 65535); i1++)
		{
			codeTables.getSecond()[i1] = 0;
		}

		// When two glyphs share a code, the later glyph index wins.
		for (int i1 = 0; i1 < glyphCount; i1++)
		{
			codeTables.getSecond()[codeTables.getFirst()[i1] & 65535] = i1 & 65535;
		}
	}
}
