/*
 * Writes the body of a page-transform record, read as a UnitScaleRecord: only its page scale, and
 * only when the record reports data.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.UnitScaleRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class SetPageTransformSerializer extends RecordBase {
    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        UnitScaleRecord record = (UnitScaleRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);

        // A data size of zero or less leaves the body empty, so nothing at all goes to the stream.
        if(record.getDataSize() > 0) {
            writer.write(record.getPageScale());
        }
    }
}
