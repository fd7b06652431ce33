/*
 * Parses a trimmed-table cmap subtable: one run of entryCount consecutive 16-bit codes starting at
 * firstCode, each with its own glyph index. read fills the run and getGlyphIndex indexes it.
 * buildCharMap adds a Glyph with horizontal metrics for each code in the run that maps to a
 * non-zero glyph.
 */
package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.font2.FontTableWriter;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font2.GlyphTable;
import com.aspose.drawing.internal.font2.HmtxTable;
import com.aspose.drawing.internal.font2.IndexPair;
import com.aspose.drawing.internal.font2.TableWriter;
import com.aspose.drawing.internal.palette.EndianReader;

public class CmapFormat6 extends CmapSubtable
{
    private int firstCode;
    private int entryCount;
    private int[] glyphIdArray;

	/**
	 * Defaults the platform/encoding pair to 3/1.
	 */
	public CmapFormat6(TableWriter encoding)
	{
		this(3, 1, encoding);
	}

    public CmapFormat6(int platformID, int encodingID, TableWriter encoding)
	{
		super(platformID, encodingID, encoding);
    }

    @Override
    public void read(EndianReader er) {
        er.readUInt16();  // length
        er.readUInt16();  // language
        firstCode = (int)er.readUInt16();
        entryCount = (int)er.readUInt16();
        glyphIdArray = new int[entryCount & 0xFFFF];
        for (int i = 0; i < (entryCount & 0xFFFF); ++i) {
            glyphIdArray[i] = er.readUInt16();
        }
        super.read(er);
    }

    @Override
    public int getGlyphIndex(int codepoint) {
        // Codes in [firstCode, firstCode + entryCount) map through the array. With firstCode 0x20
        // and 95 entries, codes 0x20..0x7E are covered, and 0x41 reads element 0x21.
        if ((codepoint >= (firstCode & 0xFFFF)) && (codepoint < ((firstCode & 0xFFFF) + (entryCount & 0xFFFF)))) {
            return glyphIdArray[(int)(codepoint - (firstCode & 0xFFFF))] & 0xFFFF;
        }
        return 0;
    }

    @Override
    public GlyphTable buildCharMap(HmtxTable hmtx) {
        GlyphTable table = new GlyphTable(((FontTableWriter) getEncoding()).getSource());

        // The bound is inclusive, so the last pass lands one past the run, where getGlyphIndex
        // returns 0 and nothing is added.
        for (int i = firstCode & 0xFFFF; i <= ((firstCode & 0xFFFF) + (entryCount & 0xFFFF)); ++i) {
            int glyphIndex = getGlyphIndex(i);
            if (glyphIndex != 0) {
                IndexPair hmetric = hmtx.getHMetric(glyphIndex);
                Glyph glyph = new Glyph((char) i, glyphIndex, (int) (hmetric.glyphIndex & 0xFFFF), hmetric.depth);
                table.addGlyph(glyph);
                if (glyph.getGlyphIndex() == 0)
                    table.setDefaultGlyph(glyph);
            }
        }
        return table;
    }
}
