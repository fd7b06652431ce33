/*
 * Base type for cmap subtables. It keeps the platform and encoding IDs and the TableWriter that
 * the format subclasses cast to FontTableWriter when building a GlyphTable. It supplies no-op
 * read, write and addMapping, with buildCharMap returning null and getGlyphIndex returning 0 by
 * default. The pair 3/4 is treated as Big5, which decides whether encodeChar re-encodes a
 * character.
 */
package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.font2.GlyphTable;
import com.aspose.drawing.internal.font2.HmtxTable;
import com.aspose.drawing.internal.font2.TableWriter;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;
import com.aspose.drawing.internal.palette.ObjectFactory;
import com.aspose.drawing.internal.uri.ByteConverter;

public class CmapSubtable
{
	private final TableWriter encoding;
	private int platformId;
	private int encodingId;

	public CmapSubtable(TableWriter encoding)
	{
		this.encoding = encoding;
	}

	public CmapSubtable(int platformId, int encodingId, TableWriter encoding)
	{
		this(encoding);
		this.platformId = platformId;
		this.encodingId = encodingId;
	}

	public final TableWriter getEncoding()
	{
		return encoding;
	}

	public final int getPlatformId()
	{
		return platformId;
	}

	public final void setPlatformId(int platformId)
	{
		this.platformId = platformId;
	}

	public final int getEncodingId()
	{
		return encodingId;
	}

	public final void setEncodingId(int encodingId)
	{
		this.encodingId = encodingId;
	}

	/**
	 * The format subclasses call this after parsing their own fields.
	 */
	public void read(EndianReader er)
	{
	}

	public void write(EndianWriter ew)
	{
	}

	public void addMapping(int charCode, int glyphIndex)
	{
	}

	public GlyphTable buildCharMap(HmtxTable hmtx)
	{
		return null;
	}

	public final boolean isNotBig5()
	{
		// True unless the platform is 3 and the encoding is 4. The masks compare only the low 16
		// bits.
		return !((platformId & 0xFFFF) == 3
				&& (encodingId & 0xFFFF) == 4);
	}

	public final byte[] encodeChar(int ch)
	{
		// For 3/4, the character is turned into UTF-16 bytes and converted to Big5, so callers
		// such as CmapFormat2 look it up by its Big5 byte sequence. Other pairs get the bytes of
		// the 16-bit value.
		if ((platformId & 0xFFFF) == 3 && (encodingId & 0xFFFF) == 4)
		{
			ByteEncoder enc = ObjectFactory.fromString("big5");
			byte[] data = ByteEncoder.getUnicode().getBytes(new char[]
					{
							(char) (ch & 0xFFFF)
					});
			return ByteEncoder.convert(ByteEncoder.getUnicode(), enc, data);
		}
		return ByteConverter.getBytes((short) ch);
	}

	public int getGlyphIndex(int codepoint)
	{
		return 0;
	}
}
