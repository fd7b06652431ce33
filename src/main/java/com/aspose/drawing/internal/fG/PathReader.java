/*
 * Reads a DataBlock: a 32-bit size, a 32-bit format, three StylePairs from PairReader, and then a
 * payload that runs up to the position given by size.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.DataBlock;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.emf.StylePair;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PathReader extends RecordReader
{
    public PathReader() {}

    @Override
    public DataBlock read(BinaryStreamReader reader)
    {
        DataBlock block = new DataBlock();

        block.setSize(reader.readUInt32());
        block.setFormat(reader.readUInt32());

        PairReader pairReader = new PairReader();

        block.setEntries(new StylePair[3]);
        block.getEntries()[0] = pairReader.read(reader);
        block.getEntries()[1] = pairReader.read(reader);
        block.getEntries()[2] = pairReader.read(reader);
        // The payload length is size minus the current stream position, so size acts as an
        // absolute end offset. For example, size 100 read at position 32 gives 68 bytes.
        block.setPayload(reader.readBytes((int) ((block.getSize() & 0xFFFFFFFFL) - reader.getStream().getPosition())));

        return block;
    }
}
