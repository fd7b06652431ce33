/*
 * Reads a rectangle, then a 32-bit length stored as the record's handle, then exactly that many
 * bytes of payload, and puts the resulting ImageBlobRecord in slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ImageBlobRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

public class InvertRgnRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntRectangle intRectangle;
        ImageBlobRecord imageBlobRecord = new ImageBlobRecord(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        intRectangle = new WmfExtentReader().read(binaryStreamReader);
        imageBlobRecord.setRegion(intRectangle);
        imageBlobRecord.setHandle(binaryStreamReader.readUInt32());
        // The byte count comes from the handle read just before, so the two reads must stay in
        // this order; for example, a handle of 16 consumes the next 16 bytes as data.
        imageBlobRecord.setData(binaryStreamReader.readBytes((int) imageBlobRecord.getHandle()));
        metaRecords[0] = imageBlobRecord;
        return true;
    }
}
