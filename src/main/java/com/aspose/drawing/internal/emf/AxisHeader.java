/*
 * Holds an axis header made of a fixed signature, an axis count and an int array, with value
 * equality and hashing over the count and the array. The signature is a class constant:
 * getSignature always returns it, and setSignature only checks its argument against it and stores
 * nothing. For that reason the signature takes no part in equals or hashCode. equals rules out
 * null, the same reference and a different type before isSameAs compares the fields.
 */
package com.aspose.drawing.internal.emf;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import java.util.Arrays;

public class AxisHeader extends StyleBase {
    private static final long signature = 0x08007664;
    private long numAxes;
    private int[] values;

    public final long getSignature() {
        return signature;
    }

    public final void setSignature(long value) {
        // Masking keeps the low 32 bits, so a long with extra high bits still passes when its low
        // bits match the constant; a mismatch throws ArgumentOutOfRangeException.
        if ((value & 0xffffffffL) != signature) {
            throw new ArgumentOutOfRangeException("value", "Signature must be set to 0x08007664.");
        }
    }

    public final long getNumAxes() {
        return numAxes;
    }

    public final void setNumAxes(long value) {
        numAxes = value;
    }

    public final int[] getValues() {
        return values;
    }

    public final void setValues(int[] value) {
        values = value;
    }

    /**
     Returns a string that represents the current object.
     @return A string that represents the current object.
    */
    @Override
    public String toString() {
        return StringFormatter.format("Signature: {0}, NumAxes: {1}, Values: {2}", new Object[]{getSignature(), getNumAxes(), getValues()});
    }

    protected final boolean isSameAs(AxisHeader other) {
        return (numAxes == other.numAxes &&
                GraphicsUtils.equalsObjects(ArrayUtil.boxInts(values), ArrayUtil.boxInts(other.values)));
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtils.referenceEquals(this, obj)) {
            return true;
        }
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) {
            return false;
        }
        return isSameAs((AxisHeader) obj);
    }

    @Override
    public int hashCode() {
        // The count is narrowed to int before the multiply; e.g. numAxes 2 with null values gives
        // 2 * 397 ^ 0 = 794.
        return ((int) numAxes * 397) ^ (values != null ? Arrays.hashCode(values) : 0);
    }
}
