/*
 * Reads four consecutive blocks of exactly 256 bytes each, 1024 bytes in all, into the four
 * byte-array fields of a ByteArraysData, first to fourth.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ByteArraysData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ColorTableReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final ByteArraysData record = new ByteArraysData();

        record.setFirstBytes(reader.readBytes(256));
        record.setSecondBytes(reader.readBytes(256));
        record.setThirdBytes(reader.readBytes(256));
        record.setFourthBytes(reader.readBytes(256));

        return record;
    }
}
