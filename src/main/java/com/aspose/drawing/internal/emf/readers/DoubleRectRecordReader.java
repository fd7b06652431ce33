package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ClipRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a rectangle followed by two points.</p>
 */
public class DoubleRectRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        ClipRecord clipRecord = new ClipRecord(records[0]);
        clipRecord.setSource(new WmfExtentReader().read(binaryReader));
        clipRecord.setStart(new WmfSizeReader().read(binaryReader));
        clipRecord.setEnd(new WmfSizeReader().read(binaryReader));
        records[0] = clipRecord;
        return true;
    }

}
