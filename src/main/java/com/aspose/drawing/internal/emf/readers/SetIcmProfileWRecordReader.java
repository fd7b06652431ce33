/*
 * Decodes a wide ICM profile record body: flags, text length and tail length are read into a
 * UnicodeTextBlock built from slot 0. The two lengths together give the count of data bytes that
 * follow.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.UnicodeTextBlock;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetIcmProfileWRecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        UnicodeTextBlock unicodeTextBlock = new UnicodeTextBlock(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        unicodeTextBlock.setFlags(binaryStreamReader.readUInt32());
        unicodeTextBlock.setTextLength(binaryStreamReader.readUInt32());
        unicodeTextBlock.setTailLength(binaryStreamReader.readUInt32());
        // The sum wraps at 32 bits, so 4294967295 + 2 gives 1; lengths 10 and 6 give 16.
        long l = (unicodeTextBlock.getTextLength() & 0xFFFFFFFFL)
                + (unicodeTextBlock.getTailLength() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        // When both lengths are 0, no bytes are read and setData is not called.
        if ((l & 0xFFFFFFFFL) > 0) {
            byte[] byArray = binaryStreamReader.readBytes((int) l);
            unicodeTextBlock.setData(byArray);
        }
        metaRecords[0] = unicodeTextBlock;
        return true;
    }
}
