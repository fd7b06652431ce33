/*
 * Parses a cmap subtable that gives one glyph index byte to each code from 0 to 255, answers
 * single lookups from that array, and turns every mapped code into a Glyph that carries its
 * horizontal metrics. read must run before getGlyphIndex or buildCharMap, because both index the
 * array that read fills.
 */
package com.aspose.drawing.internal.cmap;

import com.aspose.drawing.internal.font2.FontTableWriter;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font2.GlyphTable;
import com.aspose.drawing.internal.font2.HmtxTable;
import com.aspose.drawing.internal.font2.IndexPair;
import com.aspose.drawing.internal.font2.TableWriter;
import com.aspose.drawing.internal.palette.EndianReader;

public class CmapFormat0 extends CmapSubtable {
    private byte[] glyphIdArray;

    public CmapFormat0(int platformID, int encodingID, TableWriter encoding) {
        super(platformID, encodingID, encoding);
    }

    @Override
    public void read(EndianReader er) {
        er.readUInt16(); // length
        er.readUInt16(); // language
        // The array always holds 256 entries, one per byte code, so any code that passes the range
        // test in getGlyphIndex is a valid index.
        glyphIdArray = new byte[256];
        for (int i = 0; i < glyphIdArray.length; ++i) {
            glyphIdArray[i] = er.readByte();
        }
        super.read(er);
    }

    @Override
    public int getGlyphIndex(int codepoint) {
        if (codepoint >= 0 && codepoint <= 255) {
            // Masking turns the signed byte into 0..255, so a stored 0xC8 reads as glyph 200 and
            // not as -56.
            return glyphIdArray[codepoint] & 0xFF;
        }
        return 0;
    }

    @Override
    public GlyphTable buildCharMap(HmtxTable hmtx) {
        GlyphTable table = new GlyphTable(((FontTableWriter) getEncoding()).getSource());

        for (char i = 0; i <= 255; ++i) {
            int glyphIndex = getGlyphIndex(i);
            // Codes mapped to glyph 0 are left out of the table.
            if (glyphIndex != 0) {
                IndexPair hmetric = hmtx.getHMetric(glyphIndex);
                Glyph glyph = new Glyph(i, glyphIndex, (int) (hmetric.glyphIndex & 0xFFFF), hmetric.depth);
                table.addGlyph(glyph);
                if (glyph.getGlyphIndex() == 0)
                    table.setDefaultGlyph(glyph);
            }
        }
        return table;
    }
}
