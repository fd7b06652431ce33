package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.cmap.CmapFormat4;
import com.aspose.drawing.internal.cmap.CmapSubtable;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.SortedIntMap;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.palette.EndianWriter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the faces of a TrueType or OpenType font file (or collection) into FontFaceInfo, and
 * writes fonts back from them: the face as it is, or with a new character map and, for a subset,
 * only the glyphs that were used.
 */
public class CmapBuilder
{
	private static final int TAG_TTCF = 0x74746366;
	private static final int TAG_OTTO = 0x4F54544F;
	/** Tables copied unchanged into a subset: the others are rebuilt or left out. */
	private static final String[] KEPT_TABLES = { "OS/2", "cvt ", "fpgm", "hhea", "name", "prep" };

	/**
	 * The table directory of one face of a font file.
	 */
	private static final class Face
	{
		private final byte[] data;
		private final Map<String, TableRecord> tables = new LinkedHashMap<String, TableRecord>();

		private Face(byte[] data)
		{
			this.data = data;
		}

		private TableRecord get(String tag)
		{
			return tables.get(tag);
		}

		private byte[] bytes(String tag)
		{
			TableRecord record = tables.get(tag);
			byte[] bytes = new byte[record.length];
			System.arraycopy(data, record.offset, bytes, 0, record.length);
			return bytes;
		}
	}

	/**
	 * Lists the faces of a font file by family name and full name.
	 *
	 * @param source the font file
	 * @return one entry a face
	 */
	public final FontFaceEntry[] readFaces(FontFileSource source)
	{
		byte[] data = readAll(source);
		EndianReader reader = new EndianReader(new MemoryStream(data));
		int[] offsets = readFaceOffsets(reader);
		FontFaceEntry[] entries = new FontFaceEntry[offsets.length];
		for (int i = 0; i < offsets.length; i++)
		{
			Face face = readDirectory(reader, offsets[i], data);
			NameTable names = readNames(reader, face);
			String family = names.getName(1);
			String fullName = names.getName(4);
			FontFaceEntry entry = new FontFaceEntry(family, fullName != null ? fullName : family);
			entry.setSource(source);
			// Fonts given as data take the place of a font file's face of the same name.
			entry.setFallback(source instanceof MemoryFontFile);
			if (face.get("OS/2") != null)
			{
				reader.getStream().setPosition(face.get("OS/2").offset);
				entry.setNameTable(new Os2Metrics(reader));
			}
			entries[i] = entry;
		}
		return entries;
	}

	/**
	 * Reads the face of a font file whose full name is alternateName (the first face when none
	 * has it): names, metrics, glyph widths, character map and kerning table positions.
	 *
	 * @param source the font file
	 * @param alternateName the face's full name
	 * @return the face
	 */
	public final FontFaceInfo readFace(FontFileSource source, String alternateName)
	{
		byte[] data = readAll(source);
		EndianReader reader = new EndianReader(new MemoryStream(data));
		int[] offsets = readFaceOffsets(reader);
		Face face = null;
		NameTable names = null;
		int index = 0;
		for (int i = 0; i < offsets.length; i++)
		{
			Face candidate = readDirectory(reader, offsets[i], data);
			NameTable candidateNames = readNames(reader, candidate);
			if (face == null || (alternateName != null && alternateName.equalsIgnoreCase(candidateNames.getName(4))))
			{
				face = candidate;
				names = candidateNames;
				index = i;
			}
		}

		FontFaceInfo info = new FontFaceInfo();
		info.setFontFile(source);
		info.setFontData(data);
		info.setIndex(index);
		info.setEmbedded(source instanceof MemoryFontFile);
		info.setOpenType(face.get("glyf") == null);
		info.loadNames(names);

		HeadTable head = new HeadTable(seek(reader, face, "head"));
		MaxpTable maxp = new MaxpTable(seek(reader, face, "maxp"));
		EndianReader hhea = seek(reader, face, "hhea");
		hhea.readInt32(); // version
		short ascender = hhea.readInt16();
		short descender = hhea.readInt16();
		short lineGap = hhea.readInt16();
		int advanceWidthMax = hhea.readUInt16();
		short minLeftBearing = hhea.readInt16();
		short minRightBearing = hhea.readInt16();
		short maxExtent = hhea.readInt16();
		hhea.getStream().setPosition(hhea.getStream().getPosition() + 16);
		int metricCount = hhea.readUInt16();
		HmtxTable hmtx = new HmtxTable(seek(reader, face, "hmtx"), metricCount, maxp.numGlyphs);
		FontTableWriter cmap = new FontTableWriter(seek(reader, face, "cmap"));

		int unitsPerEm = head.unitsPerEm & 0xFFFF;
		// The face's em size, that widths are scaled from through getWeight.
		info.setWeight(unitsPerEm);
		info.setUnitsPerEm(head.unitsPerEm);
		info.setEmSize(unitsPerEm);
		info.setAscender(ascender);
		info.setDescender(-descender);
		info.setLineGap(lineGap);
		info.setAdvanceWidthMax(advanceWidthMax);
		info.setMinLeftBearing(minLeftBearing);
		info.setMinRightBearing(minRightBearing);
		info.setMaxExtent(maxExtent);
		if (face.get("OS/2") != null)
		{
			reader.getStream().setPosition(face.get("OS/2").offset);
			Os2Metrics os2 = new Os2Metrics(reader);
			if (os2.winAscent != 0 || os2.winDescent != 0)
			{
				info.setAscender(os2.winAscent);
				info.setDescender(os2.winDescent);
			}
			info.setSubscriptSize(os2.subscriptYSize);
			info.setSubscriptOffset(os2.subscriptYOffset);
			info.setSuperscriptSize(os2.superscriptYSize);
			info.setSuperscriptOffset(os2.superscriptYOffset);
			info.setStrikeoutPosition(os2.strikeoutPosition);
		}
		boolean fixedPitch = false;
		if (face.get("post") != null)
		{
			EndianReader post = seek(reader, face, "post");
			post.readInt32(); // version
			info.setItalicAngle(post.readInt32() >> 16);
			info.setUnderlinePosition(post.readInt16());
			post.readInt16(); // underlineThickness
			fixedPitch = post.readInt32() != 0;
		}
		info.setStyleInfo(new FontStyleInfo(fixedPitch));

		CmapSubtable subtable = cmap.getSubtable();
		if (subtable == null)
		{
			throw new NotSupportedException("The font has no character map of a supported format.");
		}
		GlyphTable glyphs = subtable.buildCharMap(hmtx);
		info.setCmapTable(cmap);
		info.setGlyphTable(glyphs);
		Glyph space = glyphs.getGlyph(' ');
		info.setSpaceWidth(space != null ? space.getAdvanceWidth() : 0);
		// The kerning readers take the kern table from cmapOffset and the GPOS table from
		// kernTableOffset; 0 marks a missing table.
		info.cmapOffset = face.get("kern") != null ? face.get("kern").offset : 0;
		info.kernTableOffset = face.get("GPOS") != null ? face.get("GPOS").offset : 0;
		info.setLoaded(true);
		return info;
	}

	/**
	 * Writes the face unchanged, as a font file of its own.
	 *
	 * @param font the face
	 * @param stream the output
	 */
	public final void write(FontFaceInfo font, Stream stream)
	{
		Face face = openFace(font);
		List<String> tags = new ArrayList<String>(face.tables.keySet());
		List<byte[]> tables = new ArrayList<byte[]>();
		for (String tag : tags)
		{
			tables.add(face.bytes(tag));
		}
		com.aspose.drawing.internal.font3.CmapBuilder.writeFont(stream, tags, tables);
	}

	/**
	 * Writes the face with a character map made from codeToIndex. For a subset only the glyphs of
	 * glyphToIndex are written, renumbered; otherwise all glyphs stay as they are.
	 *
	 * @param font the face
	 * @param codeToIndex character code to glyph index, ending with 0xFFFF mapped to 0
	 * @param glyphToIndex the face's glyph index to the subset's glyph index
	 * @param stream the output
	 * @param subset true to write only the glyphs of glyphToIndex
	 * @param macRoman true to also write a Macintosh Roman character map (platform 1, encoding 0)
	 */
	public final void write(FontFaceInfo font, SortedIntMap codeToIndex, SortedIntMap glyphToIndex, Stream stream,
			boolean subset, boolean macRoman)
	{
		Face face = openFace(font);
		List<String> tags = new ArrayList<String>();
		List<byte[]> tables = new ArrayList<byte[]>();
		if (subset)
		{
			if (face.get("glyf") == null || face.get("loca") == null)
			{
				throw new NotSupportedException("Only fonts with TrueType outlines can be subset.");
			}
			EndianReader reader = new EndianReader(new MemoryStream(face.data));
			HeadTable head = new HeadTable(seek(reader, face, "head"));
			MaxpTable maxp = new MaxpTable(seek(reader, face, "maxp"));
			HmtxTable hmtx = readHmtx(reader, face, maxp.numGlyphs);
			GlyphSubsetter subsetter = new GlyphSubsetter(reader, head.indexToLocFormat == 0);
			int glyphCount = subsetter.subsetGlyphs(face.get("loca"), face.get("glyf"), hmtx, glyphToIndex);
			for (String tag : KEPT_TABLES)
			{
				if (face.get(tag) == null)
				{
					continue;
				}
				byte[] bytes = face.bytes(tag);
				if ("hhea".equals(tag) && bytes.length >= 36)
				{
					// numberOfHMetrics: every glyph of the subset has its own metric
					bytes[34] = (byte) (glyphCount >> 8);
					bytes[35] = (byte) glyphCount;
				}
				tags.add(tag);
				tables.add(bytes);
			}
			head.checksumAdjustment = 0;
			tags.add("head");
			tables.add(head.toMemoryStream().toArray());
			maxp.numGlyphs = glyphCount;
			tags.add("maxp");
			tables.add(maxp.toMemoryStream().toArray());
			tags.add("hmtx");
			tables.add(subsetter.getAuxStream().toArray());
			tags.add("loca");
			tables.add(subsetter.getLocaStream().toArray());
			tags.add("glyf");
			tables.add(subsetter.getGlyfStream().toArray());
			// Glyph names of the post table would name the old glyphs: version 3 has none.
			byte[] post = new byte[32];
			if (face.get("post") != null && face.get("post").length >= 32)
			{
				System.arraycopy(face.bytes("post"), 0, post, 0, 32);
			}
			post[0] = 0;
			post[1] = 3;
			post[2] = 0;
			post[3] = 0;
			tags.add("post");
			tables.add(post);
		}
		else
		{
			for (String tag : face.tables.keySet())
			{
				if (!"cmap".equals(tag))
				{
					tags.add(tag);
					tables.add(face.bytes(tag));
				}
			}
		}
		tags.add("cmap");
		tables.add(buildCmap(font, codeToIndex, macRoman));
		com.aspose.drawing.internal.font3.CmapBuilder.writeFont(stream, tags, tables);
	}

	/**
	 * Reads the outlines of the glyphs of glyphToIndex, keyed by their position in the map.
	 *
	 * @param font the face
	 * @param glyphToIndex the face's glyph index to the subset's glyph index
	 * @param unitsPerEm the face's units per em
	 * @return position to glyph outline and metrics
	 */
	public final Dictionary<Integer, GlyphData> map(FontFaceInfo font, SortedIntMap glyphToIndex, int unitsPerEm)
	{
		Face face = openFace(font);
		if (face.get("glyf") == null || face.get("loca") == null)
		{
			throw new NotSupportedException("Only fonts with TrueType outlines have glyph outlines here.");
		}
		EndianReader reader = new EndianReader(new MemoryStream(face.data));
		HeadTable head = new HeadTable(seek(reader, face, "head"));
		GlyphSubsetter subsetter = new GlyphSubsetter(reader, head.indexToLocFormat == 0);
		return subsetter.extractGlyphs(face.get("loca"), face.get("glyf"), glyphToIndex, unitsPerEm);
	}

	private static byte[] buildCmap(FontFaceInfo font, SortedIntMap codeToIndex, boolean macRoman)
	{
		CmapFormat4 unicode = new CmapFormat4(3, font.hasSymbolCmap() ? 0 : 1, font.getCmapTable());
		unicode.loadFromGlyphs(codeToIndex);
		MemoryStream unicodeData = new MemoryStream();
		unicode.write(new EndianWriter(unicodeData));
		byte[] unicodeBytes = unicodeData.toArray();

		byte[] macBytes = null;
		if (macRoman)
		{
			byte[] codes = new byte[256];
			for (int i = 0; i < 256; i++)
			{
				codes[i] = (byte) i;
			}
			String chars = new String(codes, Charset.forName("x-MacRoman"));
			macBytes = new byte[262];
			macBytes[1] = 0; // format 0
			macBytes[3] = (byte) 262;
			macBytes[2] = (byte) (262 >> 8);
			for (int i = 0; i < 256; i++)
			{
				Object glyph = codeToIndex.getValue(chars.charAt(i));
				int index = glyph == null ? 0 : ((Number) glyph).intValue();
				macBytes[6 + i] = (byte) (index < 256 ? index : 0);
			}
		}

		MemoryStream cmap = new MemoryStream();
		EndianWriter writer = new EndianWriter(cmap);
		int count = macBytes == null ? 1 : 2;
		writer.writeInt16(0);
		writer.writeInt16(count);
		int offset = 4 + 8 * count;
		if (macBytes != null)
		{
			writer.writeInt16(1);
			writer.writeInt16(0);
			writer.writeInt32(offset);
			offset += macBytes.length;
		}
		writer.writeInt16(unicode.getPlatformId());
		writer.writeInt16(unicode.getEncodingId());
		writer.writeInt32(offset);
		if (macBytes != null)
		{
			writer.writeBytes(macBytes, 0, macBytes.length);
		}
		writer.writeBytes(unicodeBytes, 0, unicodeBytes.length);
		return cmap.toArray();
	}

	private static Face openFace(FontFaceInfo font)
	{
		byte[] data = font.getFontData() != null ? font.getFontData() : readAll(font.getFontFile());
		EndianReader reader = new EndianReader(new MemoryStream(data));
		int[] offsets = readFaceOffsets(reader);
		int index = font.getIndex() >= 0 && font.getIndex() < offsets.length ? font.getIndex() : 0;
		return readDirectory(reader, offsets[index], data);
	}

	private static HmtxTable readHmtx(EndianReader reader, Face face, int glyphCount)
	{
		EndianReader hhea = seek(reader, face, "hhea");
		hhea.getStream().setPosition(hhea.getStream().getPosition() + 34);
		int metricCount = hhea.readUInt16();
		return new HmtxTable(seek(reader, face, "hmtx"), metricCount, glyphCount);
	}

	private static byte[] readAll(FontFileSource source)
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

	private static int[] readFaceOffsets(EndianReader reader)
	{
		reader.getStream().setPosition(0);
		if (reader.readInt32() != TAG_TTCF)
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

	private static Face readDirectory(EndianReader reader, int faceOffset, byte[] data)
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
		Face face = new Face(data);
		for (int i = 0; i < tableCount; i++)
		{
			TableRecord record = new TableRecord(reader);
			face.tables.put(record.tag, record);
		}
		return face;
	}

	/**
	 * Reads the name table: Macintosh strings first, so that Windows strings of the same name and
	 * language take their place.
	 */
	private static NameTable readNames(EndianReader reader, Face face)
	{
		TableRecord record = face.get("name");
		if (record == null)
		{
			throw new ArgumentException("The font has no name table.");
		}
		reader.getStream().setPosition(record.offset);
		reader.readUInt16(); // format
		int count = reader.readUInt16();
		int stringOffset = reader.readUInt16();
		int[][] records = new int[count][6];
		for (int i = 0; i < count; i++)
		{
			for (int j = 0; j < 6; j++)
			{
				records[i][j] = reader.readUInt16();
			}
		}
		NameTable names = new NameTable();
		for (int pass = 0; pass < 2; pass++)
		{
			for (int[] r : records)
			{
				boolean windows = r[0] == 3 || r[0] == 0;
				if (windows != (pass == 1))
				{
					continue;
				}
				reader.getStream().setPosition(record.offset + stringOffset + r[5]);
				byte[] bytes = reader.readBytes(r[4]);
				String value = windows ? new String(bytes, StandardCharsets.UTF_16BE)
						: new String(bytes, StandardCharsets.ISO_8859_1);
				// Macintosh English (language 0) stands for US English.
				names.setName(r[3], windows ? r[2] : (r[2] == 0 ? 1033 : r[2]), value);
			}
		}
		return names;
	}

	private static EndianReader seek(EndianReader reader, Face face, String tag)
	{
		TableRecord record = face.get(tag);
		if (record == null)
		{
			throw new ArgumentException("The font has no " + tag + " table.");
		}
		reader.getStream().setPosition(record.offset);
		return reader;
	}
}
