/*
 * Reads up to two length-prefixed path payloads, chosen by the caller's flags: bit 0x1 adds a
 * header and bit 0x2 adds a body.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CompositeData;
import com.aspose.drawing.internal.emfplus.SizedPayload;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ColorFlagReader extends AbstractReader
{
    public ColorFlagReader(long flags)
    {
        this.flags = flags;
    }

    private final long flags;

    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final CompositeData record = new CompositeData();

        if ((flags & (long)0x1) > 0)
        {
            record.setHeader((SizedPayload) new ReadableFieldReader().parse(reader));
        }

        // The header is read before the body. Flags 0x3 read both, 0x2 reads only the body, and 0
        // reads neither and consumes no bytes.
        if ((flags & (long)0x2) > 0)
        {
            record.setBody((SizedPayload) new ReadableFieldReader().parse(reader));
        }

        return record;
    }
}
