package com.aspose.drawing.internal.fonts4;

/**
 * Flag parameter in and out creating font subset.
 */
public class BooleanFlag {
    /**
     * Defaults to false. Passed to createSubset, where it can be both read and set.
     */
    private boolean value = false;

    public BooleanFlag() {
    }

    /**
     * Constructor Boolean Flag
     * @param value  In parameter
     */
    public BooleanFlag(boolean value) {
        this.value = value;
    }

    /**
     * Value for input and output.
     */
    public final boolean getValue() {
        return value;
    }

    /**
     * Value for input and output.
     */
    public final void setValue(boolean value) {
        this.value = value;
    }
}
