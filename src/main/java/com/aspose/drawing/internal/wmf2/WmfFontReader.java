/*
 * Parses a font description whose fixed part is five signed 16-bit fields and eight single-byte
 * fields, 18 bytes in all. A variable face-name area follows, bounded by the record size given to
 * the constructor. The face name is the ASCII text before the first zero byte in that area.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.FontDescriptor;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.MathUtil;

public class WmfFontReader extends WmfRecordReader {
    /**
     * Size of the whole font record in bytes, measured from the stream position at the start of
     * read; it is treated as unsigned 32-bit.
     */
    private final long size;

    public WmfFontReader(long size) {
        this.size = size;
    }

    @Override
    public FontDescriptor read(BinaryStreamReader reader) {
        // The fixed fields are measured from this position to find how many bytes remain for the
        // face name.
        long start = reader.getBaseStream().getPosition();
        FontDescriptor descriptor = new FontDescriptor();
        descriptor.setHeight(reader.readInt16()); // int16_t
        descriptor.setWidth(reader.readInt16()); // int16_t
        descriptor.setEscapement(reader.readInt16()); // int16_t
        descriptor.setOrientation(reader.readInt16()); // int16_t
        descriptor.setWeight(reader.readInt16()); // int16_t
        descriptor.setItalic(reader.readByte()); // uint8_t
        descriptor.setUnderline(reader.readByte()); // uint8_t
        descriptor.setStrikeOut(reader.readByte()); // uint8_t
        descriptor.setCharSet(reader.readByte()); // uint8_t
        descriptor.setOutPrecision(reader.readByte()); // uint8_t
        descriptor.setClipPrecision(reader.readByte()); // uint8_t
        descriptor.setQuality(reader.readByte()); // uint8_t
        descriptor.setPitchAndFamily(reader.readByte()); // uint8_t

        // the face name takes the rest of the record, at most 32 bytes
        long restSize = (MathUtil.min((size & 0xffffffffL) - (reader.getBaseStream().getPosition() - start), 32L));
        // With 18 fixed bytes consumed, a size of 50 gives min(32, 32) = 32 bytes, and a size of
        // 30 gives 12 bytes. All of these raw bytes are kept as extra data.
        descriptor.setExtraData(reader.readBytes((int)restSize));

        int i;
        // Finds the first zero byte, which ends the name. If there is none, i ends at the array
        // length and every byte becomes part of the name.
        for (i = 0; i < descriptor.getExtraData().length; i++)
        {
            if ((descriptor.getExtraData()[i] & 0xff) == 0)
            {
                break;
            }
        }

        // Only bytes 0 to i-1 are decoded, so the terminator and anything after it stay only in
        // the extra data.
        descriptor.setFaceName(ByteEncoder.getAscii().getString(descriptor.getExtraData(), 0, i));
        return descriptor;
    }
}
