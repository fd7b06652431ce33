/*
 * Parses the same field layout as the ASCII-name header reader into an EmbeddedFontHeaderCopy. It
 * differs only in decoding the trailing name bytes with the encoder's Unicode form.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.ColorTriplet;
import com.aspose.drawing.internal.bmp2.EmbeddedFontHeaderCopy;
import com.aspose.drawing.internal.icon.Record;

public class WmfDibReader extends WmfRecordReader {
    @Override
    public EmbeddedFontHeaderCopy read(BinaryStreamReader reader) {
        // Offsets are measured from here, so the reader works at any stream position rather than
        // only at zero.
        long recordStart = reader.getBaseStream().getPosition();
        EmbeddedFontHeaderCopy header = new EmbeddedFontHeaderCopy();
        header.setMagic(reader.readUInt32());
        header.setVersion(reader.readUInt32());
        header.setFlags((int)reader.readUInt32());
        header.setCount((int)reader.readUInt32());
        header.setPayload((ColorTriplet) new ColorSpaceEndpointsReader().read(reader));
        header.setOffset(reader.readInt32());
        header.setLength(reader.readInt32());
        header.setReserved(reader.readInt32());

        // The flags value acts as the record's total length. When it does not exceed the bytes
        // already read, the result is zero or negative, no bytes are read and the name stays
        // unset.
        int restBytes = header.getFlags() - (int)(reader.getBaseStream().getPosition() - recordStart);
        if (restBytes > 0)
        {
            byte[] value = reader.readBytes(restBytes);
            // The same leftover bytes that the other header reader treats as ASCII are decoded
            // here with the Unicode encoder.
            header.setName( ByteEncoder.getUnicode().getString(value));
        }

        return header;
    }
}
