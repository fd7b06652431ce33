/*
 * Wraps output[0] as a FlagSetting whose option is one unsigned 32-bit value from the stream, and
 * always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.FlagSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class CountRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        FlagSetting flagSetting = new FlagSetting(output[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        // This is the only payload field, so exactly four bytes are consumed.
        flagSetting.setOption(binaryReader.readUInt32());
        output[0] = flagSetting;
        return true;
    }
}
