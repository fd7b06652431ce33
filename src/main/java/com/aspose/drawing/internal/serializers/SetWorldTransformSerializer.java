/*
 * Writes a MatrixRecord's body by handing its matrix data to HeaderRecordWriter through a
 * BinaryWriter that wraps the stream.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.MatrixRecord;
import com.aspose.drawing.internal.serialization8.HeaderRecordWriter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

/**
 * Writes the body as the record's matrix data, through the same writer that
 * MultiplyWorldTransformSerializer uses.
 */
public class SetWorldTransformSerializer  extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        // Any record that is not a MatrixRecord fails here with a ClassCastException.
        MatrixRecord objectDataRecord = (MatrixRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);
        // Nothing else is written, so the body length is exactly what HeaderRecordWriter writes
        // for the matrix data.
        new HeaderRecordWriter().write(objectDataRecord.getMatrixData(), writer);
    }
}
