package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MiterLimitSetting;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as single 32-bit unsigned integer.</p>
 */
public class SingleUnsignedRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        MiterLimitSetting miterLimitSetting = new MiterLimitSetting(records[0]);
        miterLimitSetting.setMiterLimit(
                new BinaryStreamReader(stream).readInt() & 4294967296L - 1);
        records[0] = miterLimitSetting;
        return true;
    }
}
