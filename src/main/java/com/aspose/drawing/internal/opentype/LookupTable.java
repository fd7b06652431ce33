/*
 * Reads a lookup header and hands its subtable offsets to a subclass. load stores the offset, then
 * reads the type, the flags and the subtable offset list in that order, followed by the mark
 * filtering set index, and then calls readSubtables. Subclasses decide how each subtable is built,
 * and loadSubtable parses one after rejecting a zero offset.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.OperationException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public abstract class LookupTable
{
    protected long offset;
    protected int type;
    protected LookupFlags flags;
    /**
     * 0xFFFF when the flags do not request mark filtering; otherwise the value read after the
     * offset list.
     */
    protected int markFilteringSet;
    protected List<LookupSubtable> subtables = new List<LookupSubtable>();

    protected LookupTable()
    {

    }

    public final long getOffset()
    {
        return offset;
    }

    public final int getType()
    {
        return type;
    }

    public final LookupFlags getFlags()
    {
        return flags;
    }

    public final int getMarkFilteringSet()
    {
        return markFilteringSet;
    }

    public final java.util.List<LookupSubtable> getSubtables()
    {
        return List.toJava(getSubtableList());
    }

    public final List<LookupSubtable> getSubtableList()
    {
        return subtables;
    }

    public final void load(long offset, FontReader reader)
    {
        this.offset = offset & 0xFFFFFFFFL;
        reader.seek(this.offset & 0xFFFFFFFFL);

        type = reader.readUInt16();
        flags = new LookupFlags(reader.readUInt16());
        List<Integer> subtableOffsets = OpenTypeTable.readIntegerList(reader);
        // The filtering set index follows the offset list, so it can only be read after
        // readIntegerList. Flags of 0x0010 trigger the extra read; flags of 0x0008 do not.
        markFilteringSet = flags.useMarkFilteringSet() ? reader.readUInt16() : 0xFFFF;

        readSubtables(subtableOffsets, reader);
    }

    public abstract void readSubtables(List<Integer> subtableOffsets, FontReader reader);

    /**
     * Converts a java.util.List and delegates to the abstract overload.
     */
    protected void readSubtables(java.util.List<Integer> subtableOffsets, FontReader reader)
    {
        readSubtables(List.fromJava(subtableOffsets), reader);
    }

    /**
     * Rejects a zero offset with OperationException; otherwise parses the table and returns the
     * same object.
     */
    public static <T extends LookupSubtable> T loadSubtable(T table, FontReader reader)
    {
        if ((table.getOffset() & 0xFFFFFFFFL) == 0)
            throw new OperationException("Trying to load table with zero offset");

        table.parse(reader);
        return table;
    }
}
