package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.cmap.SegmentCmap;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the faces of a TrueType or OpenType font file (or collection) into FontInfo, and writes
 * fonts back from them: the face as it is, or a subset of its glyphs with a new character map.
 */
public class CmapBuilder
{
	private static final int TAG_TTCF = 0x74746366;
	private static final int TAG_OTTO = 0x4F54544F;
	/** Tables copied unchanged into a subset: the others are rebuilt or left out. */
	private static final String[] KEPT_TABLES = { "OS/2", "cvt ", "fpgm", "hhea", "name", "prep" };

	/**
	 * Lists the faces of a font file with their family and full names.
	 *
	 * @param source the font file
	 * @return one entry a face
	 */
	FontEntry[] build(FontSource source)
	{
		byte[] data = readAll(source);
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		int[] faceOffsets = readFaceOffsets(reader);
		FontEntry[] entries = new FontEntry[faceOffsets.length];
		for (int i = 0; i < faceOffsets.length; i++)
		{
			FontOwner owner = readDirectory(reader, faceOffsets[i], data, false);
			NameTableReader names = readNames(reader, owner);
			String family = names.readName(1);
			String fullName = names.readName(4);
			FontEntry entry = new FontEntry(family, fullName != null ? fullName : family);
			entry.setSource(source);
			// Fonts given as data take the place of a system font file of the same full name.
			entry.setPreferred(!(source instanceof FileFontSource));
			entries[i] = entry;
		}
		return entries;
	}

	/**
	 * Reads the face of a font file that has the given full name (the first face when none has
	 * it): names, metrics, glyph widths and character map.
	 *
	 * @param source the font file
	 * @param fullName the face's full name
	 * @return the face
	 */
	public FontInfo build(FontSource source, String fullName)
	{
		byte[] data = readAll(source);
		BinaryReader reader = new BinaryReader(new MemoryStream(data));
		int[] faceOffsets = readFaceOffsets(reader);
		FontOwner owner = null;
		NameTableReader names = null;
		for (int offset : faceOffsets)
		{
			FontOwner candidate = readDirectory(reader, offset, data, !(source instanceof FileFontSource));
			NameTableReader candidateNames = readNames(reader, candidate);
			if (owner == null || (fullName != null && fullName.equalsIgnoreCase(candidateNames.readName(4))))
			{
				owner = candidate;
				names = candidateNames;
			}
		}

		FontInfo font = new FontInfo();
		font.setOwner(owner);
		font.setMetrics(source);
		font.setData(data);
		font.setEmbedded(owner.isEmbedded());
		font.setOpenType(owner.getTable("glyf") == null);
		font.readFrom(names);
		readTables(reader, owner, font);
		return font;
	}

	/**
	 * Writes the face unchanged, as a font file of its own.
	 *
	 * @param font the face
	 * @param stream the output
	 */
	void copyCmap(FontInfo font, Stream stream)
	{
		FontOwner owner = font.getOwner();
		List<String> tags = new ArrayList<String>(owner.tables.keySet());
		List<byte[]> tables = new ArrayList<byte[]>();
		for (String tag : tags)
		{
			tables.add(tableBytes(owner, owner.getTable(tag)));
		}
		writeFont(stream, tags, tables);
	}

	/**
	 * Writes the face with a new character map made from charMap. For a subset, only the glyphs
	 * of glyphMap are written, renumbered (charMap then maps to the new indices); otherwise all
	 * glyphs stay as they are (charMap maps to the face's own glyph indices).
	 *
	 * @param font the face
	 * @param charMap character to glyph index, ending with 0xFFFF mapped to 0
	 * @param glyphMap original glyph index to new glyph index; composite glyphs' parts are added
	 * @param stream the output
	 * @param subset true to write only the glyphs of glyphMap
	 * @param macRoman true to also write a Macintosh Roman character map (platform 1,
	 *                 encoding 0) for the codes 0 to 255
	 */
	void writeCmap(FontInfo font, SortedIntMap charMap, SortedIntMap glyphMap, Stream stream, boolean subset,
			boolean macRoman)
	{
		FontOwner owner = font.getOwner();
		TableRecord loca = owner.getTable("loca");
		TableRecord glyf = owner.getTable("glyf");
		if (subset && (loca == null || glyf == null))
		{
			throw new NotSupportedException("Only fonts with TrueType outlines can be subset.");
		}

		List<String> tags = new ArrayList<String>();
		List<byte[]> tables = new ArrayList<byte[]>();
		if (subset)
		{
			BinaryReader reader = new BinaryReader(new MemoryStream(owner.getData()));
			GlyphReader glyphReader = new GlyphReader(reader, owner.head.indexToLocFormat == 0);
			int glyphCount = glyphReader.rebuildTables(loca, glyf, owner.hmtx, glyphMap);
			for (String tag : KEPT_TABLES)
			{
				TableRecord record = owner.getTable(tag);
				if (record == null)
				{
					continue;
				}
				byte[] bytes = tableBytes(owner, record);
				if ("hhea".equals(tag) && bytes.length >= 36)
				{
					// numberOfHMetrics: every glyph of the subset has its own metric
					bytes[34] = (byte) (glyphCount >> 8);
					bytes[35] = (byte) glyphCount;
				}
				tags.add(tag);
				tables.add(bytes);
			}

			owner.head.checkSumHigh = 0;
			owner.head.checkSumAdjustment = 0;
			tags.add("head");
			tables.add(owner.head.toMemoryStream().toArray());

			int oldGlyphCount = owner.maxp.numGlyphs;
			owner.maxp.numGlyphs = glyphCount;
			tags.add("maxp");
			tables.add(owner.maxp.toMemoryStream().toArray());
			owner.maxp.numGlyphs = oldGlyphCount;

			tags.add("hmtx");
			tables.add(glyphReader.getHmtxStream().toArray());
			tags.add("loca");
			tables.add(glyphReader.getLocaStream().toArray());
			tags.add("glyf");
			tables.add(glyphReader.getGlyfStream().toArray());
			// Glyph names of the post table would name the old glyphs: version 3 has none.
			tags.add("post");
			tables.add(postWithoutNames(owner));
		}
		else
		{
			for (String tag : owner.tables.keySet())
			{
				if (!"cmap".equals(tag))
				{
					tags.add(tag);
					tables.add(tableBytes(owner, owner.getTable(tag)));
				}
			}
		}

		tags.add("cmap");
		tables.add(buildCmap(owner, charMap, font.isSymbolic(), macRoman));
		writeFont(stream, tags, tables);
	}

	/**
	 * Builds a cmap table: a format 4 subtable (3/1, or 3/0 for a symbol font) of charMap, and
	 * with macRoman a format 0 subtable (1/0) for the Macintosh Roman codes 0 to 255.
	 */
	private static byte[] buildCmap(FontOwner owner, SortedIntMap charMap, boolean symbolic, boolean macRoman)
	{
		SegmentCmap unicode = new SegmentCmap(3, symbolic ? 0 : 1, owner.cmap);
		unicode.applyMapping(charMap);
		MemoryStream unicodeData = new MemoryStream();
		unicode.write(new BinaryWriter(unicodeData));
		byte[] unicodeBytes = unicodeData.toArray();

		byte[] macBytes = null;
		if (macRoman)
		{
			byte[] codes = new byte[256];
			for (int i = 0; i < 256; i++)
			{
				codes[i] = (byte) i;
			}
			String chars = new String(codes, java.nio.charset.Charset.forName("x-MacRoman"));
			MemoryStream macData = new MemoryStream();
			BinaryWriter macWriter = new BinaryWriter(macData);
			macWriter.writeUInt16(0);
			macWriter.writeUInt16(262);
			macWriter.writeUInt16(0);
			for (int i = 0; i < 256; i++)
			{
				Object glyph = charMap.getValue(chars.charAt(i));
				int index = glyph == null ? 0 : ((Number) glyph).intValue();
				macWriter.writeByte((byte) (index < 256 ? index : 0));
			}
			macBytes = macData.toArray();
		}

		MemoryStream cmap = new MemoryStream();
		BinaryWriter writer = new BinaryWriter(cmap);
		int count = macBytes == null ? 1 : 2;
		writer.writeUInt16(0);
		writer.writeUInt16(count);
		int offset = 4 + 8 * count;
		if (macBytes != null)
		{
			writer.writeUInt16(1);
			writer.writeUInt16(0);
			writer.writeUInt32(offset);
			offset += macBytes.length;
		}
		writer.writeUInt16(unicode.getPlatformId());
		writer.writeUInt16(unicode.getEncodingId());
		writer.writeUInt32(offset);
		if (macBytes != null)
		{
			writer.write(macBytes, 0, macBytes.length);
		}
		writer.write(unicodeBytes, 0, unicodeBytes.length);
		return cmap.toArray();
	}

	/**
	 * Reads the outlines of the glyphs of glyphMap, keyed by their new index.
	 *
	 * @param font the face
	 * @param glyphMap original glyph index to new glyph index
	 * @param unitsPerEm the face's units per em, that the outlines are scaled from
	 * @return new glyph index to its GlyphPathBuilder
	 */
	Hashtable2 buildGlyphTable(FontInfo font, SortedIntMap glyphMap, int unitsPerEm)
	{
		FontOwner owner = font.getOwner();
		TableRecord loca = owner.getTable("loca");
		TableRecord glyf = owner.getTable("glyf");
		if (loca == null || glyf == null)
		{
			throw new NotSupportedException("Only fonts with TrueType outlines have glyph outlines here.");
		}
		BinaryReader reader = new BinaryReader(new MemoryStream(owner.getData()));
		GlyphReader glyphReader = new GlyphReader(reader, owner.head.indexToLocFormat == 0);
		return glyphReader.loadGlyphs(loca, glyf, glyphMap, unitsPerEm);
	}

	private static byte[] readAll(FontSource source)
	{
		Stream stream = source.openStream();
		try
		{
			return ByteWriter.readAllBytes(stream);
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * Gets where each face's table directory starts: one face at 0, or those a collection lists.
	 */
	private static int[] readFaceOffsets(BinaryReader reader)
	{
		reader.getStream().setPosition(0);
		int tag = reader.readInt32();
		if (tag != TAG_TTCF)
		{
			return new int[] { 0 };
		}
		reader.readInt32(); // version
		int count = reader.readInt32();
		int[] offsets = new int[count];
		for (int i = 0; i < count; i++)
		{
			offsets[i] = reader.readInt32();
		}
		return offsets;
	}

	private static FontOwner readDirectory(BinaryReader reader, int faceOffset, byte[] data, boolean embedded)
	{
		reader.getStream().setPosition(faceOffset);
		int version = reader.readInt32();
		if (version != 0x00010000 && version != TAG_OTTO && version != 0x74727565)
		{
			throw new ArgumentException("The data is not a TrueType or OpenType font.");
		}
		int tableCount = reader.readUInt16();
		reader.readUInt16(); // searchRange
		reader.readUInt16(); // entrySelector
		reader.readUInt16(); // rangeShift
		FontOwner owner = new FontOwner(data, embedded);
		for (int i = 0; i < tableCount; i++)
		{
			TableRecord record = new TableRecord(reader);
			owner.tables.put(record.tag, record);
		}
		return owner;
	}

	private static NameTableReader readNames(BinaryReader reader, FontOwner owner)
	{
		TableRecord name = owner.getTable("name");
		if (name == null)
		{
			throw new ArgumentException("The font has no name table.");
		}
		reader.getStream().setPosition(name.offset);
		return new NameTableReader(reader);
	}

	/**
	 * Reads the metrics, widths and character map of a face into its FontInfo and owner.
	 */
	private static void readTables(BinaryReader reader, FontOwner owner, FontInfo font)
	{
		owner.head = new HeadTable(seek(reader, owner, "head", true));
		owner.maxp = new MaxpTable(seek(reader, owner, "maxp", true));

		BinaryReader hhea = seek(reader, owner, "hhea", true);
		hhea.readUInt32(); // version
		short ascender = hhea.readInt16();
		short descender = hhea.readInt16();
		short lineGap = hhea.readInt16();
		int advanceWidthMax = hhea.readUInt16();
		hhea.getStream().setPosition(hhea.getStream().getPosition() + 22);
		owner.metricCount = hhea.readUInt16();

		owner.hmtx = new HorizontalMetrics(seek(reader, owner, "hmtx", true), owner.metricCount, owner.maxp.numGlyphs);
		owner.cmap = new CmapTable(seek(reader, owner, "cmap", true));

		int unitsPerEm = owner.head.unitsPerEm & 0xFFFF;
		int ascent = ascender;
		int descent = -descender;
		int styleFlags = 0;
		int weight = 400;
		int capHeight = 0;
		int xHeight = 0;
		BinaryReader os2Reader = seek(reader, owner, "OS/2", false);
		if (os2Reader != null)
		{
			OS2Table os2 = new OS2Table(os2Reader);
			styleFlags = os2.getStyleFlags();
			weight = os2.usWeightClass;
			capHeight = os2.sCapHeight;
			xHeight = os2.sxHeight;
			if (os2.usWinAscent != 0 || os2.usWinDescent != 0)
			{
				ascent = os2.usWinAscent;
				descent = os2.usWinDescent;
			}
		}
		if (styleFlags == 0)
		{
			// macStyle: bit 0 bold, bit 1 italic
			styleFlags = (owner.head.macStyle & 1) | (owner.head.macStyle & 2);
		}

		font.setUnitsPerEm(unitsPerEm);
		font.setAscent(ascent);
		font.setDescent(descent);
		// The line spacing, which the metrics read through getWeight.
		font.setWeight(ascender - descender + lineGap);
		font.setCapHeight(capHeight);
		font.setXHeight(xHeight);
		font.setMaxAdvance(advanceWidthMax);
		font.setGlyphCount(owner.maxp.numGlyphs);
		// The style flags (1 bold, 2 italic) that faces are grouped and looked up by.
		font.setFaceIndex(styleFlags);
		font.setStyleFlags(styleFlags);
		// The PDF writer reads the bounding box from these four, and the cap height from the
		// underline thickness.
		font.setMinY(owner.head.xMin);
		font.setMaxX(owner.head.yMin);
		font.setBottomBound(owner.head.xMax);
		font.setUnderlinePosition(owner.head.yMax);
		font.setUnderlineThickness(capHeight);
		font.setMinX(owner.head.xMin);
		font.setMaxY(owner.head.yMax);
		font.setFontSize(readItalicAngle(reader, owner));
		font.setSymbolic(owner.cmap.hasSymbolCmap());
		font.setGlyphs(owner.cmap.getGlyphCache(owner.hmtx));
	}

	/**
	 * Reads the italic angle of the post table (16.16 fixed), 0 without one.
	 */
	private static float readItalicAngle(BinaryReader reader, FontOwner owner)
	{
		BinaryReader post = seek(reader, owner, "post", false);
		if (post == null)
		{
			return 0f;
		}
		post.readUInt32(); // version
		return post.readInt32() / 65536f;
	}

	private static BinaryReader seek(BinaryReader reader, FontOwner owner, String tag, boolean required)
	{
		TableRecord record = owner.getTable(tag);
		if (record == null)
		{
			if (required)
			{
				throw new ArgumentException("The font has no " + tag + " table.");
			}
			return null;
		}
		reader.getStream().setPosition(record.offset);
		return reader;
	}

	private static byte[] tableBytes(FontOwner owner, TableRecord record)
	{
		byte[] bytes = new byte[record.length];
		System.arraycopy(owner.getData(), record.offset, bytes, 0, record.length);
		return bytes;
	}

	private static byte[] postWithoutNames(FontOwner owner)
	{
		TableRecord record = owner.getTable("post");
		byte[] bytes = new byte[32];
		if (record != null && record.length >= 32)
		{
			System.arraycopy(owner.getData(), record.offset, bytes, 0, 32);
		}
		// version 3.0
		bytes[0] = 0;
		bytes[1] = 3;
		bytes[2] = 0;
		bytes[3] = 0;
		return bytes;
	}

	/**
	 * Writes a font file: the table directory in tag order, then the tables, each padded to four
	 * bytes, and sets the head table's checksum adjustment.
	 */
	public static void writeFont(Stream stream, List<String> tags, List<byte[]> tables)
	{
		int count = tags.size();
		Integer[] order = new Integer[count];
		for (int i = 0; i < count; i++)
		{
			order[i] = i;
		}
		java.util.Arrays.sort(order, (a, b) -> tags.get(a).compareTo(tags.get(b)));

		int power = 1;
		int log = 0;
		while (power * 2 <= count)
		{
			power *= 2;
			log++;
		}

		int[] offsets = new int[count];
		int offset = 12 + 16 * count;
		for (int k = 0; k < count; k++)
		{
			int i = order[k];
			offsets[i] = offset;
			offset += (tables.get(i).length + 3) & ~3;
		}

		byte[] font = new byte[offset];
		MemoryStream output = new MemoryStream(font, true);
		BinaryWriter writer = new BinaryWriter(output);
		writer.writeUInt32(0x00010000);
		writer.writeUInt16(count);
		writer.writeUInt16(power * 16);
		writer.writeUInt16(log);
		writer.writeUInt16(count * 16 - power * 16);
		int headOffset = -1;
		for (int k = 0; k < count; k++)
		{
			int i = order[k];
			byte[] table = tables.get(i);
			String tag = tags.get(i);
			if ("head".equals(tag))
			{
				// The adjustment is summed as zero, in the head table's checksum and the font's.
				table = table.clone();
				table[8] = table[9] = table[10] = table[11] = 0;
			}
			for (int c = 0; c < 4; c++)
			{
				writer.writeByte((byte) tag.charAt(c));
			}
			writer.writeInt32(TableRecord.calcChecksum(table, 0, table.length));
			writer.writeInt32(offsets[i]);
			writer.writeInt32(table.length);
			System.arraycopy(table, 0, font, offsets[i], table.length);
			if ("head".equals(tag))
			{
				headOffset = offsets[i];
			}
		}
		if (headOffset >= 0)
		{
			int adjustment = (int) (0xB1B0AFBAL - (TableRecord.calcChecksum(font, 0, font.length) & 0xFFFFFFFFL));
			font[headOffset + 8] = (byte) (adjustment >>> 24);
			font[headOffset + 9] = (byte) (adjustment >>> 16);
			font[headOffset + 10] = (byte) (adjustment >>> 8);
			font[headOffset + 11] = (byte) adjustment;
		}
		stream.write(font, 0, font.length);
	}
}
