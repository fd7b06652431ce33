/*
 * Turns value[0] into a DrawDriverStringRecord. It reads brush id, option flags, a matrix-present
 * word and a glyph count, then the glyph codes, one position per glyph, and an optional transform
 * matrix. The glyph count sizes both arrays, so it is checked against the record size before
 * either is read. The matrix is read last, and only when the matrix word says so.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.blockparsers.SixIntReader;
import com.aspose.drawing.internal.emf2.DrawDriverStringRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.emfplus.reader.RecordParser;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.system.io.Stream;

public class ExtendedOperator extends RecordParser {
    @Override
    public boolean parseBody(EmfPlusRecord[] value, Stream stream) {
        DrawDriverStringRecord driverStringRecord = new DrawDriverStringRecord(value[0]);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        driverStringRecord.setBrushId(reader.readInt32());
        // Masking with 0xFFFFFFFFL keeps only the low 32 bits, so the stored flags stay
        // non-negative even when the top bit is set.
        driverStringRecord.setOptionsFlags(reader.readUInt32() & 0xFFFFFFFFL);
        driverStringRecord.setMatrixPresent((reader.readUInt32()));
        driverStringRecord.setGlyphCount(reader.readInt32());
        // For example, a glyph count of 30 in a record with data size 20 throws before any glyph
        // is read.
        if (driverStringRecord.getGlyphCount() < 0
                || driverStringRecord.getGlyphCount() > driverStringRecord.getDataSize()) {
            throw new IllegalArgumentException("Glyph count exceeds record size");
        }
        driverStringRecord.setGlyphs(PrimitiveArrayReaders.readShortArray(driverStringRecord.getGlyphCount(), reader));
        // bit 0 of the options: the glyphs are also kept as a string
        if ((driverStringRecord.getOptionsFlags() & 1) > 0) {
            driverStringRecord.setGlyphsString(PrimitiveArrayReaders.encodeString(driverStringRecord.getGlyphs()));
        }
        // Positions are read for the same glyph count, after the glyph codes, so the two arrays
        // line up index by index.
        driverStringRecord.setGlyphPositions(RecordArrayReader.readFloatPointArrayUnsigned(driverStringRecord.getGlyphCount(), reader));
        // Only an exact value of 1 reads the six-value matrix. Any other value, such as 2, leaves
        // the transform unset and reads nothing more.
        if ((driverStringRecord.getMatrixPresent() & 0xFFFFFFFFL) == 1) {
            driverStringRecord.setTransformMatrix((TransformMatrixData) new SixIntReader().parse(reader));
        }
        value[0] = driverStringRecord;
        return true;
    }
}
