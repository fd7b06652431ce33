/*
 * Writes a FullLogFont in the BaseRecordWriter font layout, followed immediately by its extra
 * data, with no length written between them.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.FullLogFont;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ExtendedRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        FullLogFont font = (FullLogFont) record;
        (new BaseRecordWriter()).write(writer, font);
        writer.write(font.getExtraData());
    }
}
