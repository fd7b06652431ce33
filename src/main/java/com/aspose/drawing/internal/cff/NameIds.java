/*
 * Two static lookups between name-table IDs and field names: namesById is filled by hand, and
 * idsByName is built from it by walking its keys. NameTable.readFields uses the ID direction to
 * choose and label records, and NameTable.calculateSize uses the name direction to turn fields
 * back into records.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Iterator;

public class NameIds {
    private static final NameIds instance = new NameIds();
    private static final Dictionary<Integer, String> namesById = new Dictionary<Integer, String>();
    private static final Dictionary<String, Integer> idsByName;

    static {
        namesById.addItem(0, "copyright");
        namesById.addItem(1, "fontFamily");
        namesById.addItem(2, "fontSubFamily");
        namesById.addItem(3, "uniqueSubFamily");
        namesById.addItem(4, "fullName");
        namesById.addItem(5, "version");
        namesById.addItem(6, "postScriptName");
        namesById.addItem(7, "tradeMark");
        namesById.addItem(8, "manufacturer");
        namesById.addItem(9, "designer");
        namesById.addItem(10, "description");
        namesById.addItem(11, "urlOfFontVendor");
        namesById.addItem(12, "urlOfFontDesigner");
        namesById.addItem(13, "licence");
        namesById.addItem(14, "urlOfLicence");
        // There is no entry for ID 15, so readFields ignores records with that ID.
        namesById.addItem(16, "preferredFamily");
        namesById.addItem(17, "preferredSubFamily");
        namesById.addItem(18, "compatibleFull");
        namesById.addItem(19, "sampleText");
        idsByName = new Dictionary<String, Integer>();
        Iterator iterator = namesById.getKeys().iterator();
        try {
            // Every name here is distinct, so each ID maps back to itself and no reverse entry is
            // added twice.
            while (iterator.hasNext()) {
                int nameId = TypeHelper.unbox(iterator.next(), int.class).intValue();
                idsByName.addItem(namesById.get_Item(nameId), nameId);
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * The instance holds no state of its own; every method reads the shared static dictionaries.
     */
    public static NameIds getInstance() {
        return instance;
    }

    public final boolean containsId(int nameId) {
        return namesById.containsKey(nameId);
    }

    public final String getName(int nameId) {
        return namesById.get_Item(nameId);
    }

    public final Dictionary<String, Integer> getIdsByName() {
        return idsByName;
    }
}
