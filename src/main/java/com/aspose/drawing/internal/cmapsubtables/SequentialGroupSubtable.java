package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonttable.CmapTable;

/// <summary>
/// Represents a class for working with CMap 10 subtables.
/// </summary>
/// <remarks>
/// Used for mapping 32-bit character codes to single glyph indices sequentially.
/// </remarks>
/// <seealso cref="CmapTable" />
public class SequentialGroupSubtable extends CmapSubtable {
    private int[] glyphIds;
    private long startCode;
    private long glyphCount;

    SequentialGroupSubtable(int platformId, int encodingId, CmapTable parent) {
        super(platformId, encodingId, parent);
    }

    public static SequentialGroupSubtable create(int platformID, int encodingID, CmapTable parent) {
        return new SequentialGroupSubtable(platformID, encodingID, parent);
    }

    @Override
    public void read(FontReader reader) {
        // skip two header fields
        reader.readUInt32();
        reader.readUInt32();
        startCode = reader.readUInt32();
        glyphCount = reader.readUInt32();

        // no more glyph ids than the remaining data can hold
        long available = Math.max(0L, (reader.getLength() - reader.getPosition()) / 2);
        if ((glyphCount & 0xffffffffL) > available)
            glyphCount = available;

        glyphIds = new int[(int) glyphCount];
        for (int i = 0; i < (glyphCount & 0xffffffffL); i++)
            glyphIds[i] = reader.readUInt16();
        super.read(reader);
    }

    @Override
    public int getGlyph(int characterCode) {
        if ((startCode & 0xffffffffL) <= characterCode && characterCode < ((startCode & 0xffffffffL) + (glyphCount & 0xffffffffL) & 0xffffffffL))
            return this.glyphIds[(int) (characterCode - (startCode & 0xffffffffL) & 0xffffffffL)] & 0xffff;

        return 0;
    } // GetGlyph
}
