package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.metafile.EmptyRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as single transform record.</p>
 */
public class FontRecordReader2 extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        EmptyRecord2 emptyRecord = new EmptyRecord2(records[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        emptyRecord.setTransform(new TransformDataReader().read(binaryReader));
        records[0] = emptyRecord;
        return true;
    }
}
