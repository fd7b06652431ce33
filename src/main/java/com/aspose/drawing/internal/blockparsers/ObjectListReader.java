/*
 * Reads a custom line cap: a version, a cap type, then cap data chosen by the type.
 * EntryListReader and WrapperReader2 both use it for their nested cap object.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CustomLineCapData;
import com.aspose.drawing.internal.emfplus.CustomLineCapData2;
import com.aspose.drawing.internal.emfplus.UnsupportedData;
import com.aspose.drawing.internal.emfplus.PenData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class ObjectListReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final CustomLineCapData2 record = new CustomLineCapData2();

        record.setVersion(RecordArrayReader.readIntPayload(reader));
        record.setCapType(reader.readInt32());

        UnsupportedData customData = null;
        // Type 0 reads TwoColorReader data and type 1 reads HatchReader data. Any other type reads
        // nothing further and stores null cap data, which leaves the stream just after the cap
        // type.
        switch (record.getCapType())
        {
            case 0:
                customData = (CustomLineCapData) new TwoColorReader().parse(reader);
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
