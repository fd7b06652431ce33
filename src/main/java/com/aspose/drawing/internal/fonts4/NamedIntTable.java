/*
 * Maps string names to int values in a Hashtable2, boxing on write and unboxing on read.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.ICollectionView;

public class NamedIntTable {
    private final Hashtable2 values;

    /**
     * The constructor is package-private, so outside code obtains instances through create.
     */
    NamedIntTable() {
        values = new Hashtable2();
    }

    public static NamedIntTable create() {
        return new NamedIntTable();
    }

    public final int getValue(String name) {
        return TypeHelper.unbox(values.get(name), int.class).intValue();
    }

    public final void setValue(String name, int value) {
        // set replaces the value of a name that is already present.
        values.set(name, (Object) Integer.valueOf(value));
    }

    public final int getCount() {
        return values.size();
    }

    public final ICollectionView getNames() {
        return values.getKeys();
    }

    public final void add(String name, int value) {
        values.add(name, (Object) Integer.valueOf(value));
    }

    public final boolean containsName(String name) {
        return values.containsKey(name);
    }
}
