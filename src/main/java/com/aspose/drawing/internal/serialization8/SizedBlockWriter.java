/*
 * Writes a boundary path with a 32-bit size prefix, then the path through TableWriter, and
 * measures how many bytes the path took.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusBoundaryPathData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;

public class SizedBlockWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusBoundaryPathData cast = (EmfPlusBoundaryPathData) data;
        writer.writeInt32(cast.getBoundaryPathSize());
        // Taken after the prefix, so the measured length covers only the path bytes.
        long offset = writer.getStream().getPosition();
        new TableWriter().write(cast.getBoundaryPath(), writer);
        // Fail when more bytes were written than the declared size.
        if ((int) (writer.getStream().getPosition() - offset) > cast.getBoundaryPathSize())
        {
            // Only an overrun fails: with a declared size of 40, writing 36 bytes passes and
            // writing 44 throws.
            throw new WmfDataException("Stream position is out of object bounds.");
        }
    }
}
