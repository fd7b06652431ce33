/*
 * Parses font data that begins with the OTTO tag into a FontInfo, then links its glyph records to
 * character codes and horizontal metrics. parse runs the steps in a fixed order. readFontFile
 * builds the FontInfo and parse stores it in the font field. mapGlyphs then reads that field's
 * cmap and hmtx tables, and clearTables empties its map of table objects. Because the result is
 * kept in a field between these calls, each parse call replaces what the previous call left there.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class FontParser
{
    private FontInfo font;

    /**
     * Tables are read in this fixed order rather than the order of the font's directory, and any
     * name the font lacks is skipped.
     */
    private static final String[] tableNames = new String[] { "head", "maxp", "cmap", "name", "hhea", "hmtx", "post", "OS/2", "CFF", "GPOS", "kern" };

    public final FontInfo parse(byte[] Data) {
        this.font = readFontFile(Data);
        this.mapGlyphs();
        this.clearTables();
        return this.font;
    }

    private FontInfo readFontFile(byte[] Data) {
        FontDataReader reader = new FontDataReader(Data);
        FontInfo resultTable = new FontInfo();
        if (!"OTTO".equals(reader.readString(0L, 4L))) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Not OTF font.");
        }

        resultTable.setAscent(reader.readUInt16());
        // The value just stored as ascent is treated as unsigned and must lie in 1..100, so zero
        // or anything larger throws.
        if (((resultTable.getAscent()) & 0xFFFF) <= 0 || ((resultTable.getAscent()) & 0xFFFF) > 100) {
            throw new com.aspose.drawing.internal.Exceptions.Exception("NumTables is out of range.");
        }

        resultTable.setDescent(reader.readUInt16());
        resultTable.setLineGap(reader.readUInt16());
        resultTable.setCapHeight(reader.readUInt16());
        // The directory block starts wherever the reader stands after the four header values, and
        // the key checks below look in resultTable's font-table map after this call.
        DirectoryBlock myTable = new DirectoryBlock(reader.getPosition());
        myTable.readFields(reader, resultTable);

        // head, cmap and CFF must all be present; if any of them is missing, no table is read and
        // an exception is thrown.
        if (resultTable.getFontTables().containsKey("head") && resultTable.getFontTables().containsKey("cmap") && resultTable.getFontTables().containsKey("CFF")) {
            // Each present table's readFields result is stored under its name with setTable.
            for (String Name : tableNames)
                if (resultTable.getFontTables().containsKey(Name))
                    resultTable.setTable(Name, resultTable.getFontTables().get_Item(Name).readFields(reader, resultTable));

        } else {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Missing some esseitial tables.");
        }

        return resultTable;
    }

    private void mapGlyphs() {
        Dictionary cmap = font.getTable("cmap");
        Dictionary hmtx = font.getTable("hmtx");
        Iterator intrr = cmap.iterator();
        try
        {
            while (intrr.hasNext()) {
                KeyValuePair kvp = (KeyValuePair) intrr.next();

                String key = (String) kvp.getKey();
                // cmap keys are character codes held as strings, and values are glyph ids; an id
                // outside the glyph record array is skipped, so it never indexes past it.
                long glyphId = TypeHelper.requireNotNull(kvp.getValue(), long.class).longValue();
                if (glyphId < 0 || glyphId >= font.getTableRecords().length) {
                    continue;
                }
                font.getTableRecords()[((int)glyphId)].getIndices().addItem(NumberFormatter.parse(key));
            }

        }
        finally
        {
            // The finally block disposes the iterator when it is Disposable, even if a cast or
            // parse above throws.
            if (TypeHelper.isInstance(intrr, Disposable.class)) {
                Disposable.class.cast(intrr).dispose();
            }
        }

        Iterator hmtx_iter = hmtx.iterator();
        try
        {
            while (hmtx_iter.hasNext()) {
                KeyValuePair kvp2 = (KeyValuePair) hmtx_iter.next();

                // In hmtx the key is the glyph id as a string, and the value holds that glyph's
                // metrics.
                int glyphId2 = NumberFormatter.parse((String) kvp2.getKey());
                HorizontalMetric hm = (HorizontalMetric) kvp2.getValue();
                if (glyphId2 < 0 || glyphId2 >= font.getTableRecords().length) {
                    continue;
                }
                // An advance width is taken only while the record's count is still zero: a count
                // of 0 with advance 500 becomes 500, while an existing 600 stays. The left side
                // bearing is written every time.
                if ((font.getTableRecords()[glyphId2].getCount() & 0xFFFF) == 0)
                    font.getTableRecords()[glyphId2].setCount(hm.getAdvanceWidth());

                font.getTableRecords()[glyphId2].setTolerance(hm.getLeftSideBearing());
            }

        }
        finally
        {
            if (TypeHelper.isInstance(hmtx_iter, Disposable.class)) {
                Disposable.class.cast(hmtx_iter).dispose();
            }
        }
    }

    /**
     * Runs last in parse, because mapGlyphs reads tables only through getTable and needs no table
     * objects from this map.
     */
    private void clearTables() {
        font.getFontTables().clear();
    }
}
