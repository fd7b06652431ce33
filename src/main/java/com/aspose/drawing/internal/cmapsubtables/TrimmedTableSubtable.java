package com.aspose.drawing.internal.cmapsubtables;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.fonttable.CmapTable;

/// <summary>
/// Represents a class for working with CMap 6 subtables.
/// </summary>
/// <remarks>
/// This format is a reduced version of format 4.
/// It can be used if the character codes form the one continuous group.
/// </remarks>
/// <seealso cref="CmapTable" />
public class TrimmedTableSubtable extends CmapSubtable {
    private int firstCode;
    private int entryCount;
    private int[] glyphIds;

    TrimmedTableSubtable(CmapTable parent) {
        this(3, 1, parent);
    }

    TrimmedTableSubtable(int platformId, int encodingId, CmapTable parent) {
        super(platformId, encodingId, parent);
    }

    public static TrimmedTableSubtable create(int platformID, int encodingID, CmapTable parent) {
        return new TrimmedTableSubtable(platformID, encodingID, parent);
    }

    public static TrimmedTableSubtable create(CmapTable parent) {
        return new TrimmedTableSubtable(parent);
    }


    @Override
    public void read(FontReader reader) {

        // length
        reader.readUInt16();

        // language
        reader.readUInt16();

        this.firstCode = reader.readUInt16();
        this.entryCount = reader.readUInt16();

        this.glyphIds = new int[this.entryCount & 0xffff];
        for (int i = 0; i < (this.entryCount & 0xffff); i++)
            this.glyphIds[i] = reader.readUInt16();
        super.read(reader);
    }

    @Override
    public int getGlyph(int characterCode) {
        if ((this.firstCode & 0xffff) <= characterCode && characterCode < (this.firstCode & 0xffff) + (this.entryCount & 0xffff))
            return this.glyphIds[characterCode - (this.firstCode & 0xffff)] & 0xffff;

        return 0;
    } // GetGlyph
}
