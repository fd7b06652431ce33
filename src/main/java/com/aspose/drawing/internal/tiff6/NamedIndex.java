package com.aspose.drawing.internal.tiff6;

/**
 * A plain name/index pair. Neither field is checked.
 */
public class NamedIndex {

    private String name;

    private int index;

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int value) {
        this.index = value;
    }
}
