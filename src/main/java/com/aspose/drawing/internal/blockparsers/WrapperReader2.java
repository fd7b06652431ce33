/*
 * Reads an unsigned length, then a custom line cap through ObjectListReader, into a RepeatedData.
 * The length is stored as read.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CustomLineCapData2;
import com.aspose.drawing.internal.emfplus.RepeatedData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class WrapperReader2 extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final RepeatedData record = new RepeatedData();

        record.setLength(reader.readUInt32());
        record.setItems((CustomLineCapData2) new ObjectListReader().parse(reader));

        return record;
    }
}
