/*
 * Reads one 32-bit value as an unsigned fill mode into a PolygonFillModeSetting that replaces
 * records[0]; it always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PolygonFillModeSetting;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as single 32-bit unsigned integer.</p>
 */
public class UnsignedDwordRecordReader extends HeaderReader {
    /**
     * Reads the raw record.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        PolygonFillModeSetting polySetting = new PolygonFillModeSetting(records[0]);
        // Subtraction binds tighter than &, so the mask is 4294967295 and a stored -1 becomes
        // 4294967295, not -1.
        polySetting.setFillMode((new BinaryStreamReader(stream).readInt()) & 4294967296L - 1);
        records[0] = polySetting;
        return true;
    }
}
