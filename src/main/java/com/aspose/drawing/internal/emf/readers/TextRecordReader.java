package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PaletteRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Reads the end-of-file record: the palette entry count and offset, the 4-byte palette
 * entries at that offset from the record start, and the last field, which repeats the record
 * size.</p>
 */
public class TextRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        long recordStart = stream.getPosition() - 8;
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        PaletteRecord paletteRecord = new PaletteRecord(records[0]);
        paletteRecord.setNumEntries(reader.readUInt32() & 0xFFFFFFFFL);
        paletteRecord.setOffPalEntries(reader.readUInt32() & 0xFFFFFFFFL);
        if (paletteRecord.getNumEntries() > 0) {
            stream.seek(recordStart + paletteRecord.getOffPalEntries(), 0);
            paletteRecord.setPaletteBuffer(reader.readBytes((int) (paletteRecord.getNumEntries() * 4)));
        }
        // The size field is the last 4 bytes of the record.
        stream.seek(recordStart + (records[0].getSize() & 0xFFFFFFFFL) - 4, 0);
        paletteRecord.setSizeLast(reader.readUInt32() & 0xFFFFFFFFL);
        records[0] = paletteRecord;
        return true;
    }
}
