/*
 * Mutable box for a nullable integer that starts with a fresh NullableValue rather than null.
 */
package com.aspose.drawing.internal.imageformats;

import com.aspose.drawing.internal.uri.NullableValue;

public class IntValueHolder {
    private NullableValue<Integer> value;

    public final NullableValue<Integer> getValue() {
        return value;
    }

    /**
     * Keeps value.copy() instead of the argument itself; a null argument throws
     * NullPointerException.
     */
    public final void setValue(NullableValue<Integer> value) {
        this.value = value.copy();
    }

    public IntValueHolder() {
        super();
        value = new NullableValue<Integer>();
    }
}
