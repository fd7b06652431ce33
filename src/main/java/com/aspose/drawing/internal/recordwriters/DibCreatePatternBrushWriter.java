/*
 * Writes a PairRecord body: start and end as 16-bit-masked ints, then the source image. An
 * IconImage source goes through BitmapDataWriter, and any other source goes through DibWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.dibwriter.BitmapDataWriter;
import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.PairRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class DibCreatePatternBrushWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    PairRecord rec = (PairRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    // Masking with 0xFFFF keeps the low 16 bits, but the int overload is still used, so a start of
    // -1 is written as 65535.
    writer.write((int)((long)rec.getStart() & 0xFFFFL));
    writer.write((int)((long)rec.getEnd() & 0xFFFFL));

    if (TypeHelper.isInstance(rec.getSource(), IconImage.class))
    {
        BitmapDataWriter bmpDataWriter = new BitmapDataWriter();
        bmpDataWriter.write(writer, rec.getSource());
    }
    else
    {
        // Any source that is not an IconImage is cast to DibImage, so a source of a third type
        // fails the cast here.
        DibWriter dibWriter = new DibWriter();
        dibWriter.writeBitmap(writer, (DibImage)rec.getSource());
    }

    return true;
}

}
