/*
 * Serializes a stretch-blit metafile record. It writes the header, the bounds, the destination
 * rectangle, the raster operation, the source origin, transform and background color, the five
 * source bitmap fields and the source size, in that fixed order, and then the bitmap itself. The
 * bitmap goes last through DibWriter, which gets the record's start position, its size and the
 * offset and size fields written above, so those fields and the bitmap data must agree.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchBltRecord2;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;

public class StretchBltRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        // record start, the bitmap offsets are relative to it
        long position = binaryWriter.getBaseStream().getPosition();
        writeHeader(metaRecord, binaryWriter);
        // Throws ClassCastException if it is handed any other record type.
        StretchBltRecord2 record = (StretchBltRecord2) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        binaryWriter.writeInt(record.getXDest());
        binaryWriter.writeInt(record.getYDest());
        binaryWriter.writeInt(record.getCxDest());
        binaryWriter.writeInt(record.getCyDest());
        // The mask turns the int into a long that holds its unsigned 32-bit value, so -1 becomes
        // 4294967295; the fields below use the same mask.
        binaryWriter.write(BitmapUtil.toInt(record.getRasterOp()) & 4294967295L);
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
        // Only the low 16 bits of the usage go to DibWriter, so 0x00010002 gives 2.
        DibWriter instance2 = new DibWriter(position, record.getSize(), record.getOffBmiSrc(), record.getCbBmiSrc(), record.getOffBitsSrc(), record.getCbBitsSrc(), (int) (record.getUsageSrc() & 65535L));
        instance2.writeWithOffset(binaryWriter, (com.aspose.drawing.internal.icon.Record) record.getSourceBitmap());
        return true;
    }
}
