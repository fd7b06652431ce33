/*
 * Parses a record body as a point followed by a color, both read by the wmf2 field readers, into a
 * PixelColorSetting that replaces records[0]; it always returns true.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PixelColorSetting;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.internal.wmf2.WmfSizeReader;
import com.aspose.drawing.system.io.Stream;

/*
 * <p>Remaining reader stream is read as a point followed by a color.</p>
 */
public class PenBrushRecordReader extends HeaderReader {
    /**
     * Reads the raw record.
     *
     * @return boolean
     */
    @Override
    public boolean readRecords(MetaRecord[] records, Stream stream) {
        BinaryStreamReader binaryReader = new BinaryStreamReader(stream);
        PixelColorSetting rec = new PixelColorSetting(records[0]);
        // The point must be read before the color, since both readers consume from the same
        // BinaryStreamReader in stream order.
        rec.setPixel(new WmfSizeReader().read(binaryReader));
        rec.setColor(new BitfieldsReader().read(binaryReader));
        records[0] = rec;
        return true;
    }

}
