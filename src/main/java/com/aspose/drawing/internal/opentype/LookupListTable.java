/*
 * Reads a list of lookup offsets stored at this table's start and loads one lookup per offset,
 * located relative to that start and kept in file order. parse creates SubtableListReader lookups,
 * and parseLookupSubtables creates LookupSubtableList lookups. Both cast unchecked to LookupPart,
 * so the type argument must match the method used, or the mismatch only surfaces where a lookup is
 * used as its declared type.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class LookupListTable<LookupPart extends LookupTable> extends OpenTypeTable
{

    public LookupListTable(long baseOffset)
    {
        super(baseOffset);
    }

    private final List<LookupPart> lookups = new List<LookupPart>();

    public final int getCount()
    {
        return lookups.size();
    }

    public final LookupPart getLookup(int index)
    {
        return lookups.get_Item(index);
    }

    /**
     * typeExample supplies the runtime component type, because a generic array cannot be created
     * directly from LookupPart.
     */
    @SuppressWarnings("unchecked")
    public final LookupPart[] getLookups(Class<LookupPart> typeExample)
    {
        return lookups.toArray((LookupPart[]) java.lang.reflect.Array.newInstance(typeExample, lookups.size()));
    }

    /**
     * Appends rather than replaces, so calling it, or parse, twice on one instance duplicates the
     * lookups.
     */
    @SuppressWarnings("unchecked")
    public void parseLookupSubtables(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        List<Integer> subtableOffsets = OpenTypeTable.readIntegerList(reader);
        int length = subtableOffsets.size();
        for (int i = 0; i < length; i++)
        {
            LookupTable table = new LookupSubtableList();
            table.load((offset & 0xFFFFFFFFL) + (subtableOffsets.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL, reader);
            lookups.addItem((LookupPart)table);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void parse(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        List<Integer> subtableOffsets = OpenTypeTable.readIntegerList(reader);
        int length = subtableOffsets.size();
        for (int i = 0; i < length; i++)
        {
            LookupTable table = new SubtableListReader();
            // Offsets are 16-bit and relative: with this table at 0x2000 and an entry of 0x40, the
            // lookup is loaded from 0x2040.
            table.load((offset & 0xFFFFFFFFL) + (subtableOffsets.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL, reader);
            lookups.addItem((LookupPart)table);
        }
    }
}
