/*
 * Holds three integer settings with plain accessors and no validation. A new instance starts with
 * multiplier 1 and with bias and offset at 0.
 */
package com.aspose.drawing.internal.tiff6;

public class Adjustments {
    private int multiplier = 1;
    private int bias = 0;
    private int offset = 0;

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int value) {
        multiplier = value;
    }

    public int getBias() {
        return bias;
    }

    public void setBias(int value) {
        bias = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }
}
