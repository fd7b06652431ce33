package com.aspose.drawing.internal.records3;

public class IntPairRecord
        extends
        Record {
    public IntPairRecord(Record other) {
        super(other);
    }

    /**
     * Java picks this overload over the Record one when the argument's static type is
     * IntPairRecord. It copies min and max, which the other constructor leaves at 0.
     */
    public IntPairRecord(IntPairRecord other) {
        super(other);
        this.setMinValue(other.getMinValue());
        this.setMaxValue(other.getByteCount());
    }

    private int minValue;

    // / <summary>
    // / Gets or sets the minimum.
    // / </summary>
    // / <value>The minimum.</value>
    protected final int getMinValue() {
        return this.minValue;
    }

    protected final void setMinValue(int value) {
        this.minValue = value;
    }

    private int maxValue;

    // / <summary>
    // / Gets or sets the maximum.
    // / </summary>
    // / <value>The maximum.</value>
    protected final int getMaxValue() {
        return this.maxValue;
    }

    protected final void setMaxValue(int value) {
        this.maxValue = value;
    }

    // / <summary>
    // / Gets or sets the byte count of the escape data, kept as the maximum.
    // / </summary>
    // / <value>The byte count.</value>
    public int getByteCount() {
        return this.getMaxValue();
    }

    public void setByteCount(int value) {
        this.setMaxValue(value);
    }

    /**
     * The record size in 16-bit words, as the record header stores it.
     */
    public final long getRecordSize() {
        return this.getOffset();
    }

    // / <summary>
    // / Gets or sets the minimum.
    // / </summary>
    // / <value>The minimum.</value>
    public int getMinimum() {
        return this.getMinValue();
    }

    public void setMinimum(int value) {
        this.setMinValue(value);
    }
}
