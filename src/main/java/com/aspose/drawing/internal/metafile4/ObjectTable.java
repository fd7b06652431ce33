/*
 * Maps object indices to graphics objects under one of two numbering schemes. In extended mode,
 * early entries get generated indices with the high bit set, and each index is written back into
 * its item. In the other mode, null placeholders reserve consecutive indices, and real objects
 * fill the lowest slot that holds null.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.enums2.Hashtable2;

class ObjectTable {
    private final Hashtable2 slots = new Hashtable2();
    private final boolean extended;
    private int nextIndex;

    private static final int maxSlots = 19;
    private static final int highBit = 0x80000000;

    ObjectTable(boolean extended) {
        this.extended = extended;
    }

    IndexCounter get(int index) {
        return (IndexCounter) slots.get(index);
    }

    void add(IndexCounter item) {
        int index;
        if (this.extended) {
            // Once more than 19 entries exist, the item's own getCount value becomes the key.
            if (slots.size() > maxSlots) {
                index = item.getCount();
            } else {
                index = highBit | nextIndex++;
                item.setIndex(index);
            }
        } else {
            if (item == null) {
                index = nextIndex++;
            } else {
                // If slots 0 to 2 hold null, an item lands in slot 0. findFreeSlot throws if a key
                // below the size is missing or no slot holds null.
                index = findFreeSlot();
            }
        }
        slots.put(index, item);
    }

    void remove(int index) {
        if (extended) {
            // Entries whose index carries the high bit are kept.
            if ((index & highBit) != highBit) {
                slots.remove(index);
            }
        } else {
            // The key stays with a null value, which frees the slot for findFreeSlot.
            slots.put(index, null);
        }
    }

    private int findFreeSlot() {
        for (int i = 0; i < slots.size(); i++) {
            if (slots.containsKey(i)) {
                if (slots.get(i) != null) {
                    continue;
                }
            } else {
                throw new InvalidOperationException("WMF Objects find slot error");
            }
            return i;
        }
        throw new InvalidOperationException("Object count is out of range.");
    }
}
