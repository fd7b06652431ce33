package com.aspose.drawing.internal.serialization;

/**
 * The largest number of named values a surrogate may store for one object.
 */
public final class SizeLimit {
    private final int maximum;

    public SizeLimit(int maximum) {
        this.maximum = maximum;
    }

    public int getMaximum() {
        return maximum;
    }
}
