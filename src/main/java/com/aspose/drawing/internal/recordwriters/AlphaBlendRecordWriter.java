/*
 * Serializes an AlphaBlendRecord as an EMF record in a fixed order: the common header, bounds,
 * destination rectangle, blend function, source origin, source transform and background color,
 * usage, the offsets and sizes of the bitmap info and bits, the source extent, and last the source
 * bitmap. The stream position taken before the header is handed to DibWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.AlphaBlendRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;

public class AlphaBlendRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        // record start, the bitmap offsets are relative to it
        long position = binaryWriter.getBaseStream().getPosition();
        writeHeader(metaRecord, binaryWriter);
        // The cast comes after the header is written, so a record of another type throws
        // ClassCastException with the header already in the stream.
        AlphaBlendRecord record = (AlphaBlendRecord) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        binaryWriter.writeInt(record.getXDest());
        binaryWriter.writeInt(record.getYDest());
        binaryWriter.writeInt(record.getCxDest());
        binaryWriter.writeInt(record.getCyDest());
        // Masking with 4294967295L keeps the low 32 bits as a non-negative long, so a value of -1
        // is written as 4294967295.
        binaryWriter.write(record.getBlendFunction().getData() & 4294967295L);
        binaryWriter.writeInt(record.getXSrc());
        binaryWriter.writeInt(record.getYSrc());
        (new ShortRecordWriter()).write(binaryWriter, record.getXformSrc());
        (new ColorMaskWriter()).write(binaryWriter, record.getBkColorSrc());
        binaryWriter.write(record.getUsageSrc() & 4294967295L);
        binaryWriter.write(record.getOffBmiSrc() & 4294967295L);
        binaryWriter.write(record.getCbBmiSrc() & 4294967295L);
        binaryWriter.write(record.getOffBitsSrc() & 4294967295L);
        binaryWriter.write(record.getCbBitsSrc() & 4294967295L);
        binaryWriter.writeInt(record.getCxSrc());
        binaryWriter.writeInt(record.getCySrc());
        // Usage is cut to its low 16 bits, so 0x00010002 becomes 2, and goes to DibWriter with the
        // record start, the record size and the four offset and size values.
        DibWriter instance2 = new DibWriter(position, record.getSize(), record.getOffBmiSrc(), record.getCbBmiSrc(), record.getOffBitsSrc(), record.getCbBitsSrc(), (int) (record.getUsageSrc() & 65535L));
        instance2.writeWithOffset(binaryWriter, (com.aspose.drawing.internal.icon.Record) record.getSourceBitmap());
        return true;
    }
}
