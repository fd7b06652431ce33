/*
 * Reads ByteCount bytes, masked to 16 bits, and decodes them into the record's name using the
 * encoding from ByteEncoder. True is always returned.
 */
package com.aspose.drawing.internal.wmf.escape;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.fileformat.NamedBlock;
import com.aspose.drawing.internal.records3.IntPairRecord;

/**
 * Reader for escape records whose ByteCount bytes are decoded as a string
 *
 */
public class TextEscapeHandler extends EscapeRecord {
    @Override
    protected boolean readRecord(IntPairRecord[] rec, BinaryStreamReader reader) {
        NamedBlock record = new NamedBlock(rec[0]);

        // A ByteCount of zero reads nothing from the stream.
        byte[] encodedBytes = reader.readBytes(record.getByteCount() & 0xffff);
        // The decoding follows ByteEncoder's current encoding, not anything stored in the record.
        String temp = ByteEncoder.getEncoding().getString(encodedBytes);
        record.setName(temp);

        rec[0] = record;
        return true;
    }
}
