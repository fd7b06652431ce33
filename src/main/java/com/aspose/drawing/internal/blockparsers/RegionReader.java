/*
 * Reads a declared boundary path size, then the path through ArrayTableReader, and checks that the
 * path did not run past that size.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBoundaryPathData;
import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class RegionReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusBoundaryPathData record = new EmfPlusBoundaryPathData();

        record.setBoundaryPathSize(reader.readInt32());
        final long startPosition = reader.getBaseStream().getPosition();
        record.setBoundaryPath((PathData) new ArrayTableReader().parse(reader));

        final int actualDataSize = (int)(reader.getBaseStream().getPosition() - startPosition);
        // Only an overrun throws. A size of 40 with 44 bytes read fails, while 36 bytes read is
        // accepted and the stream stays just after those 36.
        if (actualDataSize > record.getBoundaryPathSize())
            throw new WmfDataException("Stream position is out of object bounds.");

        return record;
    }
}
