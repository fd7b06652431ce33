/*
 * Parses a high-byte mapping cmap subtable for mixed one- and two-byte encodings and answers
 * lookups and full character maps from it. read fills subHeaderKeys, the sub-headers and one
 * shared glyph index array, and for each sub-header it records the stream position that its
 * idRangeOffset is measured from. getGlyphIndex turns a code into bytes (Big5 bytes when the
 * platform/encoding pair is 3/4), picks a sub-header from the first byte and indexes the shared
 * array. buildCharMap runs every 16-bit code through getGlyphIndex.
 */
package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.arrays4.Provider;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.font2.FontTableWriter;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font2.GlyphTable;
import com.aspose.drawing.internal.font2.HmtxTable;
import com.aspose.drawing.internal.font2.IndexPair;
import com.aspose.drawing.internal.font2.TableWriter;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public class CmapFormat2 extends CmapSubtable
{

	/**
	 * One sub-header as read from the table, plus glyphIndexOffset: the stream position just after
	 * its idRangeOffset field, which anchors that offset.
	 */
	private static class SubHeader extends SerializableBase implements Cloneable
	{
		public int firstCode;
		public int entryCount;
		public short idDelta;
		public int idRangeOffset;
		public long glyphIndexOffset;

		public SubHeader()
		{
		}

		public static boolean areEqual(SubHeader a, SubHeader b)
		{
			return a.equals(b);
		}

		public void copyTo(SubHeader dst)
		{
			dst.firstCode = this.firstCode;
			dst.entryCount = this.entryCount;
			dst.idDelta = this.idDelta;
			dst.idRangeOffset = this.idRangeOffset;
			dst.glyphIndexOffset = this.glyphIndexOffset;
		}

		public SubHeader copy()
		{
			SubHeader result = new SubHeader();
			copyTo(result);
			return result;
		}

		@Override
		public Object clone()
		{
			return copy();
		}

		private boolean fieldsEqual(SubHeader obj)
		{
			// equals holds only when all five fields match.
			return !(obj.firstCode != firstCode)
					&& !(obj.entryCount != entryCount)
					&& !(obj.idDelta != idDelta)
					&& !(obj.idRangeOffset != idRangeOffset)
					&& !(obj.glyphIndexOffset != glyphIndexOffset);
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
			{
				return true;
			}

			if (!(obj instanceof SubHeader))
			{
				return false;
			}

			return fieldsEqual((SubHeader) obj);
		}

		@Override
		public int hashCode()
		{
			return super.hashCode();
		}

		@Override
		public Object Clone()
		{
			return copy();
		}

		@Override
		public void CloneTo(Object dst)
		{
			copyTo((SubHeader) dst);
		}
	}

	private final int[] subHeaderKeys = new int[256];
	private SubHeader[] subHeaders;
	private int[] glyphIndexArray;
	private long glyphIndexStart;

	static
	{
		// Registers with TypeHelper a provider that creates empty SubHeader instances.
		TypeHelper.registerProvider(SubHeader.class, new Provider()
		{
			public SubHeader create()
			{
				return new SubHeader();
			}

			@Override
			public Object provide()
			{
				return create();
			}
		});
	}

	public CmapFormat2(int platformID, int encodingID, TableWriter encoding)
	{
		super(platformID, encodingID, encoding);
	}

	@Override
	public void read(EndianReader er)
	{
		er.readUInt16(); // length
		er.readUInt16(); // language
		// The dictionary only collects distinct key values, so its size is the number of
		// sub-headers to read. For example, keys 0, 8 and 16 spread over the 256 slots give three.
		Dictionary<Integer, Object> subHeaderDict = new Dictionary<Integer, Object>();
		for (int i = 0; i < 256; ++i)
		{
			subHeaderKeys[i] = er.readUInt16() & 0xFFFF;
			subHeaderDict.set_Item(subHeaderKeys[i], null);
		}
		subHeaders = (SubHeader[]) SystemArray.unwrap(SystemArray.createInstance(TypeHelper.typeOf(SubHeader.class),
				subHeaderDict.size()));
		// Starting from the stream's last byte lets the first range start found replace it. The
		// loop then lowers glyphIndexStart and raises glyphIndexEnd until they cover every
		// sub-header's range.
		glyphIndexStart = er.getStream().getLength() - 1; // a big number
		long glyphIndexEnd = 0;
		for (int i = 0; i < subHeaders.length; ++i)
		{
			subHeaders[i] = new SubHeader();
			subHeaders[i].firstCode = er.readUInt16();
			subHeaders[i].entryCount = er.readUInt16();
			subHeaders[i].idDelta = er.readInt16();
			subHeaders[i].idRangeOffset = er.readUInt16();
			subHeaders[i].glyphIndexOffset = er.getStream().getPosition();

			// l and h bound the bytes this sub-header's range occupies: the position after the
			// field plus idRangeOffset, extended by entryCount two-byte entries. With position
			// 1000, offset 50 and 10 entries, l is 1050 and h is 1070.
			long l = er.getStream().getPosition() + (subHeaders[i].idRangeOffset & 0xFFFF);
			long h = er.getStream().getPosition() + (subHeaders[i].idRangeOffset & 0xFFFF)
					+ (subHeaders[i].entryCount & 0xFFFF) * 2;
			if (l < glyphIndexStart)
				glyphIndexStart = l;
			if (h > glyphIndexEnd)
				glyphIndexEnd = h;
		}
		// The shared array spans from the lowest range start to the highest range end, so (1070 -
		// 1050) / 2 gives 10 entries in the example above.
		glyphIndexArray = new int[(int)((glyphIndexEnd - glyphIndexStart) / 2)];
		// The lowest start need not follow the sub-headers directly, so the stream seeks there
		// before reading.
		er.getStream().seek(glyphIndexStart, 0);
		for (long i = 0; i < glyphIndexArray.length; ++i)
		{
			glyphIndexArray[(int) (i)] = er.readUInt16();
		}
		super.read(er);
	}

	@Override
	public int getGlyphIndex(int codepoint)
	{
		// By default the bytes come from the 16-bit value. For Big5 the character is re-encoded
		// instead.
		byte[] bytes = ByteConverter.getBytes((short) codepoint);
		if (!isNotBig5())
			bytes = encodeChar(codepoint);
		int idx0 = bytes[0];
		int idx1, k, i;
		if (bytes.length > 1)
		{
			// subHeaderKeys holds byte offsets into the sub-header list at eight bytes per
			// sub-header, so dividing by 8 gives its index. Index 0 marks a single-byte code, and
			// that byte is itself the key.
			idx1 = subHeaderKeys[idx0 & 0xFF] / 8;
			if (idx1 == 0)
				k = idx0;
			else
				k = bytes[1];
		}
		else
		{
			// A one-byte sequence always uses sub-header 0, with that byte as the key.
			idx1 = 0;
			k = idx0;
		}
		SubHeader h = subHeaders[idx1].copy();
		// The key must fall in [firstCode, firstCode + entryCount). With firstCode 0x40 and 0x3F
		// entries, keys 0x40..0x7E pass.
		if (!((h.firstCode & 0xFFFF) <= (k & 0xFF) && (k & 0xFF) < (h.firstCode & 0xFFFF) + (h.entryCount & 0xFFFF)))
			return 0;
		// glyphIndexOffset + idRangeOffset is the range's byte position. Subtracting
		// glyphIndexStart and halving turns it into an index in the shared array, and the key's
		// offset from firstCode then picks the entry.
		i = glyphIndexArray[(int)(((h.glyphIndexOffset + (h.idRangeOffset & 0xFFFF) - glyphIndexStart) / 2) + ((k & 0xFF) - (h.firstCode & 0xFFFF)))]
				& 0xFFFF;
		// A stored 0 stays 0. Any other value gets idDelta added modulo 65536, so 10 with idDelta
		// 5 gives 15.
		if (i != 0)
			i = (i + h.idDelta) % 65536;

		return i;
	}

	@Override
	public GlyphTable buildCharMap(HmtxTable hmtx)
	{
		GlyphTable table = new GlyphTable(((FontTableWriter) getEncoding()).getSource());

		// A char counter can never exceed 65535, so the break at the end of the body stops the
		// loop after the last code instead of letting it wrap to 0.
		for (char i = 0; i <= 65535; ++i)
		{
			int glyphIndex = getGlyphIndex(i);
			if (glyphIndex > 0)
			{
				IndexPair hmetric = hmtx.getHMetric(glyphIndex);
				Glyph glyph = new Glyph(i, glyphIndex, (int) (hmetric.glyphIndex & 0xFFFF), hmetric.depth);
				table.addGlyph(glyph);
				if (glyph.getGlyphIndex() == 0)
					table.setDefaultGlyph(glyph);
			}
			if (i >= 65535)
				break;
		}
		return table;
	}
}
