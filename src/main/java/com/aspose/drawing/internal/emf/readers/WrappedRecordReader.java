/*
 * Replaces the generic record in output[0] with an ObjectRecord built from it and returns true.
 * Nothing is read from the stream, so its position is unchanged.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ObjectRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class WrappedRecordReader extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        output[0] = new ObjectRecord(output[0]);
        
        return true;
    }
}
