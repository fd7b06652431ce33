/*
 * Writes the body of a SizePairRecord as its horizontal value then its vertical value, unmasked,
 * on a BinaryWriter over the output stream; the method returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SizePairRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetWindowExtWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    SizePairRecord rec = (SizePairRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    writer.write(rec.getHorizontal());
    writer.write(rec.getVertical());

    return true;
}

}
