/*
 * Maps chars to glyph ids through one contiguous run. The id at index i belongs to code startCode
 * + i. read fills the run from 32-bit header fields followed by 16-bit ids, and getGlyphIndex and
 * buildCharMap look codes up in it. Codes outside the run map to glyph 0.
 */
package com.aspose.drawing.internal.cmap2;

import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.font3.CmapTable;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font3.GlyphCache;
import com.aspose.drawing.internal.font3.HorizontalMetric;
import com.aspose.drawing.internal.font3.HorizontalMetrics;
import com.aspose.drawing.internal.font3.TableWriter;

public class RangeCmap extends CmapSubtable
{
    private int startCode;
    private int glyphCount;
    private int[] glyphIds;

    public RangeCmap(TableWriter table)
    {
        
		// With no ids given, the subtable is tagged with platform 3 and encoding 1.
		super(3, 1, table);
    }

    public RangeCmap(int platformId, int encodingId, TableWriter table)
    {
        super(platformId, encodingId, table);
    }

    @Override
    public void read(BinaryReader reader)
    {
        // Two 32-bit header words are read and discarded before the start code and the count.
        reader.readUInt32();
        reader.readUInt32();
        this.startCode = (int) reader.readUInt32();
        this.glyphCount = (int) reader.readUInt32();

        this.glyphIds = new int[this.glyphCount];
        for (int i = 0; i < this.glyphCount; i++)
        {
            this.glyphIds[i] = reader.readUInt16();
        }

        super.read(reader);
    }

    @Override
    public int getGlyphIndex(char codePoint)
    {
        // The end of the run is masked to 16 bits. For example, with startCode 0x20 and glyphCount
        // 3, the codes 0x20 to 0x22 map to glyphIds[0..2].
        if (codePoint >= this.startCode && codePoint < ((this.startCode + this.glyphCount) & 0xFFFF))
        {
            return this.glyphIds[codePoint - this.startCode];
        }

        return 0;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtxTable)
    {
        GlyphCache charmap = new GlyphCache(((CmapTable) getTable()).hasSymbolCmap());
        // The inclusive bound also visits the code just past the run. getGlyphIndex returns 0 for
        // it, so it adds nothing.
        for (char i = (char) this.startCode; i <= ((this.startCode + this.glyphCount) & 0xFFFF); i++)
        {
            int glyph = getGlyphIndex(i);
            if (glyph != 0)
            {
                HorizontalMetric hmtx = hmtxTable.getMetric(glyph);
                Glyph g = new Glyph(i, glyph, hmtx.getAdvanceWidth(), hmtx.getLeftSideBearing());
                charmap.addGlyph(g);
                if (g.getCharCode() == 0)
                {
                    charmap.setDefaultGlyph(g);
                }
            }
        }

        return charmap;
    }
}
