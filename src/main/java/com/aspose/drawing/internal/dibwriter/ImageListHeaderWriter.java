/*
 * Writes a RegionData2 as six header values, then its bounds through QuadIntWriter, then one
 * SubTableWriter record per scan. Only the data size goes through writeInt32, and the number of
 * scans written comes from the scans array's length.
 */
package com.aspose.drawing.internal.dibwriter;

import com.aspose.drawing.internal.bmp2.RegionData2;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;

public class ImageListHeaderWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, Record record) {
        RegionData2 value = (RegionData2) record;

        writer.write(value.getHeaderSize());
        writer.write(value.getRegionType());
        writer.writeInt32(value.getDataSize());
        writer.write(value.getRectCount());
        writer.write(value.getBoundWidth());
        writer.write(value.getBoundHeight());
        QuadIntWriter quadIntWriter = new QuadIntWriter();
        quadIntWriter.write(writer, value.getBounds());

        for (int i = 0; i < value.getScans().length; i++) {
            SubTableWriter tableWriter = new SubTableWriter();
            tableWriter.write(writer, value.getScans()[i]);

        }
    }

}
