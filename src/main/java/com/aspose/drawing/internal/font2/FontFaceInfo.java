/*
 * Holds one font face's names, metrics, flags and source, measures text by summing glyph advance
 * widths scaled to an em size, and builds and queries a kerning table keyed by glyph ids. The
 * measuring methods read widths from the glyph table given to setGlyphTable, so that table must be
 * set before any of them is called. loadNames fills the names and the family-name aliases from a
 * name table; containsName needs it to have run, and getFileName on a source that is not a file
 * needs a non-null family name. loadKerningTable reads pairs once from the font file's stream,
 * starting at the public offsets cmapOffset and kernTableOffset, and getKerningAdjustment then
 * looks pairs up in the result.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.palette.EndianReader;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.io.Stream;

public class FontFaceInfo {

	private boolean loaded;

	/**
	 * Absolute byte positions in the font stream of the tables read by readSubtables and
	 * readCmapTable respectively; zero means absent and makes the matching reader return null.
	 */
	public long cmapOffset;
	public long kernTableOffset;

	private boolean openType;
	private boolean synthetic;
	private boolean embedded;

	private FontStyleInfo styleInfo;
	private FontTableWriter cmapTable;

	/**
	 * Every name-table string for name ID 1, filled by loadNames; containsName iterates this array
	 * and throws NullPointerException while it is still null.
	 */
	private String[] nameAliases;
	private String familyName;
	private String styleName;
	private String fullName;
	private String postScriptName;
	private GlyphTable glyphTable;

	private int index;
	private int weight;
	private int ascender;
	private int descender;
	private int lineGap;
	private int underlinePosition;
	private int strikeoutPosition;
	private int subscriptSize;
	private int superscriptSize;
	private int italicAngle;
	private int subscriptOffset;
	private int superscriptOffset;
	private int spaceWidth;
	private int minLeftBearing;
	private int minRightBearing;
	private int maxExtent;
	private int advanceWidthMax;

	private float emSize;

	private FontFileSource fontFile;
	private byte[] fontData;
	private short unitsPerEm;
	/**
	 * These two counts are only stored and returned through their accessors; neither kerning
	 * reader here reads or updates them.
	 */
	private short kerningTableCount = 0;
	private short kerningSubtableCount = 0;
	/**
	 * A non-null value stops loadKerningTable from reading the stream again.
	 */
	private KerningTable kerningPairs = null;

	public final String getFamilyName() {
		return familyName;
	}

	public final String getStyleName() {
		return styleName;
	}

	public final String getFullName() {
		return fullName;
	}

	public final String getPostScriptName() {
		return postScriptName;
	}

	/**
	 * A file-backed source reports its own path; any other source gets a synthetic name from
	 * buildFileName, which calls hashCode on the family name and so throws when it is null.
	 */
	public final String getFileName() {
		if (getFontFile() == null) {
			return null;
		}

		return TypeHelper.isInstanceOf(getFontFile(), FileFontSource.class)
				? ((FileFontSource) getFontFile()).getPath()
				: buildFileName();
	}

	public final GlyphTable getFontFamily() {
		return glyphTable;
	}

	public final void setGlyphTable(GlyphTable glyphTable) {
		this.glyphTable = glyphTable;
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int value) {
		index = value;
	}

	public final int getWeight() {
		return weight;
	}

	public final void setWeight(int value) {
		weight = value;
	}

	public final int getAscender() {
		return ascender;
	}

	public final void setAscender(int value) {
		ascender = value;
	}

	public final int getDescender() {
		return descender;
	}

	public final void setDescender(int value) {
		descender = value;
	}

	/**
	 * Plain sum of the two stored values without the line gap, e.g. ascender 1800 and descender
	 * 400 give 2200.
	 */
	public final int getLineHeight() {
		return ascender + descender;
	}

	public final int getLineGap() {
		return lineGap;
	}

	public final void setLineGap(int value) {
		lineGap = value;
	}

	public final int getUnderlinePosition() {
		return underlinePosition;
	}

	public final void setUnderlinePosition(int value) {
		underlinePosition = value;
	}

	public final int getSubscriptSize() {
		return subscriptSize;
	}

	public final void setSubscriptSize(int value) {
		subscriptSize = value;
	}

	public final int getSuperscriptSize() {
		return superscriptSize;
	}

	public final void setSuperscriptSize(int value) {
		superscriptSize = value;
	}

	public final int getItalicAngle() {
		return italicAngle;
	}

	public final void setItalicAngle(int value) {
		italicAngle = value;
	}

	public final int getSubscriptOffset() {
		return subscriptOffset;
	}

	public final void setSubscriptOffset(int value) {
		subscriptOffset = value;
	}

	public final int getStrikeoutPosition() {
		return strikeoutPosition;
	}

	public final void setStrikeoutPosition(int value) {
		strikeoutPosition = value;
	}

	public final int getSuperscriptOffset() {
		return superscriptOffset;
	}

	public final void setSuperscriptOffset(int value) {
		superscriptOffset = value;
	}

	public final int getSpaceWidth() {
		return spaceWidth;
	}

	public final void setSpaceWidth(int value) {
		spaceWidth = value;
	}

	public final int getMinLeftBearing() {
		return minLeftBearing;
	}

	public final void setMinLeftBearing(int value) {
		minLeftBearing = value;
	}

	public final int getMinRightBearing() {
		return minRightBearing;
	}

	public final void setMinRightBearing(int value) {
		minRightBearing = value;
	}

	public final int getMaxExtent() {
		return maxExtent;
	}

	public final void setMaxExtent(int value) {
		maxExtent = value;
	}

	public final int getAdvanceWidthMax() {
		return advanceWidthMax;
	}

	public final void setAdvanceWidthMax(int value) {
		advanceWidthMax = value;
	}

	public final float getEmSize() {
		return emSize;
	}

	public final void setEmSize(float value) {
		emSize = value;
	}

	/**
	 * Measures the whole string; a null string throws on s.length().
	 */
	public final float measureString(String s, float emSize) {
		return measureString(s, 0, s.length(), emSize);
	}

	/**
	 * Sums the advance widths in an int and scales once at the end, so the only float step is the
	 * final division in scaleToSize.
	 */
	public final float measureString(String s, int offset, int length, float emSize) {
		int width = 0;

		int end = offset + length;
		// Only the end is clamped: offset 2 and length 10 on "hello" sum indexes 2 to 4, an offset
		// at or past the end sums nothing, and a negative offset throws from charAt.
		if (end > s.length()) {
			end = s.length();
		}

		for (int i = offset; i < end; i++) {
			// Characters without a glyph of their own still add whatever width getGlyphOrDefault's
			// default glyph has.
			width += getCharWidth(s.charAt(i));
		}

		return scaleToSize((float) width, emSize);
	}

	public final float measureChar(char c, float emSize) {
		return scaleToSize((float) getCharWidth(c), emSize);
	}

	public final float measureGlyph(int glyphId, float emSize) {
		return scaleToSize((float) getGlyphWidth(glyphId), emSize);
	}

	/**
	 * Characters resolve through getGlyphOrDefault and glyph ids through findGlyphById; both throw
	 * NullPointerException while glyphTable is unset.
	 */
	private int getCharWidth(char c) {
		return glyphTable.getGlyphOrDefault(c).getAdvanceWidth();
	}

	private int getGlyphWidth(int glyphId) {
		return glyphTable.findGlyphById(glyphId).getAdvanceWidth();
	}

	/**
	 * Computes w / (getWeight() / emSize), i.e. w * emSize / getWeight(); with a weight of 1000
	 * and emSize 12, a width of 1100 becomes 1100 / 83.33 = 13.2. A weight of zero gives an
	 * infinite result, or NaN when w is also zero.
	 */
	public final float scaleToSize(float w, float emSize) {
		return w / (getWeight() / emSize);
	}

	/**
	 * Reads name IDs 1, 2, 4 and 6 into the family, style, full and PostScript names, and all ID 1
	 * strings into the alias array; the table must not be null.
	 */
	public final void loadNames(NameTable p) {
		familyName = p.getName(1);
		styleName = p.getName(2);
		fullName = p.getName(4);

		if (familyName == null) {
			// When the table has no ID 1 string, the full name stands in so the family name is set
			// whenever ID 4 exists.
			familyName = fullName;
		}

		postScriptName = p.getName(6);
		nameAliases = p.getAllNames(1);
	}

	/**
	 * True when any alias matches under ByteWriter.equalsString; false for an empty alias array.
	 */
	public final boolean containsName(String s) {
		for (String s1 : nameAliases) {
			if (ByteWriter.equalsString(s1, s)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Gets the face's cmap table, that characters are mapped to glyphs through.
	 */
	public final FontTableWriter getCmapTable() {
		return cmapTable;
	}

	public final void setCmapTable(FontTableWriter value) {
		cmapTable = value;
	}

	/**
	 * Tells whether the face has a symbol character map (platform 3, encoding 0).
	 */
	public final boolean hasSymbolCmap() {
		return cmapTable != null && cmapTable.getSource();
	}

	public final FontStyleInfo getStyleInfo() {
		return styleInfo;
	}

	public final void setStyleInfo(FontStyleInfo value) {
		styleInfo = value;
	}

	public final boolean isEmbedded() {
		return embedded;
	}

	public final void setEmbedded(boolean value) {
		embedded = value;
	}

	public final boolean isOpenType() {
		return openType;
	}

	public final void setOpenType(boolean value) {
		openType = value;
	}

	public final boolean isSynthetic() {
		return synthetic;
	}

	public final void setSynthetic(boolean value) {
		synthetic = value;
	}

	public final FontFileSource getFontFile() {
		return fontFile;
	}

	public final void setFontFile(FontFileSource value) {
		fontFile = value;
	}

	public final boolean isFixedPitch() {
		// Delegates to the style info, so setStyleInfo must have been called with a non-null value
		// first.
		return styleInfo.isFixedPitch();
	}

	public final byte[] getFontData() {
		return fontData;
	}

	public final void setFontData(byte[] value) {
		fontData = value;
	}

	public final short getUnitsPerEm() {
		return unitsPerEm;
	}

	public final void setUnitsPerEm(short value) {
		unitsPerEm = value;
	}

	public final KerningTable getKerningPairs() {
		return kerningPairs;
	}

	public final void setKerningPairs(KerningTable kerningPairs) {
		this.kerningPairs = kerningPairs;
	}

	public final boolean isLoaded() {
		return loaded;
	}

	public final void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	public final short getKerningSubtableCount() {
		return kerningSubtableCount;
	}

	public final void setKerningSubtableCount(short value) {
		kerningSubtableCount = value;
	}
	
	public final short getKerningTableCount() {
		return kerningTableCount;
	}

	public final void setKerningTableCount(short value) {
		kerningTableCount = value;
	}
	
	/**
	 * Returns 0 when no kerning table is loaded or the pair is absent; otherwise adds the first
	 * value's XAdvance to the second value's XPlacement, e.g. XAdvance -80 with XPlacement 0 gives
	 * -80.0.
	 */
	public final double getKerningAdjustment(long prevGlyphId, long nextGlyphId) {                    
		double xAdj = 0;
		if (getKerningPairs() != null)
		{
			// One-element array acting as the out parameter of tryGetValue; it receives the inner
			// map of entries for prevGlyphId, keyed by the next glyph id.
			Dictionary[] dict = {null};
			getKerningPairs().tryGetValue(prevGlyphId, dict);
			if (dict[0] != null && dict[0].containsKey(nextGlyphId))
			{
				xAdj = (double) ((KerningEntry) dict[0].get_Item(nextGlyphId)).getFirstValue().getXAdvance() + ((KerningEntry) dict[0].get_Item(nextGlyphId)).getSecondValue().getXPlacement();
			}
		}
		return xAdj;
	}

	/**
	 * Packs the family name's hash into bytes 0 to 3 and the face index into bytes 4 to 7,
	 * little-endian, leaves the other eight bytes zero, and formats all 16 bytes as a GUID string
	 * in "D" form with an otf or ttf extension, so one family name and index give one name on
	 * every call.
	 */
	private String buildFileName() {
		byte[] buf = new byte[16];

		ByteWriter.writeInt32LittleEndian(getFamilyName().hashCode(), buf, 0);
		ByteWriter.writeInt32LittleEndian(getIndex(), buf, 4);

		String name = new GuidFormatter(buf).format("D");
		String ext = openType ? "otf" : "ttf";

		return StringFormatter.format("{0}.{1}", new Object[] { name, ext });
	}
	
	public final void loadKerningTable()
	{
        // readSubtables returns null only when cmapOffset is zero, so readCmapTable is tried only
        // in that case; when both offsets are zero the table stays null and a later call opens and
        // reads the stream again.
        if (getKerningPairs() == null)
        {
            Stream stream = fontFile.openStream();
            try
            {
                EndianReader r = new EndianReader(stream);
				try
				{
					setKerningPairs(readSubtables(r));
					if (getKerningPairs() == null)
					{
						setKerningPairs(readCmapTable(r));
					}
				}
				catch (RuntimeException ex)
				{
					// A RuntimeException from either reader is logged and swallowed; since it is
					// thrown before setKerningPairs runs, the kerning pairs stay null and callers
					// see no kerning rather than an error.
					Debug.writeLine3(ex.getMessage());
				}
            }
            finally
            {
                if (stream != null)
				{
					// Disposing in finally releases the stream even when opening the reader or
					// reading throws.
					stream.dispose();
				}
            }
        }
	}
	
	/**
	 * Reads the table at cmapOffset: one skipped 16-bit word, a subtable count, then for each
	 * subtable a header and, when the high byte of its third word is zero, a run of 6-byte pair
	 * records (first glyph, second glyph, signed advance) stored with an empty second value.
	 */
	private KerningTable readSubtables(EndianReader r)
	{
        if (cmapOffset == 0)
        {
            return null;
        }

        // Saved so the stream position is restored on normal return; a read that throws leaves the
        // stream wherever it stopped.
        long currentOffset = r.getStream().getPosition();
        KerningTable kerningPairs = new KerningTable();
        r.getStream().setPosition(cmapOffset);

        r.readUInt16();
        int subtableCount = r.readUInt16();
        // Counts and ids are unsigned 16-bit values, masked into 0..65535.
        for (int i = 0; i < (subtableCount & 0xffff); i++)
        {
            // These read two 16-bit fields of each subtable header, the second being its length,
            // before the format word.
            long subtableStart = r.getStream().getPosition();
            r.readUInt16();
            int subtableLength = r.readUInt16() & 0xffff;
            int tableFormat = r.readUInt16() & 0xffff;
            // only subtables whose high byte is zero are read
            if (((tableFormat & 0xff00) >> 8) == 0)
            {
                // After the pair count three more 16-bit words are skipped, so the first pair
                // record begins 8 bytes after the format word.
                int entries = r.readUInt16();
                r.readUInt16();
                r.readUInt16();
                r.readUInt16();

                for (int j = 0; j < (entries & 0xffff); j++)
                {
                    int first = r.readUInt16();
                    int second = r.readUInt16();
                    // The advance is read as signed, so the raw word 0xFFB0 becomes -80.
                    short xAdvance = r.readInt16();
                    ValueRecord firstValue = new ValueRecord();
                    firstValue.setXAdvance(xAdvance);
                    KerningEntry entry = new KerningEntry(second & 0xffff, firstValue, new ValueRecord());
                    kerningPairs.add(first & 0xffff, entry);
                }
            }
            else
            {
                // Any other subtable is skipped by seeking to its start plus its stated length,
                // e.g. a subtable starting at 100 with length 26 resumes at 126.
                r.getStream().setPosition(subtableStart + subtableLength);
            }
        }

        r.getStream().setPosition(currentOffset);
        return kerningPairs;
	}
	
	/**
	 * Walks the table at kernTableOffset: reads a 16-bit list offset at byte 8, then a count of
	 * list entries, each a 16-bit offset to a block whose first word is its type, and hands each
	 * type 2 block, direct or nested under a type 9 block, to KerningLookup.
	 */
	public final KerningTable readCmapTable(EndianReader r)
	{
        if (kernTableOffset == 0)
        {
            return null;
        }

        KerningTable kerningPairs = new KerningTable();

        r.getStream().setPosition(kernTableOffset);
        // skip the header fields before the subtable list offset
        r.readInt16();
        r.readInt16();
        r.readUInt16();
        r.readUInt16();
        long subTableListOffset = r.readUInt16() & 0xffff;

        // All block offsets are relative to kernTableOffset plus the list offset, e.g. 1000 + 10 =
        // 1010.
        r.getStream().setPosition(kernTableOffset + subTableListOffset);
        long numberOfSubtables = r.readUInt16() & 0xffff;
        for (long i = 0; (i & 0xffffffffL) < (numberOfSubtables & 0xffffffffL); i++)
        {
            long subSubTableOffset = r.readUInt16() & 0xffff;
            // The position after the offset is saved so the next list entry is read from there
            // after jumping away.
            long currentStreamOffset = r.getStream().getPosition();
            long kerningSubTableOffset = kernTableOffset + subTableListOffset + subSubTableOffset;
            r.getStream().setPosition(kernTableOffset + subTableListOffset + subSubTableOffset);

            long subTableFormat = r.readUInt16() & 0xffff;
            r.readUInt16();
            // The type 9 test is decided once per block, while subTableFormat itself may be
            // replaced entry by entry below.
            boolean isVerticalTableBoolean = (subTableFormat) == 9;
            // The entry count is the block's third word; the second word is skipped.
            long numberOfKernPairs = r.readUInt16() & 0xffff;
            long startPairRecordOffset = 0;
			for (long j = 0; (j & 0xffffffffL) < numberOfKernPairs; j++)
            {
                startPairRecordOffset = r.readUInt16() & 0xffff;
                long pairRecordStreamOffset = r.getStream().getPosition();

                // type 9 entries point to another subtable; read its type and 32-bit offset
                if (isVerticalTableBoolean)
                {
                    // With kernTableOffset 1000, list offset 10, block offset 20 and entry offset
                    // 8, the nested block starts at 1038; its 32-bit offset, say 16, is then
                    // passed to KerningLookup together with the base 1038.
                    r.getStream().setPosition(kernTableOffset + subTableListOffset + subSubTableOffset + startPairRecordOffset);
                    r.readUInt16();
                    subTableFormat = r.readUInt16() & 0xffff;
                    kerningSubTableOffset = kernTableOffset + subTableListOffset + subSubTableOffset + startPairRecordOffset;
                    startPairRecordOffset = r.readInt32() & 0xFFFFFFFFL;
                }

                // Only type 2 blocks contribute pairs; every other type, direct or nested, is
                // passed over.
                if ((subTableFormat) == 2)
                {
                    KerningLookup lp = new KerningLookup(r,
                        kerningSubTableOffset,
                        startPairRecordOffset);

                    lp.read();
                    kerningPairs.addAll(lp.getPairs());
                }

                // Returning to the saved position lets the next entry offset be read in sequence.
                r.getStream().setPosition(pairRecordStreamOffset);
            }
            r.getStream().setPosition(currentStreamOffset);
        }
        // Returns an empty table rather than null when the offset is set but no type 2 data is
        // found.
        return kerningPairs;
	}
}
