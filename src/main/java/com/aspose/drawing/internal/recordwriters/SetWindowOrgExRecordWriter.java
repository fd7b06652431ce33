/*
 * Serializes an OriginRecordAlt the same way as the viewport origin record: header first, then its
 * origin through a new UnsignedPairWriter on the same BinaryWriter; returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecordAlt;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;

public class SetWindowOrgExRecordWriter extends com.aspose.drawing.internal.emfwriters.EmfRecordWriter {
    @Override
    public boolean write(MetaRecord metaRecord, BinaryWriter binaryWriter) {
        writeHeader(metaRecord, binaryWriter);
        OriginRecordAlt record = (OriginRecordAlt) metaRecord;
        UnsignedPairWriter instance = new UnsignedPairWriter();
        instance.write(binaryWriter, record.getOrigin());
        return true;
    }
}
