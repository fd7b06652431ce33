/*
 * Maps chars to glyph ids from one run of 16-bit entries that starts at firstCode. read takes a
 * 16-bit header, skipping two words before firstCode and entryCount, then reads entryCount ids.
 * getGlyphIndex indexes that run, and buildCharMap walks the run to fill a GlyphCache with metrics
 * from the horizontal metrics table.
 */
package com.aspose.drawing.internal.cmap2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.font3.CmapTable;
import com.aspose.drawing.internal.font2.Glyph;
import com.aspose.drawing.internal.font3.GlyphCache;
import com.aspose.drawing.internal.font3.HorizontalMetric;
import com.aspose.drawing.internal.font3.HorizontalMetrics;
import com.aspose.drawing.internal.font3.TableWriter;

public class TrimmedCmap extends CmapSubtable
{
    private int[] glyphIds;
    private long firstCode;
    private long entryCount;

    public TrimmedCmap(int platformId, int encodingId, TableWriter table)
    {
        super(platformId, encodingId, table);
    }

    @Override
    public void read(BinaryReader reader)
    {
        reader.readUInt16();
        reader.readUInt16();
        this.firstCode = reader.readUInt16();
        this.entryCount = reader.readUInt16();

        // The array has one slot per entry, and exactly entryCount 16-bit ids follow in the
        // stream.
        this.glyphIds = new int[(int) TypeHelper.convertToLong(this.entryCount, 10)];
        for (int i = 0; i < TypeHelper.convertToLong(this.entryCount, 10); i++)
        {
            this.glyphIds[i] = reader.readUInt16();
        }

        super.read(reader);
    }

    @Override
    public int getGlyphIndex(char codePoint)
    {
        // For example, with firstCode 0x41 and entryCount 2, 'A' gives glyphIds[0], 'B' gives
        // glyphIds[1], and 'C' gives 0.
        if (codePoint >= this.firstCode && codePoint < ((this.firstCode + this.entryCount) & 0xFFFFFFFFL))
        {
            // Masking keeps the returned id in the range 0 to 65535.
            return this.glyphIds[(int) (codePoint - this.firstCode)] & 0xFFFF;
        }

        return 0;
    }

    @Override
    public GlyphCache buildCharMap(HorizontalMetrics hmtxTable)
    {
        GlyphCache charmap = new GlyphCache(((CmapTable) getTable()).hasSymbolCmap());
        // The bound firstCode + entryCount is inclusive, so one code past the run is tried. It
        // maps to 0 and is skipped.
        for (int i = (int)this.firstCode; i <= TypeHelper.convertToLong(TypeHelper.convertToLong(this.firstCode, 10) + TypeHelper.convertToLong(this.entryCount, 10), 10); i++)
        {
            int glyph = getGlyphIndex((char) i);
            if (glyph != 0)
            {
                HorizontalMetric hmtx = hmtxTable.getMetric(glyph);
                 Glyph g = new Glyph((char) i, glyph, hmtx.getAdvanceWidth(), hmtx.getLeftSideBearing());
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
