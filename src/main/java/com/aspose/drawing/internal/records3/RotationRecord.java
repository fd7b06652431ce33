package com.aspose.drawing.internal.records3;

/**
 * Angle and unit are separate, so the angle is not converted or normalised when the unit changes.
 */
public class RotationRecord extends Record {
    private int angle;
    private short unit;

    public RotationRecord(Record r) {
        super(r);
    }

    public final int getAngle() {
        return this.angle;
    }

    public final void setAngle(int value) {
        this.angle = value;
    }

    public final short getUnit() {
        return this.unit;
    }

    public final void setUnit(short value) {
        this.unit = value;
    }
}
