package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Handler for reader stream skip.</p>
 */
public class DefaultRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        boolean result = true;
        // skip the record body; the 8 header bytes are already consumed
        int skipBytes = records[0].getSize() - 8;
        stream.setPosition(stream.getPosition() + skipBytes);
        return result;
    }
}
