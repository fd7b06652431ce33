/*
 * Replaces output[0] with a PassthroughRecord built from it and always returns true. The stream
 * argument is never touched, so its position is left unchanged.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PassthroughRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/**
 * Wraps the current record without reading any payload.
 */
public class WrapperDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        PassthroughRecord empty = new PassthroughRecord(output[0]);
        output[0] = empty;
        return true;
    }
}
