/*
 * Reads a BitmapRecord: an Address field, a clip region through WmfDibReader, then Width and
 * Height. Height is used as the byte length of a trailing payload.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BitmapRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfDibReader;
import com.aspose.drawing.system.io.Stream;

public class ExtTextRecordReader2 extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        BitmapRecord bitmap = new BitmapRecord(output[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        bitmap.setAddress(reader.readUInt32());
        bitmap.setClipRegion(new WmfDibReader().read(reader));
        bitmap.setWidth(reader.readUInt32());
        bitmap.setHeight(reader.readUInt32());

        // Height is compared as unsigned. At 0 no payload is read or set; at 40 the next 40 bytes
        // become the payload.
        if ((bitmap.getHeight() & 0xffffffffL) > 0L)
        {
            bitmap.setPayload(reader.readBytes((int) bitmap.getHeight()));
        }

        output[0] = bitmap;

        return true;
    }
}
