/*
 * Reads a public comment that embeds a whole metafile. The body is a fixed header of version,
 * reserved, checksum, flags and size, followed by size bytes.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.WinMetafileComment;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class CompressedImageReader
{
    public final boolean readCompressedData(PublicComment[] output, Stream stream)
    {
        BinaryStreamReader reader = new BinaryStreamReader(stream);

        WinMetafileComment record = new WinMetafileComment(output[0]);
        record.setVersion(reader.readUInt16() & 0xFFFF);
        record.setReserved(reader.readInt16());
        record.setChecksum(reader.readUInt32());
        record.setFlags(reader.readInt32());
        record.setWinMetafileSize(reader.readUInt32());

        // Exactly WinMetafileSize bytes are read into memory and parsed as a separate metafile
        // from their own MemoryStream, so the outer stream ends just past the embedded data.
        byte[] array = reader.readBytes((int) record.getWinMetafileSize());
        record.setWinMetafile(Metafile2.fromStream(new MemoryStream(array)));
        
        output[0] = record;

        return true;
    }
}
