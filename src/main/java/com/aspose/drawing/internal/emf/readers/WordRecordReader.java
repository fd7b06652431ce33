package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.Rop2ModeSetting;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a 32-bit value of which the low 16 bits are kept.</p>
 */
public class WordRecordReader extends HeaderReader {
    /**
     * Reads the current record with the specified deserializer.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        Rop2ModeSetting rop2Setting = new Rop2ModeSetting(records[0]);
        rop2Setting.setRop2Mode((int) (new BinaryStreamReader(stream).readInt() & 65536L - 1));
        records[0] = rop2Setting;
        return true;
    }
}
