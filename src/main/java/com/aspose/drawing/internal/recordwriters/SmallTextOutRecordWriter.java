/*
 * Serializes a MetricsRecord: the header, style flags and count as ints, three offsets as unsigned
 * 32-bit longs, the X and Y scales, an optional color space block, then the label encoded by
 * ByteEncoder.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MetricsRecord;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class SmallTextOutRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        MetricsRecord record = (MetricsRecord) metaRecord;
        binaryWriter.writeInt(record.getStyleFlags());
        binaryWriter.writeInt(record.getCount());
        // The three offsets are masked, so -1 is written as 4294967295.
        binaryWriter.write(record.getOffsetA() & 4294967295L);
        binaryWriter.write(record.getOffsetB() & 4294967295L);
        binaryWriter.write(record.getOffsetC() & 4294967295L);
        binaryWriter.write(record.getScaleX());
        binaryWriter.write(record.getScaleY());
        // The 256 bit of offset B skips the color space block; without it the block is written.
        if ((record.getOffsetB() & 256L) == 0) {
            (new QuadShortWriter()).write(binaryWriter, record.getColorSpace());
        }
        // The label is written as encoded bytes only; no length is written before them in this
        // method.
        binaryWriter.write(com.aspose.drawing.internal.encoding3.ByteEncoder.getInstance().getBytes(record.getLabel()));
        return true;
    }
}
