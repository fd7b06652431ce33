/*
 * Writes a LogFont2 field by field. It writes height and revision, the angle through writeInt, and
 * the style and precision values. Then come six flag and size pairs for palette, face, kerning,
 * line, tag and extra data, and finally the x and y offsets and the extent through writeInt.
 * Fields not written through writeInt use the write overload that matches each getter's type, so
 * their byte widths follow those types.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class WideRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        com.aspose.drawing.internal.emf.LogFont2 font = (com.aspose.drawing.internal.emf.LogFont2) record;
        writer.write(font.getHeight());
        writer.write(font.getRevision());
        writer.writeInt(font.getAngle());
        writer.write(font.getItalic());
        writer.write(font.getUnderline());
        writer.write(font.getStrikeOut());
        writer.write(font.getCharSet());
        writer.write(font.getOutPrecision());
        writer.write(font.getClipPrecision());
        writer.write(font.getQuality());
        writer.write(font.getPaletteFlag());
        writer.write(font.getPaletteSize());
        writer.write(font.getSizeHint());
        writer.write(font.getFaceFlag());
        writer.write(font.getFaceSize());
        writer.write(font.getKerningFlag());
        writer.write(font.getKerningSize());
        writer.write(font.getLineFlag());
        writer.write(font.getLineSize());
        writer.write(font.getTagFlag());
        writer.write(font.getTagSize());
        writer.write(font.getExtraFlag());
        writer.write(font.getExtraSize());
        writer.writeInt(font.getOffsetX());
        writer.writeInt(font.getOffsetY());
        writer.writeInt(font.getExtent());
    }
}
