/*
 * Decodes a color space selection record body: one unsigned 32-bit value read after the header
 * goes into a LongSetting built from slot 0, which replaces slot 0; the method always returns
 * true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.LongSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetColorSpaceRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        LongSetting longSetting = new LongSetting(metaRecords[0]);
        longSetting.setValue(new BinaryStreamReader(stream).readUInt32());
        metaRecords[0] = longSetting;
        return true;
    }
}
