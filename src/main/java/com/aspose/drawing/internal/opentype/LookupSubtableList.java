/*
 * Reads the subtables of one lookup, choosing the subtable class from the lookup type and the
 * format read at each subtable start. Every offset yields exactly one entry, so subtables stays
 * aligned with the offset list. Combinations not handled become UnsupportedLookupSubtable.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.lookups.MarkToBaseSubtable;

import java.util.List;

public class LookupSubtableList extends LookupTable {
    @Override
    protected void readSubtables(java.util.List<Integer> subtableOffsets, FontReader reader) {
        this.readSubtables(com.aspose.drawing.system.collections.Generic.List.fromJava(subtableOffsets), reader);
    }

    @Override
    public void readSubtables(com.aspose.drawing.system.collections.Generic.List<Integer> subtableOffsets, FontReader reader) {
        for(int i = 0; i < subtableOffsets.size(); i++) {
            // Each 16-bit offset is relative to the lookup start: a lookup at 0x200 with offset
            // 0x10 gives 0x210.
            long subtableOffset = (this.offset & 0xFFFFFFFFL) + (subtableOffsets.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL;
            reader.seek(subtableOffset);
            // Reading the format leaves the reader right after that field, which is where the
            // subtable parse methods begin.
            int format = reader.readUInt16() & 0xFFFF;
            switch(this.type) {
                case 1:
                    // For type 1, only format 1 is parsed; for example, type 1 format 2 is stored
                    // as UnsupportedLookupSubtable.
                    if(format == 1) {
                        subtables.addItem(LookupTable.loadSubtable(new SinglePositioningFormat1(subtableOffset, format), reader));
                    }
                    else subtables.addItem(LookupTable.loadSubtable(new UnsupportedLookupSubtable(subtableOffset, format), reader));

                    break;
                case 2:
                    if(format == 2) {
                        subtables.addItem(LookupTable.loadSubtable(new PairPositioningFormat2(subtableOffset, format), reader));
                    }
                    else subtables.addItem(LookupTable.loadSubtable(new UnsupportedLookupSubtable(subtableOffset, format), reader));

                    break;
                // Types 4 and 6 share MarkToBaseSubtable whatever the format value.
                case 4:
                case 6:
                    subtables.addItem(LookupTable.loadSubtable(new MarkToBaseSubtable(subtableOffset, format), reader));
                    break;
                case 8:
                    if(format == 2) {
                        subtables.addItem(LookupTable.loadSubtable(new ChainContextPosFormat2(subtableOffset, format), reader));
                    }
                    else subtables.addItem(LookupTable.loadSubtable(new UnsupportedLookupSubtable(subtableOffset, format), reader));

                    break;
                default:
                    subtables.addItem(LookupTable.loadSubtable(new UnsupportedLookupSubtable(subtableOffset, format), reader));
                    break;
            }
        }

    }
}
