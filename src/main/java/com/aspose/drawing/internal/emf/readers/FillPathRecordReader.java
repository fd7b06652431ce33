/*
 * Reads a FontRecord as a 32-bit handle followed by a structure parsed by PaletteReader, which is
 * stored as the font; the handle must be read first because both reads advance the same stream.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.fG.PaletteReader;
import com.aspose.drawing.internal.metafile.FontRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class FillPathRecordReader extends HeaderReader
{
    @Override
    public boolean readRecords(MetaRecord[] output, Stream stream)
    {
        FontRecord record = new FontRecord(output[0]);
        
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        record.setHandle(reader.readUInt32());
        record.setFont(new PaletteReader().read(reader));

        output[0] = record;

        return true;
    }
}
