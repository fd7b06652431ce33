/*
 * One horizontal metric record, made of an unsigned 16-bit advance width kept in an int and a
 * signed 16-bit left side bearing. It is read from and written to a 4-byte binary record and
 * copied field by field into another instance. It compares by value, and Clone and CloneTo go
 * through copy and copyTo.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.encoding2.BinaryReader;
import com.aspose.drawing.internal.encoding2.BinaryWriter;

public class HorizontalMetric extends SerializableBase
{
    private int advanceWidth ;
    private short leftSideBearing ;

    public HorizontalMetric() {
    }

    HorizontalMetric(int advanceWidth, short leftSideBearing) {
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = leftSideBearing;
    }

    HorizontalMetric(BinaryReader reader) {
        advanceWidth = reader.readUInt16();
        leftSideBearing = reader.readInt16();
    }

    public int getAdvanceWidth() {
        // Masking keeps the result in 0..65535.
        return advanceWidth & '\uffff';
    }

    public void setAdvanceWidth(int value) {
        // Values wider than 16 bits are truncated. Example: 70000 becomes 70000 & 0xFFFF = 4464.
        advanceWidth = value & '\uffff';
    }

    public short getLeftSideBearing() {
        return leftSideBearing;
    }

    public void setLeftSideBearing(short value) {
        leftSideBearing = value;
    }

    void writeTo(BinaryWriter writer) {
        writer.writeInt16(advanceWidth);
        writer.writeInt16(leftSideBearing);
    }

    /**
     * Overwrites both fields of target directly, so target must be non-null.
     */
    public void copyTo(HorizontalMetric target) {
        target.advanceWidth = advanceWidth;
        target.leftSideBearing = leftSideBearing;
    }

    public HorizontalMetric copy() {
        HorizontalMetric result = new HorizontalMetric();
        copyTo(result);
        return result;
    }

    private boolean matches(HorizontalMetric other) {
        return other.advanceWidth == advanceWidth && other.leftSideBearing == leftSideBearing;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            return !(obj instanceof HorizontalMetric) ? false : this.matches((HorizontalMetric) obj);
        }
    }

    @Override
    public int hashCode() {
        // Equal metrics have equal fields and therefore equal hashes, which keeps hashCode
        // consistent with equals.
        return advanceWidth ^ leftSideBearing ;
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object target) {
        this.copyTo((HorizontalMetric) target);
    }
}
