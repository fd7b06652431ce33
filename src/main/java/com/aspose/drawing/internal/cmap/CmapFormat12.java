/*
 * Parses a segmented-coverage cmap subtable made of groups, each of which maps a contiguous code
 * range to consecutive glyph indices, and answers lookups and full character maps from them. read
 * must run first to fill groups. getGlyphIndex scans the groups in order, and buildCharMap expands
 * every group code by code into Glyph entries with horizontal metrics.
 */
package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.font2.FontTableWriter;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font2.GlyphTable;
import com.aspose.drawing.internal.font2.HmtxTable;
import com.aspose.drawing.internal.font2.IndexPair;
import com.aspose.drawing.internal.font2.TableWriter;
import com.aspose.drawing.internal.palette.EndianReader;

public class CmapFormat12 extends CmapSubtable {
    /**
     * One group as stored: an inclusive code range and the glyph index of its first code, all
     * unsigned 32-bit values held in long.
     */
    private static class SequentialGroup {
        public long startCharCode;
        public long endCharCode;
        public long startGlyphId;
    }

    private SequentialGroup[] groups;

    public CmapFormat12(int platformID, int encodingID, TableWriter encoding) {
        super(platformID, encodingID, encoding);
    }

    @Override
    public void read(EndianReader er) {
        er.readInt32();  // length
        er.readInt32();  // language
        long numGroups = (er.readInt32() & 0xFFFFFFFFL);
        long remaining = er.getStream().getLength() - er.getStream().getPosition();
        // Each group takes 12 bytes, so the count is capped by the remaining stream length: 100
        // claimed groups with 240 bytes left gives 20.
        numGroups = Math.min(numGroups & 0xFFFFFFFFL, Math.max(0L, remaining) / 12);
        groups = new SequentialGroup[(int)numGroups];
        for (int i = 0; i < (numGroups & 0xFFFFFFFFL); ++i) {
            groups[i] = new SequentialGroup();
            groups[i].startCharCode = (er.readInt32() & 0xFFFFFFFFL);
            groups[i].endCharCode = (er.readInt32() & 0xFFFFFFFFL);
            groups[i].startGlyphId = (er.readInt32() & 0xFFFFFFFFL);
        }
        super.read(er);
    }

    @Override
    public int getGlyphIndex(int codepoint) {
        for (int i = 0; i < groups.length; ++i) {
            if ((codepoint >= (groups[i].startCharCode & 0xFFFFFFFFL)) && (codepoint <= (groups[i].endCharCode & 0xFFFFFFFFL)))
                return (int)(((((groups[i].startGlyphId & 0xFFFFFFFFL) + (codepoint & 0xFFFFFFFFL)) & 0xFFFFFFFFL) - (groups[i].startCharCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
            // Once a group starts above the code the scan returns 0. This gives correct answers
            // only when the groups are in ascending code order.
            if ((codepoint < (groups[i].endCharCode & 0xFFFFFFFFL)) && (codepoint < (groups[i].startCharCode & 0xFFFFFFFFL)))
                return 0;
        }
        return 0;
    }

    @Override
    public GlyphTable buildCharMap(HmtxTable hmtx) {
        GlyphTable table = new GlyphTable(((FontTableWriter) getEncoding()).getSource());

        for (int i = 0; i < groups.length; ++i) {
            // Every code in a group is added, including those that map to glyph 0, because there
            // is no zero check here.
            for (long j = groups[i].startCharCode; (j & 0xFFFFFFFFL) <= (groups[i].endCharCode & 0xFFFFFFFFL); j++) {
                int glyphIndex = (int)((((((groups[i].startGlyphId & 0xFFFFFFFFL) + (j & 0xFFFFFFFFL)) & 0xFFFFFFFFL) - (groups[i].startCharCode & 0xFFFFFFFFL)) & 0xFFFFFFFFL));
                IndexPair hmetric = hmtx.getHMetric(glyphIndex);
                // (int) j keeps the full code, so codes above 0xFFFF stay distinct.
                Glyph glyph = new Glyph((int)j, glyphIndex, (int) (hmetric.glyphIndex & 0xFFFF), hmetric.depth);
                table.addGlyph(glyph);
                if (glyph.getGlyphIndex() == 0)
                    table.setDefaultGlyph(glyph);
            }
        }
        return table;
    }
}
