/*
 * Holds an int font size and a short weight, each zero until set; the setters accept any value,
 * including negative ones, without checks.
 */
package com.aspose.drawing.internal.records3;

public class FontSizeRecord extends Record {
    private int fontSize;
    private short fontWeight;

    public FontSizeRecord(Record r) {
        super(r);
    }

    public final int getFontSize() {
        return this.fontSize;
    }

    public final void setFontSize(int value) {
        this.fontSize = value;
    }

    public final short getFontWeight() {
        return this.fontWeight;
    }

    public final void setFontWeight(short value) {
        this.fontWeight = value;
    }
}
