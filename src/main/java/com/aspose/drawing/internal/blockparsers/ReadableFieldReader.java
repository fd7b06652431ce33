/*
 * Reads a signed length, then a path payload parsed by ArrayTableReader, into a SizedPayload. The
 * length is stored as read. ColorFlagReader calls it for the optional header and body.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.SizedPayload;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ReadableFieldReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final SizedPayload record = new SizedPayload();

        record.setLength(reader.readInt32());
        record.setPayload((PathData) new ArrayTableReader().parse(reader));

        return record;
    }
}
