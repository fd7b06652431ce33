/*
 * Serializes a stroke-and-fill-path record; its only field after the header is the bounds
 * rectangle, which QuadShortWriter writes.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BoundsRecord3;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;

public class StrokeAndFillPathRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        // A record that is not a BoundsRecord3 makes this cast throw ClassCastException.
        BoundsRecord3 record = (BoundsRecord3) metaRecord;
        QuadShortWriter instance = new QuadShortWriter();
        instance.write(binaryWriter, record.getBounds());
        return true;
    }
}
