/*
 * Writes an OwnerRecord's body: a BinaryWriter wraps the stream, and PaletteWriter writes the
 * owner value, which makes up the whole body. The method returns true after that call.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.PaletteWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.OwnerRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class CreatePaletteWriter extends HeaderWriter
{
    @Override
    public boolean writeBody(Record recr, Stream stream)
{
    OwnerRecord rec = (OwnerRecord)recr;
    BinaryWriter writer = new BinaryWriter(stream);

    PaletteWriter pltWriter = new PaletteWriter();
    pltWriter.write(writer, rec.getOwner());

    return true;
}

}
