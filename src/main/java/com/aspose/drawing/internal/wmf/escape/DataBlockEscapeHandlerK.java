/*
 * Reads an escape body made of a 32-bit size, a 32-bit length, three points and a payload whose
 * length follows from the size. A record that fails either size check returns false and leaves
 * rec[0] unchanged.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordArrayReaders;
import com.aspose.drawing.internal.fileformat.ObjectTableBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records holding a size, a length, a sequence of three items and a payload
 *
 */
public class DataBlockEscapeHandlerK extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        ObjectTableBlock record = new ObjectTableBlock(rec[0]);
        record.setOffset7(reader.readUInt32());
        // getOffset8 may not exceed the masked ByteCount, nor be below 32, which is what the
        // payload formula below subtracts.
        if ((record.getOffset8() & 0xffffffffL) > (record.getByteCount() & 0xffff)) {
            Debug.writeLine("ByteCount SHOULD be greater than or equal to the value of the Size field");
            return false;
        }
        if ((record.getOffset8() & 0xffffffffL) < 32) {
            Debug.writeLine("Size MUST be greater than or equal to 32");
            return false;
        }
        record.setLength(reader.readUInt32());
        // Exactly three items are read by readIntPoints before the payload.
        record.setItems(RecordArrayReaders.readIntPoints(3, reader));
        // The payload length is getOffset8 minus 4, 4 and 24, so 40 gives 8 bytes and 32 gives an
        // empty payload.
        record.setPayload(reader.readBytes((int) ((((record.getOffset8() & 0xffffffffL) - 4 & 0xffffffffL) - 4 & 0xffffffffL) - 24)));
        rec[0] = record;
        return true;
    }
}
