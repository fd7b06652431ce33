package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.StretchModeSetting;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as single 32-bit integer.</p>
 */
public class IntRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        StretchModeSetting stretchSetting = new StretchModeSetting(records[0]);
        stretchSetting.setStretchMode(new BinaryStreamReader(stream).readInt());
        records[0] = stretchSetting;
        return true;
    }
}
