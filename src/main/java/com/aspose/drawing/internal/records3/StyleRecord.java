/*
 * Holds an int style and a short weight, each zero until set; the setters store any value with no
 * range check.
 */
package com.aspose.drawing.internal.records3;

public class StyleRecord extends Record {
    private int style;
    private short weight;

    public StyleRecord(Record r) {
        super(r);
    }

    public final int getStyle() {
        return this.style;
    }

    public final void setStyle(int value) {
        this.style = value;
    }

    public final short getWeight() {
        return this.weight;
    }

    public final void setWeight(short value) {
        this.weight = value;
    }
}
