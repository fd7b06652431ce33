/*
 * Record payload holding a float value and a boolean flag, compared and hashed by value, with a
 * fixed byte size of 8.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;

/**
 * Payload contains a floating point value
 */
public class EmfPlusFloatOption extends EmptyRecord {
    private float value;
    private boolean flag;

    /**
     * Gets the Value.
     *
     * @property
     */
    public final float getValue() {
        return value;
    }

    /**
     * Sets the Value.
     *
     * @property
     */
    public final void setValue(float value) {
        this.value = value;
    }

    public final boolean isFlag() {
        return flag;
    }

    public final void setFlag(boolean value) {
        flag = value;
    }

    protected final boolean isSameOption(EmfPlusFloatOption other) {
        // The float is compared through Single.isEqual rather than ==, and the flag through
        // BooleanUtils.
        return
                Single.isEqual(value, other.value) &&
                        BooleanUtils.equalBooleans(flag, other.flag);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }

        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }

        // The exact runtime class must match, so a subclass instance only equals its own kind.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }

        return isSameOption((EmfPlusFloatOption) (obj));
    }

    @Override
    public int hashCode() {
        // Float hash times 397, XOR the flag as an int.
        return (Single.getHashCode(value) * 397) ^ BooleanUtils.toInt32(flag);
    }

    @Override
    public int byteSize() {
        return 8;
    }
}
