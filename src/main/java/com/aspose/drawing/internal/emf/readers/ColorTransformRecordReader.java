package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TransformRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a point followed by three 32-bit values.</p>
 */
public class ColorTransformRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        TransformRecord transformRecord = new TransformRecord(records[0]);
        transformRecord.setPalette(new WmfSizeReader().read(binaryReader));
        transformRecord.setOffset5(binaryReader.readInt());
        transformRecord.setScaleX((float) ((binaryReader.readInt()) & 0xffffffffL));
        transformRecord.setScaleY(binaryReader.readInt() & 0xffffffffL);
        records[0] = transformRecord;
        return true;
    }

}
