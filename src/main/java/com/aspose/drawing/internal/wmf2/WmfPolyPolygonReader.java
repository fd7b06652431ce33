/*
 * Reads one scan band. The layout is a leading 16-bit count, start and end Y values, then count /
 * 2 spans through WmfPointReader, and finally a trailing 16-bit count. The two counts are
 * compared, but a mismatch is only logged.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.ScanBand;
import com.aspose.drawing.internal.bmp2.Span;
import com.aspose.drawing.internal.icon.Record;

public class WmfPolyPolygonReader extends WmfRecordReader {
    @Override
    public ScanBand read(BinaryStreamReader reader) {
        ScanBand scan = new ScanBand();
        scan.setIndex(reader.readUInt16()); // uint16_t
        scan.setStartY(reader.readUInt16());
        scan.setEndY(reader.readUInt16());
        // Each span takes two of the counted values. A count of 4 gives 2 spans, or 8 bytes, for
        // 16 bytes in all with the four 16-bit fields. An odd count of 5 still gives 2 spans,
        // because the division drops the remainder.
        scan.setSpans(new Span[(scan.getIndex() & 0xffff) / 2]);
        for (int i = 0; i < (scan.getIndex() & 0xffff) / 2; i++)
        {
            scan.getSpans()[i] = new WmfPointReader().read(reader); // WmfSpan
        }

        // The trailing count is read after the spans, so it has to come last for the stream to
        // stay aligned.
        scan.setSpanCount(reader.readUInt16()); // uint16_t
        if ((scan.getIndex() & 0xffff) != (scan.getSpanCount() & 0xffff))
        {
            // A mismatch is only written to the debug output, and the band is still returned.
            Debug.writeLine2("Warning: WmfScan.Count != WmfScan.Count2");
        }

        return scan;
    }
}
