/*
 * Holds a single mutable float that callers read with getValue and replace with setValue.
 */
package com.aspose.drawing.internal.imaging2;

public class FloatHolder {
    private static final long serialVersionUid = 1L;
    private float value;

    public float getValue() {
        return this.value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
