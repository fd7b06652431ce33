package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusCustomLineCapData;
import com.aspose.drawing.internal.emfplus.EmfPlusCustomLineCapData2;
import com.aspose.drawing.internal.emfplus.EmfPlusUnsupportedData;
import com.aspose.drawing.internal.emfplus.PenData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class ObjectListReader extends BlockReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusCustomLineCapData2 record = new EmfPlusCustomLineCapData2();

        record.setVersion(RecordArrayReader.readVersion(reader));
        record.setCapType(reader.readInt32());

        EmfPlusUnsupportedData customData = null;
        switch (record.getCapType())
        {
            case 0:
                customData = (EmfPlusCustomLineCapData) new TwoColorReader().parse(reader);
                break;
            case 1:
                customData = (PenData) new HatchReader().parse(reader);
                break;
            default:
                break;
        }

        record.setCapData(customData);

        return record;
    }
}
