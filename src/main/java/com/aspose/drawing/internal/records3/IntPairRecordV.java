/*
 * Holds two independent ints, first and second, set and read with no checks or ordering between
 * them.
 */
package com.aspose.drawing.internal.records3;

public class IntPairRecordV extends Record {
    public IntPairRecordV(Record other) {
        super(other);
    }

    /**
     * Both are 0 until set.
     */
    private int first;
    
    public final int getFirst() {
        return this.first;
    }
    public final void setFirst(int value) {
        this.first = value;
    }
    
    private int second;
    
    public final int getSecond() {
        return this.second;
    }
    public final void setSecond(int value) {
        this.second = value;
    }
}
