/*
 * Builds the loca offset table from the padded glyph sizes that GlyfTable.calculateSize stored, in
 * short or long form as chosen by head's indexToLocFormat. Both methods need glyf sizing to have
 * run first.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;

public class LocaTable extends FontTable {
    public LocaTable(long offset, long size, long checkSum) {
        super("loca", offset, size, checkSum);
    }

    public LocaTable(Dictionary<String, Object> data) {
        super("loca");
        this.fields = data;
    }

    @Override
    public void writeFields(ByteWriter writer, FontInfo fontInfo) {
        long offset = 0;
        CurveData[] c = TypeHelper.cast(((FontTable) fontInfo.getFontTables().get_Item("glyf")).getField("glyfs"), CurveData[].class);

        short format = TypeHelper.unbox(fontInfo.getTable("head").get_Item("indexToLocFormat"), short.class).shortValue();
        // The short format stores offsets halved, and padding to 4 bytes keeps them whole.
        // Example: padded sizes 20 and 12 write 0, 10, 16.
        double factor = format == 0 ? 0.5 : 1;

        int count = fontInfo.getTableRecords().length;

        for (int i = 0; i < count; i++) {
            if (format != 0)
                writer.writeUInt32(offset);
            else
                writer.writeUInt16((int) (offset & 0xFFFF));

            offset = (offset & 0xFFFFFFFFL) + (TypeHelper.toUInt32(c[i].getPointCount() * factor) & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        if (format != 0)
            writer.writeUInt32(offset);
        else
            writer.writeUInt16((int) (offset & 0xFFFF));
    }

    @Override
    public long calculateSize(FontInfo fontInfo) {
        int count = fontInfo.getTableRecords().length;
        count++; // one extra entry marks the end of the last glyph

        int format = TypeHelper.unbox(((FontTable) fontInfo.getFontTables().get_Item("head")).getField("indexToLocFormat"), short.class).shortValue();
        // Example: 3 glyphs give 4 entries, which take 8 bytes in short form or 16 in long form.
        long length = format != 0 ? (count & 0xFFFFFFFFL) * 4 & 0xFFFFFFFFL : (count & 0xFFFFFFFFL) * 2 & 0xFFFFFFFFL;
        return length;
    }
}
