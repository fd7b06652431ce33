/*
 * Builds a ModifyWorldTransformRecord from output[0] using TransformDataReader for the matrix and
 * an unsigned read for the mode. It always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.fG.TransformDataReader;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ModifyWorldTransformRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/**
 * Decodes a transform matrix followed by a 32-bit mode value.
 */
public class FlaggedPayloadDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        ModifyWorldTransformRecord wtr = new ModifyWorldTransformRecord(output[0]);

        BinaryStreamReader reader = new BinaryStreamReader(stream);
        // The matrix must come before the mode because the reader consumes the fields in stream
        // order.
        wtr.setTransform((new TransformDataReader()).read(reader));
        // The mask keeps the mode as a non-negative long in the 32-bit range.
        wtr.setMode(reader.readUInt32() & 0xFFFFFFFFL);

        output[0] = wtr;
        return true;
    }
}
