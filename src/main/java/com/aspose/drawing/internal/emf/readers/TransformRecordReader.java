package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ColorRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a color.</p>
 */
public class TransformRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        BinaryStreamReader streamReader = new BinaryStreamReader(stream);
        ColorRecord2 colorRecord = new ColorRecord2(records[0]);
        colorRecord.setColor(new BitfieldsReader().read(streamReader));
        records[0] = colorRecord;
        return true;
    }
}
