/*
 * Turns the generic record in slot zero of the array into a RestoreDc, filling its saved-DC value
 * from one 32-bit integer read from the stream.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RestoreDc;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class RestoreDcRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        RestoreDc restoreDc = new RestoreDc(metaRecords[0]);
        restoreDc.setSavedDc(new BinaryStreamReader(stream).readInt32());
        // Callers see the replacement through the shared array slot.
        metaRecords[0] = restoreDc;
        return true;
    }
}
