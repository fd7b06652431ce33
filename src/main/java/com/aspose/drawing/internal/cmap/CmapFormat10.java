/*
 * Parses a trimmed-array cmap subtable with 32-bit header fields: one run of consecutive codes
 * starting at startCharCode, each with its own 16-bit glyph index. read fills the fields that
 * getGlyphIndex and buildCharMap use afterwards. buildCharMap walks the run, looks up each code
 * and adds a Glyph with its horizontal metrics for every non-zero index.
 */
package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.font2.FontTableWriter;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font2.GlyphTable;
import com.aspose.drawing.internal.font2.HmtxTable;
import com.aspose.drawing.internal.font2.IndexPair;
import com.aspose.drawing.internal.font2.TableWriter;
import com.aspose.drawing.internal.palette.EndianReader;

public class CmapFormat10 extends CmapSubtable {
    private int[] glyphIdArray;
    private long startCharCode;
    private long numChars;

    public CmapFormat10(int platformID, int encodingID, TableWriter encoding) {
        super(platformID, encodingID, encoding);
    }

    @Override
    public void read(EndianReader er) {
        er.readInt32();  // length
        er.readInt32();  // language
        // The & 0xFFFFFFFFL mask keeps the unsigned 32-bit value, so a stored 0xFFFFFFFF becomes
        // 4294967295 rather than -1.
        startCharCode = (er.readInt32() & 0xFFFFFFFFL);
        numChars = (er.readInt32() & 0xFFFFFFFFL);
        // numChars is capped by what the stream still holds, at two bytes per entry. A header that
        // claims 1000 entries with 300 bytes left yields 150, so the allocation and the reads stay
        // within the data.
        long remaining = er.getStream().getLength() - er.getStream().getPosition();
        numChars = Math.min(numChars & 0xFFFFFFFFL, Math.max(0L, remaining) / 2);
        glyphIdArray = new int[(int)(numChars & 0xFFFFFFFFL)];
        for (int i = 0; i < (numChars & 0xFFFFFFFFL); ++i) {
            glyphIdArray[i] = er.readUInt16();
        }
        super.read(er);
    }

    @Override
    public int getGlyphIndex(int codepoint) {
        // Only codes in [startCharCode, startCharCode + numChars) index the array. With start 0x20
        // and 3 entries, code 0x21 reads element 1 and 0x23 returns 0.
        if ((codepoint >= (startCharCode & 0xFFFFFFFFL)) &&
            (codepoint < (((startCharCode & 0xFFFFFFFFL) + (numChars & 0xFFFFFFFFL)) & 0xFFFFFFFFL)))
            return glyphIdArray[(int)((codepoint - (startCharCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL)] & 0xFFFF;
        return 0;
    }

    @Override
    public GlyphTable buildCharMap(HmtxTable hmtx) {
        GlyphTable table = new GlyphTable(((FontTableWriter) getEncoding()).getSource());

        // The bound is inclusive, so the last pass is one code past the run, where getGlyphIndex
        // returns 0 and nothing is added.
        for (long i = (startCharCode & 0xFFFFFFFFL); i <= (((startCharCode & 0xFFFFFFFFL) + (numChars & 0xFFFFFFFFL)) & 0xFFFFFFFFL); ++i) {
            int glyphIndex = getGlyphIndex((int) i);
            if (glyphIndex != 0) {
                IndexPair hmetric = hmtx.getHMetric(glyphIndex);
                // (char) i keeps only the low 16 bits of the code.
                Glyph glyph = new Glyph((char) i, glyphIndex, (int) (hmetric.glyphIndex & 0xFFFF), hmetric.depth);
                table.addGlyph(glyph);
                if (glyph.getGlyphIndex() == 0)
                    table.setDefaultGlyph(glyph);
            }
        }
        return table;
    }
}
