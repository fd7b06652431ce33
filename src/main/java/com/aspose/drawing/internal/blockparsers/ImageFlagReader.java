/*
 * Reads one float and one integer into an EmfPlusFloatOption. The flag is true only when the
 * integer is above zero, so 0 and any negative value read as false.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusFloatOption;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ImageFlagReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusFloatOption record = new EmfPlusFloatOption();

        record.setValue(reader.readSingle());
        record.setFlag(reader.readInt32() > 0);

        return record;
    }
}
