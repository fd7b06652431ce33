package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.emf.FloatMatrix;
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
    public boolean readRecords(MetaRecord[] iterator, Stream s)
    {
        ModifyWorldTransformRecord wtr = new ModifyWorldTransformRecord(iterator[0]);

        BinaryStreamReader r = new BinaryStreamReader(s);
        wtr.setTransform((FloatMatrix) (new TransformDataReader()).read(r));
        wtr.setMode(r.readUInt32() & 0xFFFFFFFFL);

        iterator[0] = wtr;
        return true;
    }
}
