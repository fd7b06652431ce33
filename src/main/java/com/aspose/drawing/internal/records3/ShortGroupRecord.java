package com.aspose.drawing.internal.records3;

/**
 * Eight independent signed shorts with no meaning or range imposed here.
 */
public class ShortGroupRecord extends Record {
    private short value1;
    private short value2;
    private short value3;
    private short value4;
    private short value5;
    private short value6;
    private short value7;
    private short value8;

    /**
     * Only the offset, length and end offset come from the source record, so all eight values
     * start at 0.
     */
    public ShortGroupRecord(Record r) {
        super(r);
    }

    public final short getValue1() {
        return this.value1;
    }

    public final void setValue1(short value) {
        this.value1 = value;
    }

    public final short getValue2() {
        return this.value2;
    }

    public final void setValue2(short value) {
        this.value2 = value;
    }

    public final short getValue3() {
        return this.value3;
    }

    public final void setValue3(short value) {
        this.value3 = value;
    }

    public final short getValue4() {
        return this.value4;
    }

    public final void setValue4(short value) {
        this.value4 = value;
    }

    public final short getValue5() {
        return this.value5;
    }

    public final void setValue5(short value) {
        this.value5 = value;
    }

    public final short getValue6() {
        return this.value6;
    }

    public final void setValue6(short value) {
        this.value6 = value;
    }

    public final short getValue7() {
        return this.value7;
    }

    public final void setValue7(short value) {
        this.value7 = value;
    }

    public final short getValue8() {
        return this.value8;
    }

    public final void setValue8(short value) {
        this.value8 = value;
    }
}
