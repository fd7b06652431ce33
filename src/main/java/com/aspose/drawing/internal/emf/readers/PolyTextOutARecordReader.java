/*
 * Parses a text record into an ExtTextOutA that replaces slot 0. The body holds a rectangle, an
 * unsigned graphics mode, two float scales and a character count, followed by that many text
 * entries. Each entry is read by TextRecordReader with the record start and false. The count is
 * checked against the bytes left in the record before the array is allocated.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.metafile.ExtTextOutA;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.fG.TextRecordReader;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.internal.wmf2.WmfExtentReader;
import com.aspose.drawing.system.io.Stream;
import java.util.stream.IntStream;

public class PolyTextOutARecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        IntRectangle intRectangle;
        // position of the record start, 8 bytes before the current position
        long chunkStart = stream.getPosition() - 8;
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        ExtTextOutA extTextOutA = new ExtTextOutA(metaRecords[0]);
        intRectangle = new WmfExtentReader().read(binaryStreamReader);
        extTextOutA.setBounds(intRectangle);
        extTextOutA.setGraphicsMode(0xFFFFFFFFL & binaryStreamReader.readUInt32());
        extTextOutA.setExScale(binaryStreamReader.readSingle());
        extTextOutA.setEyScale(binaryStreamReader.readSingle());
        extTextOutA.setCharCount(binaryStreamReader.readUInt32());
        long charCount = 0xFFFFFFFFL & extTextOutA.getCharCount();
        long remaining = chunkStart + (0xFFFFFFFFL & extTextOutA.getSize()) - stream.getPosition();
        // For example, a record that starts at 100 with size 60 and has been read up to position
        // 140 has 20 bytes left, so a count of 25 is rejected. The second test keeps the int cast
        // below from overflowing.
        if (charCount > remaining || charCount > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid character count: " + charCount);
        }
        TextRecord[] textRecordArray = new TextRecord[(int) charCount];
        // All entries share one reader, so they must be read in index order, which this sequential
        // stream provides; making it parallel would scramble the reads.
        IntStream.range(0, textRecordArray.length).forEach(n -> {
            textRecordArray[n] = new TextRecordReader(chunkStart, false).read(binaryStreamReader);
        });
        extTextOutA.setGlyphs(textRecordArray);
        metaRecords[0] = extTextOutA;
        return true;
    }
}
