/*
 * Reads a span as two unsigned 16-bit values, start then length, consuming 4 bytes;
 * WmfPolyPolygonReader calls it once per span.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.Span;
import com.aspose.drawing.internal.icon.Record;

public class WmfPointReader extends WmfRecordReader {
    @Override
    public Span read(BinaryStreamReader reader) {
        Span span = new Span();
        span.setStart(reader.readUInt16());
        span.setLength(reader.readUInt16());
        return span;
    }
}
