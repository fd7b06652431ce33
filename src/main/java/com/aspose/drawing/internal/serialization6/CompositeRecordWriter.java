/*
 * Serializes a DesignLogFont in the ExtendedRecordWriter layout (base font fields plus extra data)
 * followed by its design vector through IndexListWriter. This order fixes where the vector starts.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.DesignLogFont;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class CompositeRecordWriter extends RecordWriter {
    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        DesignLogFont font = (DesignLogFont) record;
        (new ExtendedRecordWriter()).write(writer, font);
        (new IndexListWriter()).write(writer, font.getDesignVector());
    }
}
