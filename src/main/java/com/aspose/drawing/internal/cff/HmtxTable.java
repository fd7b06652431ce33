/*
 * Reads and writes the hmtx table, whose layout depends on hhea's numOfLongHorMetrics.
 * calculateSize derives that count from the glyph records and stores it in hhea, and writeFields
 * reads it back, so sizing must come first. Reading needs hhea and maxp already parsed, since it
 * uses their counts.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

public class HmtxTable extends FontTable {
    // Horizontal metrics table
    public HmtxTable(long offset, long size, long checkSum) {
        super("hmtx", offset, size, checkSum);
    }

    public HmtxTable(Dictionary<String, Object> data) {
        super("hmtx");
        this.fields = data;
    }

    @Override
    public Dictionary<String, Object> readFields(FontDataReader reader, FontInfo fontInfo) {
        reader.setPosition(this.offset);
        int numberOfHMetrics = TypeHelper.unbox(fontInfo.getTable("hhea").get_Item("numOfLongHorMetrics"), int.class).intValue();

        List<HorizontalMetric> list = new List<HorizontalMetric>();
        for (int i = 0; i < (numberOfHMetrics & 0xFFFF); i++) {
            int advanceWidth = reader.readUInt16();
            short leftSideBearing = reader.readInt16();
            HorizontalMetric item = new HorizontalMetric(advanceWidth, leftSideBearing);
            list.addItem(item);
        }
        // Glyphs past the long block have only a bearing and reuse the last advance width, which
        // needs at least one long metric. Example: numGlyphs 10 with 7 long metrics reads 3 extra
        // bearings.
        int width = list.get_Item((numberOfHMetrics & 0xFFFF) - 1).getAdvanceWidth();
        int extra = (((Integer) fontInfo.getTable("maxp").get_Item("numGlyphs")).intValue() & 0xFFFF) - (numberOfHMetrics & 0xFFFF);
        for (int i = 0; i < extra; i++) {
            short leftSideBearing = reader.readInt16();
            HorizontalMetric item = new HorizontalMetric(width, leftSideBearing);
            list.addItem(item);
        }
        return ByteCodec.toDictionary(list);
    }

    @Override
    public void writeFields(ByteWriter writer, FontInfo fontInfo) {
        int numberOfHMetrics = TypeHelper.unbox(fontInfo.getTable("hhea").get_Item("numOfLongHorMetrics"), int.class).intValue();

        for (int m = 0; m < (numberOfHMetrics & 0xFFFF); m++) {
            // Each record's count is written as a uint16 and its tolerance as an int16.
            writer.writeUInt16(fontInfo.getTableRecords()[m].getCount());
            writer.writeInt16(TypeHelper.toInt16(fontInfo.getTableRecords()[m].getTolerance()));
        }

        // The remaining records get only their tolerance.
        int cnt = fontInfo.getTableRecords().length - (numberOfHMetrics & 0xFFFF);
        for (int m = 0; m < cnt; m++)
            writer.writeInt16(TypeHelper.toInt16(
                    fontInfo.getTableRecords()[(numberOfHMetrics & 0xFFFF) + m].getTolerance()));
    }

    @Override
    public long calculateSize(FontInfo fontInfo) {
        // count the trailing records that share the last advance width; only the rest need a full metric entry
        int shared = 0;
        // Needs at least one record. Example: counts 500, 600, 600, 600 give shared = 2, so 2 long
        // metrics and a size of 4*2 + 2*2 = 12.
        int check = fontInfo.getTableRecords()[fontInfo.getTableRecords().length - 1].getCount();
        for (int m = fontInfo.getTableRecords().length - 2; m >= 0; m--) {
            if (check == fontInfo.getTableRecords()[m].getCount())
                shared++;
            else
                break;
        }

        int numberOfHMetrics = fontInfo.getTableRecords().length - shared;
        // Stores the chosen count in hhea for writeFields and for hhea's own output.
        fontInfo.getTable("hhea").set_Item("numOfLongHorMetrics", numberOfHMetrics & 0xFFFF);

        long tableSize = (long) 4 * numberOfHMetrics + (long) 2 * shared & 0xFFFFFFFFL;
        return tableSize;
    }
}
