/*
 * Mutable holder for one ARGB color, which a quantizer overwrites in place with its palette
 * replacement.
 */
package com.aspose.drawing.internal.quantization;

public class ColorIndex {
    private int value;

    public ColorIndex(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
