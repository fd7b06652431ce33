/*
 * Reads two signed integers as a character range, the start first and the length second, into an
 * EmfPlusCharacterRange. The values are stored without checks.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusCharacterRange;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PairReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusCharacterRange record = new EmfPlusCharacterRange();

        record.setFirst(reader.readInt32());
        record.setLength(reader.readInt32());

        return record;
    }
}
