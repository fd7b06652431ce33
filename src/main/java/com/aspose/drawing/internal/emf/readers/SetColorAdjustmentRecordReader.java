/*
 * Decodes this record's body into a WorldTransformRecord built from slot 0: the ExtendedMetrics
 * read from the stream becomes its transform, and the record then replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.emf.ExtendedMetrics;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.WorldTransformRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetColorAdjustmentRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        ExtendedMetrics extendedMetrics;
        WorldTransformRecord worldTransformRecord = new WorldTransformRecord(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        // Fully qualified because the simple name HeaderReader already refers to the imported
        // superclass in this file.
        extendedMetrics = new com.aspose.drawing.internal.fG.HeaderReader().read(binaryStreamReader);
        worldTransformRecord.setXform(extendedMetrics);
        metaRecords[0] = worldTransformRecord;
        return true;
    }
}
