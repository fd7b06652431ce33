/*
 * Decodes a map mode record body: one unsigned 32-bit value after the header, kept to its low 32
 * bits, becomes the map mode of a MapModeSetting built from slot 0, which replaces slot 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MapModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetMapModeRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        MapModeSetting mapModeSetting = new MapModeSetting(metaRecords[0]);
        mapModeSetting.setMapMode(0xFFFFFFFFL & new BinaryStreamReader(stream).readUInt32());
        metaRecords[0] = mapModeSetting;
        return true;
    }
}
