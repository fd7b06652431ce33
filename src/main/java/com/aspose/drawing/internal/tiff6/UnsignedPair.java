/*
 * Stores two unsigned 32-bit values in longs, keeping only the low 32 bits of every input in both
 * the constructor and the setters. For example, -1 becomes 4294967295 and 4294967296 becomes 0.
 */
package com.aspose.drawing.internal.tiff6;

/**
 * Represents pair values between 0 and UInt32.MAX_VALUE.
 */
public class UnsignedPair {

    private long first;

    private long second;

    public UnsignedPair(long first, long second) {
        this.first = 4294967295L & first;
        this.second = 4294967295L & second;
    }

    public final long getFirst() {
        return this.first;
    }

    public final void setFirst(long first) {
        this.first = 4294967295L & first;
    }

    public final long getSecond() {
        return this.second;
    }

    public final void setSecond(long second) {
        this.second = 4294967295L & second;
    }
}
