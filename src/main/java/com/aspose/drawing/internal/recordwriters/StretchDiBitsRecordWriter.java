/*
 * Serializes a DIB stretch record held in a BitBltRecord2, followed by its bitmap. The order is
 * the header, the bounds, the destination origin, the source rectangle, the four source bitmap
 * offset and size fields, the raster operation, the usage and then the destination size. The
 * destination size comes last here, unlike in the stretch-blit writer, so the two field lists are
 * not interchangeable.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BitBltRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class StretchDiBitsRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        // record start, the bitmap offsets are relative to it
        long position = binaryWriter.getBaseStream().getPosition();
        writeHeader(metaRecord, binaryWriter);
        BitBltRecord2 record = (BitBltRecord2) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        binaryWriter.writeInt(record.getXDest());
        binaryWriter.writeInt(record.getYDest());
        binaryWriter.writeInt(record.getXSrc());
        binaryWriter.writeInt(record.getYSrc());
        binaryWriter.writeInt(record.getCxSrc());
        binaryWriter.writeInt(record.getCySrc());
        // Each masked int becomes a long with its unsigned 32-bit value, so -1 gives 4294967295.
        binaryWriter.write(record.getOffBmiSrc() & 4294967295L);
        binaryWriter.write(record.getCbBmiSrc() & 4294967295L);
        binaryWriter.write(record.getOffBitsSrc() & 4294967295L);
        binaryWriter.write(record.getCbBitsSrc() & 4294967295L);
        binaryWriter.write(record.getBitBltRasterOperation() & 4294967295L);
        binaryWriter.write(BitmapUtil.toInt(record.getUsageSrc()) & 4294967295L);
        binaryWriter.writeInt(record.getCxDest());
        binaryWriter.writeInt(record.getCyDest());
        // DibWriter gets the record start, its size and the offset and size fields written above,
        // and these place the bitmap it writes; the last argument keeps the low 16 bits of the
        // raster operation.
        DibWriter instance2 = new DibWriter(position, record.getSize(), record.getOffBmiSrc(), record.getCbBmiSrc(), record.getOffBitsSrc(), record.getCbBitsSrc(), (int) (record.getBitBltRasterOperation() & 65535L));
        instance2.writeWithOffset(binaryWriter, (com.aspose.drawing.internal.icon.Record) record.getSourceBitmap());
        return true;
    }
}
