/*
 * Decodes an ANSI ICM profile record body: three unsigned 32-bit fields (flags, text length and
 * tail length) are read into an AnsiTextBlock built from slot 0. The two lengths together give the
 * number of data bytes that follow.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.AnsiTextBlock;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class SetIcmProfileARecordReader extends HeaderReader {
    @Override
    public boolean readRecords(MetaRecord[] metaRecords, Stream stream) {
        AnsiTextBlock ansiTextBlock = new AnsiTextBlock(metaRecords[0]);
        BinaryStreamReader binaryStreamReader = new BinaryStreamReader(stream);
        ansiTextBlock.setFlags(binaryStreamReader.readUInt32());
        ansiTextBlock.setTextLength(binaryStreamReader.readUInt32());
        ansiTextBlock.setTailLength(binaryStreamReader.readUInt32());
        // The sum wraps at 32 bits, so 4294967295 + 2 gives 1, while lengths 10 and 6 give 16.
        long l = (ansiTextBlock.getTextLength() & 0xFFFFFFFFL)
                + (ansiTextBlock.getTailLength() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        if ((l & 0xFFFFFFFFL) > 0) {
            byte[] byArray = binaryStreamReader.readBytes((int) l);
            ansiTextBlock.setData(byArray);
        }
        metaRecords[0] = ansiTextBlock;
        return true;
    }
}
