/*
 * Stores kerning as a two-level map from first glyph id to second glyph id to entry. Rows are
 * created on demand, and the first entry stored for a pair wins, so the order of adds and merges
 * decides which value survives.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class KerningTable extends Dictionary<Long, Dictionary<Long, KerningEntry>> {

    /**
     * Creates the row on first use, then drops the entry if its second glyph is already present;
     * adding (5, entry for 9) twice keeps the first.
     */
    public final void add(long firstGlyph, KerningEntry entry) {
        if (!super.containsKey(firstGlyph)) {
            super.set_Item(firstGlyph, new Dictionary<Long, KerningEntry>());
        }
        Dictionary<Long, KerningEntry> row = super.get_Item(firstGlyph);
        if (!row.containsKey(entry.getGlyphId())) {
            row.addItem(entry.getGlyphId(), entry);
        }
    }

    /**
     * A null table does nothing; otherwise every entry goes through add, so pairs already here are
     * kept.
     */
    public final void addAll(KerningTable kerningTable) {
        if (kerningTable == null) {
            return;
        }

        for (KeyValuePair<Long, Dictionary<Long, KerningEntry>> row : kerningTable) {
            if (!super.containsKey(row.getKey())) {
                // Ensures a row exists even when the incoming row is empty.
                super.addItem(row.getKey(), new Dictionary<Long, KerningEntry>());
            }
            Iterator<KeyValuePair<Long, KerningEntry>> iterator = row.getValue().iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<Long, KerningEntry> column = iterator.next();
                    this.add(row.getKey(), column.getValue());
                }
            } finally {
                // Disposes the iterator when it is Disposable, even if add throws.
                if (TypeHelper.as(iterator, Disposable.class) != null) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }
}
