/*
 * Holds a fixed-size array of boolean flags addressed by index, and can hand another instance its
 * own copy of that array.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;

public class BoolFlags {
    private boolean[] flags;

    public BoolFlags(int size) {
        // A size of zero or less is rejected, so every instance has at least one flag.
        if (size <= 0)
            throw new ArgumentException("Must specify one or more parameters.");
        flags = new boolean[size];
    }

    public boolean getFlag(int index) {
        return flags[index];
    }

    public void setFlag(int index, boolean value) {
        flags[index] = value;
    }

    public void copyTo(BoolFlags other) {
        // The clone gives other its own array, so later setFlag calls on either instance leave the
        // other unchanged; other also takes on this instance's length.
        other.flags = (boolean[]) flags.clone();
    }
}
