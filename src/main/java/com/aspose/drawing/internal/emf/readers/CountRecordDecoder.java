package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.FlagSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class CountRecordDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] iterator, Stream s)
    {
        FlagSetting flagSetting = new FlagSetting(iterator[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(s);
        flagSetting.setOption(binaryReader.readUInt32());
        iterator[0] = flagSetting;
        return true;
    }
}
