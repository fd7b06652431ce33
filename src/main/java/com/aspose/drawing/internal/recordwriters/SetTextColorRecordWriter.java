/*
 * Serializes a ColorRecord2 as the shared header followed by its color, which a new
 * ColorMaskWriter writes to the same BinaryWriter. The header comes first so the color follows it;
 * returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ColorRecord2;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.dibwriter.ColorMaskWriter;

public class SetTextColorRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        ColorRecord2 record = (ColorRecord2) metaRecord;
        ColorMaskWriter instance = new ColorMaskWriter();
        instance.write(binaryWriter, record.getColor());
        return true;
    }
}
