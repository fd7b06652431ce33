/*
 * Serializes a LogFont record in a fixed field order. Five int metrics go through writeInt, then
 * the style and precision bytes, then the packed Panose byte, then the face name. The face name
 * always fills a 64-byte block, so the record's size does not depend on the length of the name.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class BaseRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        LogFont font = (LogFont) record;
        writer.writeInt(font.getHeight());
        writer.writeInt(font.getWidth());
        writer.writeInt(font.getEscapement());
        writer.writeInt(font.getOrientation());
        writer.writeInt(font.getWeight());
        writer.write(font.getItalic());
        writer.write(font.getUnderline());
        writer.write(font.getStrikeOut());
        writer.write(font.getCharSet());
        writer.write(font.getOutPrecision());
        writer.write(font.getClipPrecision());
        writer.write(font.getQuality());
        // Only the packed pitch and family byte is written here; TenValueRecordWriter writes all ten
        // Panose fields.
        writer.write(font.getPanose().getPacked());
        // The buffer starts zero-filled and the encoder writes the name from offset 0, so every
        // byte past the encoded name stays zero.
        byte[] faceName = new byte[64];
        ByteEncoder.getInstance().getBytes(font.getFaceName(), 0, font.getFaceName().length(), faceName, 0);
        writer.write(faceName);
    }
}
