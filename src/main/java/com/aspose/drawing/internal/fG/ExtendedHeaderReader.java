/*
 * Reads a LogFont laid out as five signed 32-bit values, eight single bytes and a 64-byte face
 * name, 92 bytes in all. FontRecordReader and LogFontReader both start from this.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.bmp2.PackedFlags;

public class ExtendedHeaderReader extends RecordReader
{
    public ExtendedHeaderReader() {}

    @Override
    public LogFont read(BinaryStreamReader reader)
    {
        LogFont logFont = new LogFont();

        logFont.setHeight(reader.readInt32());
        logFont.setWidth(reader.readInt32());
        logFont.setEscapement(reader.readInt32());
        logFont.setOrientation(reader.readInt32());
        logFont.setWeight(reader.readInt32());
        logFont.setItalic(reader.readByte());
        logFont.setUnderline(reader.readByte());
        logFont.setStrikeOut(reader.readByte());
        logFont.setCharSet(reader.readByte());
        logFont.setOutPrecision(reader.readByte());
        logFont.setClipPrecision(reader.readByte());
        logFont.setQuality(reader.readByte());
        // The eighth byte is wrapped in PackedFlags instead of being stored as a plain number.
        logFont.setPanose(new PackedFlags(reader.readByte()));
        // The face name takes a fixed 64 bytes of the stream wherever its text ends, which keeps
        // every later field at a fixed offset.
        logFont.setFaceName(PrimitiveArrayReaders.decodeString(reader.readBytes(64)));

        return logFont;
    }
}
