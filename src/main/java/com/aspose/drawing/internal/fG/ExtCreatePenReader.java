/*
 * Parses a LogFont2 from a fixed layout: two signed 16-bit values, a signed 32-bit angle, twenty
 * single bytes and three signed 32-bit values, 40 bytes in all.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LogFont2;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ExtCreatePenReader extends RecordReader
{
    public ExtCreatePenReader() {}

    @Override
    public LogFont2 read(BinaryStreamReader reader)
    {
        LogFont2 logFont = new LogFont2();

        logFont.setHeight(reader.readInt16());
        logFont.setRevision(reader.readInt16());
        logFont.setAngle(reader.readInt32());
        // The twenty byte fields are read back to back with no padding, so inserting, removing or
        // reordering one shifts every field after it.
        logFont.setItalic(reader.readByte());
        logFont.setUnderline(reader.readByte());
        logFont.setStrikeOut(reader.readByte());
        logFont.setCharSet(reader.readByte());
        logFont.setOutPrecision(reader.readByte());
        logFont.setClipPrecision(reader.readByte());
        logFont.setQuality(reader.readByte());
        logFont.setPaletteFlag(reader.readByte());
        logFont.setPaletteSize(reader.readByte());
        logFont.setSizeHint(reader.readByte());
        logFont.setFaceFlag(reader.readByte());
        logFont.setFaceSize(reader.readByte());
        logFont.setKerningFlag(reader.readByte());
        logFont.setKerningSize(reader.readByte());
        logFont.setLineFlag(reader.readByte());
        logFont.setLineSize(reader.readByte());
        logFont.setTagFlag(reader.readByte());
        logFont.setTagSize(reader.readByte());
        logFont.setExtraFlag(reader.readByte());
        logFont.setExtraSize(reader.readByte());
        // The three trailing 32-bit values start 28 bytes into the structure: 2 + 2 + 4 for the
        // first three fields plus the 20 byte fields.
        logFont.setOffsetX(reader.readInt32());
        logFont.setOffsetY(reader.readInt32());
        logFont.setExtent(reader.readInt32());

        return logFont;
    }
}
