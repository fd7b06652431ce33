/*
 * Reads a declared size and then a custom line cap object, and checks that the object consumed
 * exactly that many bytes.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CustomEndCapData;
import com.aspose.drawing.internal.emfplus.CustomLineCapData2;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class EntryListReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final CustomEndCapData record = new CustomEndCapData();

        record.setCapSize(reader.readInt32());

        // The position is taken after the size field, so only the cap object's own bytes are
        // counted.
        long startPos = reader.getBaseStream().getPosition();
        record.setCustomEndCap((CustomLineCapData2) new ObjectListReader().parse(reader));

        final int readedBytesCount = (int)(reader.getBaseStream().getPosition() - startPos);
        // Any mismatch throws, whether more or fewer bytes were read. For example, a size of 40
        // with 36 bytes read fails.
        if (record.getCapSize() != readedBytesCount)
        {
            throw new WmfDataException("Readed more bytes than the object size.");
        }

        return record;
    }
}
