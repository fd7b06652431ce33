/*
 * Serializes a transparent-blit record held in a StretchDibRecord. It writes the header, the
 * bounds, the destination rectangle, a color reference, the source origin, the transform, the
 * brush color, the source bitmap offset, size and usage fields and the source size, and then the
 * bitmap data through DibWriter. It captures the record start and writes the bitmap the same way
 * the stretch-blit writer does, but it adds a color before the source origin.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchDibRecord;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;

public class TransparentBltRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        // record start, the bitmap offsets are relative to it
        long position = binaryWriter.getBaseStream().getPosition();
        writeHeader(metaRecord, binaryWriter);
        StretchDibRecord record = (StretchDibRecord) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        // The destination position and size are written as four signed ints.
        binaryWriter.writeInt(record.getXDest());
        binaryWriter.writeInt(record.getYDest());
        binaryWriter.writeInt(record.getCxDest());
        binaryWriter.writeInt(record.getCyDest());
        (new ColorMaskWriter()).write(binaryWriter, record.getColorRef());
        binaryWriter.writeInt(record.getXSrc());
        binaryWriter.writeInt(record.getYSrc());
        (new ShortRecordWriter()).write(binaryWriter, record.getTransform());
        (new ColorMaskWriter()).write(binaryWriter, record.getBrush());
        // The mask gives each int's unsigned 32-bit value as a long, so -2 becomes 4294967294.
        binaryWriter.write(record.getOffBmiSrc() & 4294967295L);
        binaryWriter.write(record.getCbBmiSrc() & 4294967295L);
        binaryWriter.write(record.getOffBitsSrc() & 4294967295L);
        binaryWriter.write(record.getCbBitsSrc() & 4294967295L);
        binaryWriter.write(record.getUsageSrc() & 4294967295L);
        binaryWriter.writeInt(record.getCxSrc());
        binaryWriter.writeInt(record.getCySrc());
        DibWriter instance2 = new DibWriter(position, record.getSize(), record.getCbBmiSrc(), record.getOffBitsSrc(), record.getCbBitsSrc(), record.getUsageSrc(), (int) (record.getOffBmiSrc() & 65535L));
        // The bitmap is written last, after the source size, and the method returns true whenever
        // no exception is thrown.
        instance2.writeWithOffset(binaryWriter, (com.aspose.drawing.internal.icon.Record) record.getSourceBitmap());
        return true;
    }
}
