/*
 * Decodes a background color record body: the header record in slot 0 is wrapped in a ColorRecord,
 * BitfieldsReader reads the color from the stream, and the wrapped record is written back to slot
 * 0.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.ColorRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.BitfieldsReader;
import com.aspose.drawing.system.io.Stream;

public class SetBkColorRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        RgbQuad rgbQuad;
        ColorRecord colorRecord = new ColorRecord(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        rgbQuad = new BitfieldsReader().read(binaryStreamReader);
        colorRecord.setColor(rgbQuad);
        // The array slot is the output; the method itself always returns true.
        metaRecords[0] = colorRecord;
        return true;
    }
}
