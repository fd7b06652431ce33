/*
 * Reads a count, two lengths, a first block that ByteEncoder decodes, and a second block kept as
 * raw bytes. The ByteArrayPairRecord replaces output[0], and the method always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.metafile.ByteArrayPairRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ByteArrayPairDecoder extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        ByteArrayPairRecord rec = new ByteArrayPairRecord(output[0]);
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);

        // The full 32-bit word is consumed but only its low 16 bits are kept. For example,
        // 0x00010005 yields 5.
        rec.setCount((int) ((binaryReader.readUInt32()) & 0xFFFF));
        rec.setLength1(binaryReader.readUInt32());
        rec.setLength2(binaryReader.readUInt32());
        // Both lengths are read before either block, so length1 bytes come first and length2 bytes
        // follow them.
        byte[] data = binaryReader.readBytes((int) rec.getLength1());
        rec.setDecodedValue(ByteEncoder.getInstance().decode(data));
        rec.setData(binaryReader.readBytes((int) rec.getLength2()));

        output[0] = rec;
        return true;
    }
}
