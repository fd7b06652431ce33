/*
 * Reads a public comment that carries a text label. It reads a structure with WmfExtentReader,
 * then a 32-bit character count stored as Timestamp, then that many characters decoded with the
 * Unicode encoder.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.TimestampedComment;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class TextRecordReader2
{
    public final boolean readData(PublicComment[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        TimestampedComment record = new TimestampedComment(output[0]);
        record.setDescriptor(new WmfExtentReader().read(reader));
        // The int cast binds before the doubling, so a count of 5 requests 10 bytes and gives a
        // 5-character label.
        long key = reader.readUInt32();
        record.setTimestamp(key);
        // Two bytes per character
        byte[] array = reader.readBytes((int) record.getTimestamp() * 2);
        record.setLabel(ByteEncoder.getUnicode().getString(array));

        output[0] = record;

        return true;
    }
}
