/*
 * Serializes a BitBltRecord3 as an EMF record: header, bounds, destination rectangle, raster
 * operation, source origin, source transform and background color, usage, the offsets and sizes of
 * bitmap info and bits, then the source bitmap through DibWriter. Unlike AlphaBlendRecordWriter it
 * writes no source extent.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.BitBltRecord3;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;

public class BitBltRecordWriter extends EmfRecordWriter {

    @Override
    public boolean write(MetaRecord record, BinaryWriter writer) {
        // Taken before the header so that DibWriter gets the position where this record starts.
        long baseStart = writer.getBaseStream().getPosition();
        writeHeader(record, writer);

        BitBltRecord3 eraseRecord = (BitBltRecord3) record;
        new QuadShortWriter().write(writer, eraseRecord.getBounds());
        writer.writeInt32(eraseRecord.getXDest());
        writer.writeInt32(eraseRecord.getYDest());
        writer.writeInt32(eraseRecord.getCxDest());
        writer.writeInt32(eraseRecord.getCyDest());

        // The raster operation goes through BitmapUtil.toUnsigned, and the mask then keeps its low
        // 32 bits for writeUInt32.
        writer.writeUInt32(BitmapUtil.toUnsigned(eraseRecord.getBitBltRasterOperation()) & 0xffffffffL);
        writer.writeInt32(eraseRecord.getXSrc());
        writer.writeInt32(eraseRecord.getYSrc());

        new ShortRecordWriter().write(writer, eraseRecord.getXformSrc());
        new ColorMaskWriter().write(writer, eraseRecord.getBkColorSrc());
        writer.writeUInt32(eraseRecord.getUsageSrc() & 0xffffffffL);

        // Each of these four values is masked to 32 bits, so -1 would be written as 4294967295.
        writer.writeUInt32(eraseRecord.getOffBmiSrc() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getCbBmiSrc() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getOffBitsSrc() & 0xffffffffL);
        writer.writeUInt32(eraseRecord.getCbBitsSrc() & 0xffffffffL);

        // Usage is cut to its low 16 bits, so 0x00010002 gives 2, and goes to DibWriter with the
        // record start, the record size and the four offset and size values.
        new DibWriter(baseStart, eraseRecord.getSize(), eraseRecord.getOffBmiSrc(), eraseRecord.getCbBmiSrc(), eraseRecord.getOffBitsSrc(), eraseRecord.getCbBitsSrc(), (int) (eraseRecord.getUsageSrc() & 0xffffL)).writeWithOffset(writer, (Record) eraseRecord.getSourceBitmap());

        return true;
    }
}
