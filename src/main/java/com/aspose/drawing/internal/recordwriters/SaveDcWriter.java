/*
 * writeBody ignores both of its arguments, writes no bytes and returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SaveDcWriter extends HeaderWriter
{

    @Override
    public boolean writeBody(Record rec, Stream stream)
{
    // noop
    return true;
}

}
