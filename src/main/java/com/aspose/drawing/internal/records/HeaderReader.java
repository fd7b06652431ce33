/*
 * Base type for record readers. The static readHeader fills a MetaRecord's offset, type and size
 * from two unsigned 32-bit fields, and each subclass supplies readRecords.
 */
package com.aspose.drawing.internal.records;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.system.io.Stream;

/**
 EMF record decoder for EMF file records structured as HEADER (TYPE SIZE)
 */
public abstract class HeaderReader {

    public static boolean readHeader(MetaRecord record, Stream stream) {
        try {
            BinaryStreamReader bseReader = new BinaryStreamReader(stream);
            // The offset is taken before either read, so it marks the start of the record.
            record.setOffset(bseReader.getBaseStream().getPosition());
            long read = bseReader.readUInt32();
            long size = bseReader.readUInt32();
            record.setType(read & 0xffffffffL);
            record.setSize((int) size);
        } catch (EndOfStreamException e) {
            return false;
        }
        return true;
    }

    public abstract boolean readRecords(MetaRecord[] output, Stream stream);

}
