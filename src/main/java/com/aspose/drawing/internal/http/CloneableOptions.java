/*
 * Options object whose deepClone is a field-by-field Object.clone copy; both fields are
 * primitives, so the copy shares no state with the original.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.uri.DeepCloneable;

public class CloneableOptions implements DeepCloneable, Cloneable
{
    public boolean enabled = false;
    int bufferSize = 64;

    CloneableOptions() {}

    @Override
    public Object deepClone() {
        return this.cloneOptions();
    }

    /**
     * Wraps clone's checked CloneNotSupportedException in an unchecked one so deepClone declares
     * nothing.
     */
    protected Object cloneOptions() {
        try{
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
