/*
 * Shared base for XMP values. toString returns toXmpString, and deepClone returns whatever copy
 * produces, which by default is the field-by-field copy from Object.clone.
 */
package com.aspose.drawing.internal.xmpvalue;

public abstract class XmpValueBase implements XmpValue, com.aspose.drawing.internal.uri.DeepCloneable, Cloneable {
    @Override
    public abstract String toXmpString();

    @Override
    public String toString() {
        return toXmpString();
    }

    @Override
    public Object deepClone() {
        return copy();
    }

    /**
     * Subclasses can override this to change what deepClone returns. A CloneNotSupportedException
     * is rethrown as IllegalStateException.
     */
    protected Object copy() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
