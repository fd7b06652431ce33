/*
 * Writes the ten Panose fields in fixed order from family type to x-height, each through the write
 * overload for its getter's type. HashedRecordWriter writes the full set this way, while
 * BaseRecordWriter writes only a packed byte.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.Panose;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class TenValueRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        Panose panose = (Panose) record;
        writer.write(panose.getFamilyType());
        writer.write(panose.getSerifStyle());
        writer.write(panose.getWeight());
        writer.write(panose.getProportion());
        writer.write(panose.getContrast());
        writer.write(panose.getStrokeVariation());
        writer.write(panose.getArmStyle());
        writer.write(panose.getLetterform());
        writer.write(panose.getMidline());
        writer.write(panose.getXHeight());
    }
}
