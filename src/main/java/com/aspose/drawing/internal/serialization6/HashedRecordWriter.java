/*
 * Serializes a LogFontPanose. It writes the base LogFont layout from BaseRecordWriter, a fixed
 * 192-byte name block, four range words and two code-page words as unsigned 32-bit values, the ten
 * Panose fields through TenValueRecordWriter, and finally the flags.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.LogFontPanose;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class HashedRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        LogFontPanose font = (LogFontPanose) record;
        (new BaseRecordWriter()).write(writer, font);
        // The full name is encoded at offset 0 and the style at offset 128 of this zero-filled
        // block; bytes that neither string reaches stay zero.
        byte[] names = new byte[192];
        ByteEncoder.getInstance().getBytes(font.getFullName(), 0, font.getFullName().length(), names, 0);
        ByteEncoder.getInstance().getBytes(font.getStyle(), 0, font.getStyle().length(), names, 128);
        writer.write(names);
        writer.write((long) font.getRanges0() & 4294967295L);
        writer.write((long) font.getRanges1() & 4294967295L);
        writer.write((long) font.getRanges2() & 4294967295L);
        writer.write((long) font.getRanges3() & 4294967295L);
        writer.write((long) font.getCodePages0() & 4294967295L);
        writer.write((long) font.getCodePages1() & 4294967295L);
        (new TenValueRecordWriter()).write(writer, font.getVariation());
        writer.write(font.getFlags());
    }
}
