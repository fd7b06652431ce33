/*
 * Immutable pair of an integer index and a name, both fixed by the constructor and only read
 * afterwards.
 */
package com.aspose.drawing.internal.encoding2;

public class IndexedName {
    private final int index;

    private final String name;

    public IndexedName(int index, String name) {
        this.index = index;
        this.name = name;
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }
}
