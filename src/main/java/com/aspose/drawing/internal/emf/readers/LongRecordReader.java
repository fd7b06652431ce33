package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.TextAlignmentModeSetting;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as 32-bit signed long integer.</p>
 */
public class LongRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        TextAlignmentModeSetting textAlignmentMode = new TextAlignmentModeSetting(records[0]);
        textAlignmentMode.setTextAlignmentMode(new BinaryStreamReader(stream).readInt());
        records[0] = textAlignmentMode;
        return true;
    }
}
