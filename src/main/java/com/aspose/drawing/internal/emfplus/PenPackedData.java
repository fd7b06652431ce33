/*
 * Packs a point type into the low nibble and point flags into the high nibble of one byte-sized
 * value, and also keeps the two nibbles in their own fields. setValue splits a whole byte into
 * both fields. setType and setFlags each update their own field and patch only their nibble of
 * value. Equality and hashing cover value, flags and type together.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.gdiplus.PathPointFlags;
import com.aspose.drawing.internal.gdiplus.PathPointType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public final class PenPackedData extends PointSourceData
{
    public PenPackedData() {
    }

    /**
     * Stores data as value without splitting it, so getType and getFlags read 0 until setValue,
     * setType or setFlags is called.
     */
    public PenPackedData(int data) {
        value = data;
    }

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
        this.flags = (value >> 4) & 0xF;
        this.type = value & 0xF;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int value) {
        type = value;
        // Keeps the flags nibble, then ORs in the new type; setType(3) on value 0x20 yields 0x23.
        this.value&= 0xF0;
        this.value|= value & 0xFF;
    }

    private int flags;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
        // Keeps the type nibble and places the new flags above it; setFlags(2) on value 0x03
        // yields 0x23.
        this.value&= 0xF;
        this.value|= (byte) (value << 4) & 0xFF;
    }

    @Override
    public String toString() {
        return StringFormatter.format("Data: {0}, Flags: {1}, Type: {2}", value, EnumExtensions.toString(PathPointFlags.class, flags), EnumExtensions.toString(PathPointType.class, type));
    }

    private boolean sameAs(PenPackedData other) {
        return (value == other.value) && (flags == other.flags) && (type == other.type);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        return TypeHelper.isInstanceOf(obj, PenPackedData.class) && sameAs((PenPackedData) obj);
    }

    @Override
    public int hashCode() {
        // Multiplies value by 397 and XORs in flags, then multiplies that by 397 and XORs in type.
        return (value * 397 ^ flags) * 397 ^ type;
    }

    /**
     * The whole packed value is one byte.
     */
    @Override
    public int byteSize() {
        return 1;
    }
}
