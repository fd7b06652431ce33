package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a single point.</p>
 */
public class PenRecordReader2 extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        OriginRecord originRecord = new OriginRecord(records[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        originRecord.setOrigin(new WmfSizeReader().read(binaryReader));
        records[0] = originRecord;
        return true;
    }
}
