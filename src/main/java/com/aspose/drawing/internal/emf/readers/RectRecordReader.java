/*
 * Parses a record body as a single rectangle read by WmfExtentReader and stores it in a
 * BoundsRecord3, which replaces the header record in records[0]; it always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.BoundsRecord3;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a single rectangle.</p>
 */
public class RectRecordReader extends HeaderReader {

    /**
     * Reads the current record.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        BoundsRecord3 boundsRecord = new BoundsRecord3(records[0]);
        boundsRecord.setBounds(new WmfExtentReader().read(binaryReader));
        // Replacing records[0] is how the result reaches the caller; the boolean return only
        // signals success.
        records[0] = boundsRecord;
        return true;
    }
}
