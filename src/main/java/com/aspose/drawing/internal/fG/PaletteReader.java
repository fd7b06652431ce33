/*
 * Reads a LogPalette: a 16-bit version, a 16-bit entry count, and that many 32-bit colours
 * converted by readColorTable.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PaletteReader extends RecordReader
{
    public PaletteReader() {}

    public static int[] readColorTable(BinaryStreamReader reader, long count)
    {
        // The count is masked to its low 32 bits before sizing the array. A count of zero yields
        // an empty array and reads nothing.
        int[] entries = new int[(int) (count & 0xFFFFFFFFL)];

        for (int k = 0; k < (count & 0xFFFFFFFFL); ++ k)
        {
            // Example: a stored 0x00112233 becomes 0xFF332211. The alpha byte is forced to 0xFF
            // and the top input byte is dropped.
            int rgb = reader.readInt32();
            // swap red and blue and make the colour opaque
            entries[k] = 0xFF000000 | (rgb & 0xFF) << 16 | rgb   & 0xFF00 | (rgb >> 16) & 0xFF;
        }

        return entries;
    }

    @Override
    public LogPalette read(BinaryStreamReader reader)
    {
        LogPalette palette = new LogPalette();

        palette.setVersion(reader.readUInt16());
        int entryCount = reader.readUInt16();
        palette.setEntryCount(entryCount);
        palette.setColorRefs(readColorTable(reader, entryCount & 0xFFFF));

        return palette;
    }
}
