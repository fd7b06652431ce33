/*
 * Reads a pen handle and then a structure parsed by PolyPolygonReader, stored as the log pen, into
 * an ExtCreatePenRecord that replaces record[0]. Both reads consume the same stream in sequence.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.PolyPolygonReader;
import com.aspose.drawing.internal.metafile.ExtCreatePenRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class PenRecordReader  extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] record, Stream stream) {
        ExtCreatePenRecord r = new ExtCreatePenRecord(record[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        r.setPenHandle(reader.readUInt32());
        r.setLogPen(new PolyPolygonReader().read(reader));

        record[0] = r;
        return true;
    }

}
